/*
 * Builds CloudGetATSSystems use cases for Dagger. get() takes one value from each provider,
 * constructs the use case with the model and both schedulers, lets the members injector populate
 * it, and returns the result. create() is a static alias for the constructor. The providers and
 * injector are held for the factory's lifetime and reused on every call, while each call yields a
 * new use case.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudGetATSSystems_Factory implements Factory<CloudGetATSSystems> {
  private final MembersInjector<CloudGetATSSystems> cloudGetATSSystemsMembersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudGetATSSystems_Factory(
      MembersInjector<CloudGetATSSystems> cloudGetATSSystemsMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // Checked only when assertions are enabled; a null otherwise goes unnoticed until get() calls
    // that provider.
    assert cloudGetATSSystemsMembersInjector != null;
    this.cloudGetATSSystemsMembersInjector = cloudGetATSSystemsMembersInjector;
    assert userCloudModelProvider != null;
    this.userCloudModelProvider = userCloudModelProvider;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public CloudGetATSSystems get() {
    CloudGetATSSystems instance =
        new CloudGetATSSystems(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Must stay after construction: the injector works on an existing instance, and the
    // constructor runs before any of its fields are set.
    cloudGetATSSystemsMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudGetATSSystems> create(
      MembersInjector<CloudGetATSSystems> cloudGetATSSystemsMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudGetATSSystems_Factory(
        cloudGetATSSystemsMembersInjector,
        userCloudModelProvider,
        subscribeOnProvider,
        observeOnProvider);
  }
}
