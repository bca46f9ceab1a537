/*
 * Supplies CloudSubmitSeekClarification instances to Dagger by pairing a members injector with
 * providers for the inbox model and the two scheduler types. Each get() resolves the three
 * providers in constructor order, builds the use case, runs member injection on it and returns it.
 * No instance is cached, so two calls give two distinct objects.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudSubmitSeekClarification_Factory implements Factory<CloudSubmitSeekClarification> {
  private final MembersInjector<CloudSubmitSeekClarification> membersInjector;

  private final Provider<CloudInboxModel> cloudInboxModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudSubmitSeekClarification_Factory(
      MembersInjector<CloudSubmitSeekClarification> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // Null checks apply only when assertions are enabled at runtime; without them a null provider
    // is kept and the error moves to get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cloudInboxModelProvider != null;
    this.cloudInboxModelProvider = cloudInboxModelProvider;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public CloudSubmitSeekClarification get() {
    CloudSubmitSeekClarification instance =
        new CloudSubmitSeekClarification(
            cloudInboxModelProvider.get(),
            subscribeOnProvider.get(),
            observeOnProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equal to calling the constructor with the same four arguments.
   */
  public static Factory<CloudSubmitSeekClarification> create(
      MembersInjector<CloudSubmitSeekClarification> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudSubmitSeekClarification_Factory(
        membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
