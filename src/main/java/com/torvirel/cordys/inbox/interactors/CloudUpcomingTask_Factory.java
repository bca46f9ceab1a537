/*
 * Builds CloudUpcomingTask objects for Dagger through the protected constructor, which is
 * reachable because both classes share a package. The constructor keeps the injector and three
 * providers. Each get() draws one value from each provider, constructs the use case, then injects
 * its members, returning a new instance every time.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudUpcomingTask_Factory implements Factory<CloudUpcomingTask> {
  private final MembersInjector<CloudUpcomingTask> membersInjector;

  private final Provider<CloudInboxModel> cloudInboxModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudUpcomingTask_Factory(
      MembersInjector<CloudUpcomingTask> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // These assertions run only when assertions are switched on; with them off, a null is stored
    // without any error here.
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
  public CloudUpcomingTask get() {
    CloudUpcomingTask instance =
        new CloudUpcomingTask(
            cloudInboxModelProvider.get(),
            subscribeOnProvider.get(),
            observeOnProvider.get());
    // Members are injected only after the constructor returns, so the constructor cannot rely on
    // them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a new factory on every call, with no caching.
   */
  public static Factory<CloudUpcomingTask> create(
      MembersInjector<CloudUpcomingTask> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudUpcomingTask_Factory(
        membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
