/*
 * Creates CloudReject instances for Dagger, which can reach the protected constructor because this
 * factory sits in the same package. Each get() asks all three providers for a value, constructs
 * the use case with them, and applies the members injector before returning, so every call yields
 * a new object.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudReject_Factory implements Factory<CloudReject> {
  private final MembersInjector<CloudReject> membersInjector;

  private final Provider<CloudInboxModel> cloudInboxModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudReject_Factory(
      MembersInjector<CloudReject> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // Only enforced with assertions enabled; a null argument otherwise surfaces as a
    // NullPointerException on the first get().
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
  public CloudReject get() {
    CloudReject instance =
        new CloudReject(
            cloudInboxModelProvider.get(),
            subscribeOnProvider.get(),
            observeOnProvider.get());
    // Injection follows construction, so members set here are not yet available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudReject> create(
      MembersInjector<CloudReject> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudReject_Factory(
        membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
