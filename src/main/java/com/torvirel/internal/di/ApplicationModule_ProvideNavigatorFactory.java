package com.torvirel.internal.di;

import com.torvirel.navigation.Navigator;

import dagger.internal.Factory;

/**
 * Each get() returns what provideNavigator gives. This class caches nothing, so the one shared
 * Navigator comes from the ScopedProvider the component wraps it in.
 */
public final class ApplicationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNavigatorFactory(ApplicationModule module) {
    // This check runs only with assertions enabled. Otherwise a null module surfaces later as a
    // failure inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Navigator get() {
    Navigator provided = module.provideNavigator();
    // This enforces that the @Provides method is non-null, failing at resolution rather than
    // injecting null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Navigator> create(ApplicationModule module) {
    return new ApplicationModule_ProvideNavigatorFactory(module);
  }
}
