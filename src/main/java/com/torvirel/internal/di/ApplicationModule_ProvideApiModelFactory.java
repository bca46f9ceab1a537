/*
 * Dagger factory that produces a UserCloudModel. get asks the UserCloudModelImpl provider for an
 * instance and passes it to ApplicationModule.provideApiModel. The component builds the factory
 * through create and calls get whenever the binding is needed.
 */
package com.torvirel.internal.di;

import com.torvirel.cordys.timesheet.api.models.UserCloudModel;
import com.torvirel.cordys.timesheet.api.models.UserCloudModelImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiModelFactory implements Factory<UserCloudModel> {
  private final ApplicationModule module;

  private final Provider<UserCloudModelImpl> userCloudModelImplProvider;

  public ApplicationModule_ProvideApiModelFactory(
      ApplicationModule module, Provider<UserCloudModelImpl> userCloudModelImplProvider) {
    // The asserts run only when the JVM enables assertions; with them off, a null is stored and
    // fails at the first get.
    assert module != null;
    this.module = module;
    assert userCloudModelImplProvider != null;
    this.userCloudModelImplProvider = userCloudModelImplProvider;
  }

  @Override
  public UserCloudModel get() {
    // Each call asks the provider again, and whether that yields a new instance depends on how the
    // provider is scoped.
    UserCloudModel provided =
        module.provideApiModel(userCloudModelImplProvider.get());
    // A null from the provides method is rejected here, so consumers never receive null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserCloudModel> create(
      ApplicationModule module, Provider<UserCloudModelImpl> userCloudModelImplProvider) {
    return new ApplicationModule_ProvideApiModelFactory(module, userCloudModelImplProvider);
  }
}
