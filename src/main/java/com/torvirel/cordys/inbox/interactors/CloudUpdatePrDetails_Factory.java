/*
 * Provides CloudUpdatePrDetails instances to Dagger. The factory keeps a members injector plus
 * providers for the inbox model, SubscribeOn and ObserveOn. Each get() calls every provider once,
 * feeds the results to the public constructor in that order, runs member injection and returns the
 * object.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudUpdatePrDetails_Factory implements Factory<CloudUpdatePrDetails> {
  private final MembersInjector<CloudUpdatePrDetails> membersInjector;

  private final Provider<CloudInboxModel> cloudInboxModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudUpdatePrDetails_Factory(
      MembersInjector<CloudUpdatePrDetails> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // Checks run only with assertions on, so in normal runs a null provider is accepted here and
    // fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cloudInboxModelProvider != null;
    this.cloudInboxModelProvider = cloudInboxModelProvider;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
  }

  /**
   * A fresh object is built per call, so a request stored through the setter on one returned
   * instance is not carried over to the next.
   */
  @Override
  public CloudUpdatePrDetails get() {
    CloudUpdatePrDetails instance =
        new CloudUpdatePrDetails(
            cloudInboxModelProvider.get(),
            subscribeOnProvider.get(),
            observeOnProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudUpdatePrDetails> create(
      MembersInjector<CloudUpdatePrDetails> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudUpdatePrDetails_Factory(
        membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
