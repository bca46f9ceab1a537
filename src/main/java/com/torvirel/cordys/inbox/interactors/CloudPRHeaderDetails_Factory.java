/*
 * Builds CloudPRHeaderDetails objects for Dagger. The constructor stores a members injector and
 * three providers. Each get() call pulls a fresh value from each provider, passes them to the use
 * case constructor, then runs the members injector on the result before returning it. The static
 * create method only wraps the constructor, so both routes give the same kind of factory.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudPRHeaderDetails_Factory implements Factory<CloudPRHeaderDetails> {
  /**
   * Runs inside get() after construction, so anything it sets on the instance is in place before
   * the caller receives it.
   */
  private final MembersInjector<CloudPRHeaderDetails> membersInjector;

  private final Provider<CloudInboxModel> cloudInboxModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudPRHeaderDetails_Factory(
      MembersInjector<CloudPRHeaderDetails> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside get().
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
  public CloudPRHeaderDetails get() {
    CloudPRHeaderDetails instance =
        new CloudPRHeaderDetails(
            cloudInboxModelProvider.get(),
            subscribeOnProvider.get(),
            observeOnProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudPRHeaderDetails> create(
      MembersInjector<CloudPRHeaderDetails> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudPRHeaderDetails_Factory(
        membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
