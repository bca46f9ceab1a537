/*
 * Supplies CloudFDReconciliation objects to Dagger. Its fields hold one members injector and
 * providers for the model and the two schedulers. Each get() draws from all three providers and
 * constructs the use case with them in model, subscribe, observe order, then lets the injector
 * fill any injected members. create() forwards the four arguments unchanged to the constructor.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudFDReconciliation_Factory implements Factory<CloudFDReconciliation> {
  private final MembersInjector<CloudFDReconciliation> cloudFDReconciliationMembersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudFDReconciliation_Factory(
      MembersInjector<CloudFDReconciliation> cloudFDReconciliationMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // Null checks here depend on assertions being enabled; without them a null is stored and only
    // surfaces as an exception inside get().
    assert cloudFDReconciliationMembersInjector != null;
    this.cloudFDReconciliationMembersInjector = cloudFDReconciliationMembersInjector;
    assert userCloudModelProvider != null;
    this.userCloudModelProvider = userCloudModelProvider;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public CloudFDReconciliation get() {
    CloudFDReconciliation instance =
        new CloudFDReconciliation(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Member injection must follow construction because it needs an existing instance; fields it
    // sets are unavailable to the constructor.
    cloudFDReconciliationMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudFDReconciliation> create(
      MembersInjector<CloudFDReconciliation> cloudFDReconciliationMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudFDReconciliation_Factory(
        cloudFDReconciliationMembersInjector,
        userCloudModelProvider,
        subscribeOnProvider,
        observeOnProvider);
  }
}
