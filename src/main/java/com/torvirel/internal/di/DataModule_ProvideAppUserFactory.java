package com.torvirel.internal.di;

import com.torvirel.cordys.timesheet.entities.AppUser;

import dagger.internal.Factory;

/**
 * Each get() asks the module for a new AppUser. The component wraps this factory in a
 * ScopedProvider, so one AppUser is shared per component.
 */
public final class DataModule_ProvideAppUserFactory implements Factory<AppUser> {
  private final DataModule module;

  public DataModule_ProvideAppUserFactory(DataModule module) {
    // This check runs only with assertions enabled. Otherwise a null module surfaces later as a
    // failure inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AppUser get() {
    AppUser provided = module.provideAppUser();
    // This enforces that the @Provides method is non-null, failing at resolution rather than
    // injecting null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppUser> create(DataModule module) {
    return new DataModule_ProvideAppUserFactory(module);
  }
}
