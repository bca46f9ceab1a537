/*
 * Builds CloudATSReconciliation instances for Dagger. Each get() asks each of the three providers
 * for a value and passes those values to the constructor. It then hands the new object to the
 * members injector before returning it. The static create() only forwards its arguments to the
 * constructor. The factory keeps the same four collaborators for its whole life, so whether two
 * instances share a model or schedulers depends on the providers, not on this class.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudATSReconciliation_Factory implements Factory<CloudATSReconciliation> {
  private final MembersInjector<CloudATSReconciliation> cloudATSReconciliationMembersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudATSReconciliation_Factory(
      MembersInjector<CloudATSReconciliation> cloudATSReconciliationMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // These asserts check for null only when assertions are enabled; otherwise a null provider is
    // stored and fails later, when get() calls it.
    assert cloudATSReconciliationMembersInjector != null;
    this.cloudATSReconciliationMembersInjector = cloudATSReconciliationMembersInjector;
    assert userCloudModelProvider != null;
    this.userCloudModelProvider = userCloudModelProvider;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public CloudATSReconciliation get() {
    CloudATSReconciliation instance =
        new CloudATSReconciliation(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Injection runs after the constructor, so injected members are not yet set while the
    // constructor runs.
    cloudATSReconciliationMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudATSReconciliation> create(
      MembersInjector<CloudATSReconciliation> cloudATSReconciliationMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudATSReconciliation_Factory(
        cloudATSReconciliationMembersInjector,
        userCloudModelProvider,
        subscribeOnProvider,
        observeOnProvider);
  }
}
