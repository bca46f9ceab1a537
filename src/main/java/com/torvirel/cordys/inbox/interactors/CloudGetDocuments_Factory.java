/*
 * Supplies CloudGetDocuments to Dagger. get() asks each provider for its current value, constructs
 * the use case, runs the members injector on it and returns it, so callers get a separate object
 * on each call. create is a static shortcut to the constructor.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudGetDocuments_Factory
    implements Factory<CloudGetDocuments> {
  /**
   * Applied to each new instance after the constructor has run.
   */
  private final MembersInjector<CloudGetDocuments> membersInjector;

  private final Provider<CloudInboxModel> cloudInboxModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudGetDocuments_Factory(
      MembersInjector<CloudGetDocuments> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // With assertions disabled, which is the JVM default, these lines do nothing and a null
    // argument is kept.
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
  public CloudGetDocuments get() {
    CloudGetDocuments instance =
        new CloudGetDocuments(
            cloudInboxModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // This runs after the constructor so that member injection works on a fully built object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudGetDocuments> create(
      MembersInjector<CloudGetDocuments> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudGetDocuments_Factory(
        membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
