package com.torvirel.internal.di;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Each get() returns the application context the module was built with.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    // This check runs only with assertions enabled. Otherwise a null module surfaces later as a
    // failure inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideApplicationContext();
    // This enforces that the @Provides method is non-null, failing at resolution rather than
    // injecting null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
