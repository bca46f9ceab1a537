/*
 * Dagger factory that creates a new CloudGetLineItems on each get(). It feeds the provided model
 * and scheduler wrappers to the use case constructor, then lets the members injector fill the
 * object. It holds no state beyond the four final references it receives at construction.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudGetLineItems_Factory
    implements Factory<CloudGetLineItems> {
  private final MembersInjector<CloudGetLineItems> membersInjector;

  private final Provider<CloudInboxModel> cloudInboxModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudGetLineItems_Factory(
      MembersInjector<CloudGetLineItems> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // The null checks run only when assertions are switched on; otherwise a null provider is
    // stored and causes a NullPointerException in get().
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
  public CloudGetLineItems get() {
    // Each provider is queried on every call, so what instances share depends on how the providers
    // are scoped.
    CloudGetLineItems instance =
        new CloudGetLineItems(
            cloudInboxModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudGetLineItems> create(
      MembersInjector<CloudGetLineItems> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudGetLineItems_Factory(
        membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
