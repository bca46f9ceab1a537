/*
 * Creates CloudVerifyToken instances for Dagger, using same-package access to the protected
 * constructor. The four constructor arguments are kept in final fields. Each get() pulls the model
 * and both schedulers from their providers, builds the use case and lets the members injector
 * finish it, so nothing is cached between calls.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudVerifyToken_Factory implements Factory<CloudVerifyToken> {
  private final MembersInjector<CloudVerifyToken> membersInjector;

  private final Provider<CloudInboxModel> cloudInboxModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudVerifyToken_Factory(
      MembersInjector<CloudVerifyToken> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // Effective only when the JVM runs with assertions enabled; otherwise a null reaches the field
    // and surfaces in get().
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
  public CloudVerifyToken get() {
    CloudVerifyToken instance =
        new CloudVerifyToken(
            cloudInboxModelProvider.get(),
            subscribeOnProvider.get(),
            observeOnProvider.get());
    // Injection comes last, so the returned object has both its constructor and member
    // dependencies set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to the constructor; each call returns a new factory.
   */
  public static Factory<CloudVerifyToken> create(
      MembersInjector<CloudVerifyToken> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudVerifyToken_Factory(
        membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
