/*
 * Dagger factory for CloudGetPrAdvice. Its get method asks each provider for a value, passes the
 * cloud inbox model and the subscribe and observe schedulers to the constructor, then lets the
 * members injector fill the instance's injected fields.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh CloudGetPrAdvice on every get call; nothing is cached, so callers that need one
 * shared instance must hold on to it.
 */
public final class CloudGetPrAdvice_Factory implements Factory<CloudGetPrAdvice> {
  /**
   * Applied after construction, so any field it injects is still unset while the constructor runs.
   */
  private final MembersInjector<CloudGetPrAdvice> membersInjector;

  private final Provider<CloudInboxModel> cloudInboxModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudGetPrAdvice_Factory(
      MembersInjector<CloudGetPrAdvice> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored, and
    // get throws NullPointerException when it calls it.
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
  public CloudGetPrAdvice get() {
    // Each of the three providers is asked once per call, in constructor argument order.
    CloudGetPrAdvice instance =
        new CloudGetPrAdvice(
            cloudInboxModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static form of the constructor that returns the Factory interface type.
   */
  public static Factory<CloudGetPrAdvice> create(
      MembersInjector<CloudGetPrAdvice> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudGetPrAdvice_Factory(
        membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
