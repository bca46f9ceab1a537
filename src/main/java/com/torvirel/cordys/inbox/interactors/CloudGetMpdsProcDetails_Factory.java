/*
 * Produces CloudGetMpdsProcDetails instances for Dagger. Each get() takes a CloudInboxModel,
 * SubscribeOn and ObserveOn from the stored providers, calls the use case constructor, and then
 * applies the members injector. Nothing is cached between calls, and create builds the factory the
 * same way the public constructor does.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudGetMpdsProcDetails_Factory
    implements Factory<CloudGetMpdsProcDetails> {
  private final MembersInjector<CloudGetMpdsProcDetails> membersInjector;

  private final Provider<CloudInboxModel> cloudInboxModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudGetMpdsProcDetails_Factory(
      MembersInjector<CloudGetMpdsProcDetails> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // These asserts fire only when assertions are enabled; in a default run a null argument is
    // stored and later breaks get().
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
  public CloudGetMpdsProcDetails get() {
    CloudGetMpdsProcDetails instance =
        new CloudGetMpdsProcDetails(
            cloudInboxModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Member injection comes last because it works on the instance that has already been
    // constructed.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static form of the constructor, which returns the factory under the Factory interface type.
   */
  public static Factory<CloudGetMpdsProcDetails> create(
      MembersInjector<CloudGetMpdsProcDetails> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudGetMpdsProcDetails_Factory(
        membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
