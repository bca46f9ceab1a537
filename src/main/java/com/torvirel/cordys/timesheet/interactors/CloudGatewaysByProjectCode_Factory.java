/*
 * Creates CloudGatewaysByProjectCode use cases for Dagger. A single members injector and three
 * providers are kept as final fields. Each get() reads the model and both schedulers, passes them
 * to the constructor in that order, applies members injection to the new object, and returns it.
 * The static create() just calls the constructor, so both paths yield the same factory behaviour,
 * and nothing is cached between calls.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudGatewaysByProjectCode_Factory
    implements Factory<CloudGatewaysByProjectCode> {
  private final MembersInjector<CloudGatewaysByProjectCode>
      cloudGatewaysByProjectCodeMembersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudGatewaysByProjectCode_Factory(
      MembersInjector<CloudGatewaysByProjectCode> cloudGatewaysByProjectCodeMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // Each assert guards one argument, but only when assertions are on; otherwise nulls pass
    // through and fail at the first get().
    assert cloudGatewaysByProjectCodeMembersInjector != null;
    this.cloudGatewaysByProjectCodeMembersInjector = cloudGatewaysByProjectCodeMembersInjector;
    assert userCloudModelProvider != null;
    this.userCloudModelProvider = userCloudModelProvider;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public CloudGatewaysByProjectCode get() {
    CloudGatewaysByProjectCode instance =
        new CloudGatewaysByProjectCode(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Injection comes last so it acts on a fully constructed object; fields it sets stay unset
    // during construction.
    cloudGatewaysByProjectCodeMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudGatewaysByProjectCode> create(
      MembersInjector<CloudGatewaysByProjectCode> cloudGatewaysByProjectCodeMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudGatewaysByProjectCode_Factory(
        cloudGatewaysByProjectCodeMembersInjector,
        userCloudModelProvider,
        subscribeOnProvider,
        observeOnProvider);
  }
}
