package com.torvirel.internal.di;

import com.torvirel.base.schedulers.ObserveOn;

import dagger.internal.Factory;

/**
 * Each get() asks the module for a new ObserveOn. This class caches nothing, so any scoping
 * comes from how the factory is wrapped.
 */
public final class ApplicationModule_ProvideObserveOnFactory implements Factory<ObserveOn> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideObserveOnFactory(ApplicationModule module) {
    // This check runs only with assertions enabled. Otherwise a null module surfaces later as a
    // failure inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ObserveOn get() {
    ObserveOn provided = module.provideObserveOn();
    // This enforces that the @Provides method is non-null, failing at resolution rather than
    // injecting null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ObserveOn> create(ApplicationModule module) {
    return new ApplicationModule_ProvideObserveOnFactory(module);
  }
}
