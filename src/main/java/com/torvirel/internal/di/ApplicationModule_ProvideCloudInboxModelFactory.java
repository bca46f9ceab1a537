/*
 * Dagger factory that produces a CloudInboxModel. get takes a CloudInboxPRModelImpl from its
 * provider and hands it to ApplicationModule.provideCloudInboxModel. The component obtains the
 * factory through create and calls get whenever a CloudInboxModel is needed.
 */
package com.torvirel.internal.di;

import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.models.CloudInboxPRModelImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCloudInboxModelFactory
    implements Factory<CloudInboxModel> {
  private final ApplicationModule module;

  private final Provider<CloudInboxPRModelImpl> cloudInboxPRModelProvider;

  public ApplicationModule_ProvideCloudInboxModelFactory(
      ApplicationModule module, Provider<CloudInboxPRModelImpl> cloudInboxPRModelProvider) {
    // The asserts run only with JVM assertions on; otherwise a null is stored and fails at the
    // first get.
    assert module != null;
    this.module = module;
    assert cloudInboxPRModelProvider != null;
    this.cloudInboxPRModelProvider = cloudInboxPRModelProvider;
  }

  @Override
  public CloudInboxModel get() {
    // The provider is asked on every get, so reuse of the implementation depends on the provider's
    // scope.
    CloudInboxModel provided =
        module.provideCloudInboxModel(cloudInboxPRModelProvider.get());
    // A null from provideCloudInboxModel is turned into an exception, so injected fields never
    // receive null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CloudInboxModel> create(
      ApplicationModule module, Provider<CloudInboxPRModelImpl> cloudInboxPRModelProvider) {
    return new ApplicationModule_ProvideCloudInboxModelFactory(module, cloudInboxPRModelProvider);
  }
}
