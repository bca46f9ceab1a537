/*
 * Dagger factory for CloudCompleteSeekClarification. Each get() takes a CloudInboxModel,
 * SubscribeOn and ObserveOn from the stored providers, constructs a new use case with them, and
 * finishes it through the members injector. The static create method only wraps the constructor,
 * so both ways of obtaining the factory give the same result.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudCompleteSeekClarification_Factory
    implements Factory<CloudCompleteSeekClarification> {
  private final MembersInjector<CloudCompleteSeekClarification> membersInjector;

  private final Provider<CloudInboxModel> cloudInboxModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudCompleteSeekClarification_Factory(
      MembersInjector<CloudCompleteSeekClarification> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // The null checks hold only when Java assertions are enabled; without them a null provider is
    // accepted here and shows up as a NullPointerException on the first get().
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
  public CloudCompleteSeekClarification get() {
    // The providers are asked on every call, so whether instances share a model or schedulers
    // depends on how those providers are scoped.
    CloudCompleteSeekClarification instance =
        new CloudCompleteSeekClarification(
            cloudInboxModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudCompleteSeekClarification> create(
      MembersInjector<CloudCompleteSeekClarification> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudCompleteSeekClarification_Factory(
        membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
