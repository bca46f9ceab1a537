/*
 * Dagger factory for CloudEscalatedTask that builds a new instance on each get(). It takes the
 * model and the SubscribeOn and ObserveOn wrappers from its providers, calls the constructor, and
 * then applies the members injector. The providers are kept in final fields that are set once, by
 * the constructor or through create.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudEscalatedTask_Factory
    implements Factory<CloudEscalatedTask> {
  private final MembersInjector<CloudEscalatedTask> membersInjector;

  private final Provider<CloudInboxModel> cloudInboxModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudEscalatedTask_Factory(
      MembersInjector<CloudEscalatedTask> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // The asserts check for null only when assertions are enabled at run time, so in a default run
    // they do not stop nulls.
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
  public CloudEscalatedTask get() {
    // The arguments come from the providers in the order model, subscribe scheduler, observe
    // scheduler, which matches the use case constructor.
    CloudEscalatedTask instance =
        new CloudEscalatedTask(
            cloudInboxModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudEscalatedTask> create(
      MembersInjector<CloudEscalatedTask> membersInjector,
      Provider<CloudInboxModel> cloudInboxModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudEscalatedTask_Factory(
        membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
