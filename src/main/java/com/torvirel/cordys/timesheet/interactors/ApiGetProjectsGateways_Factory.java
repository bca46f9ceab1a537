/*
 * Produces ApiGetProjectsGateways for Dagger. On every get() it reads the UserCloudModel,
 * SubscribeOn and ObserveOn providers, constructs a new use case, and then hands that object to
 * the members injector before returning it.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiGetProjectsGateways_Factory implements Factory<ApiGetProjectsGateways> {
  private final MembersInjector<ApiGetProjectsGateways> membersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  /**
   * These asserts only run with assertions enabled. Otherwise nulls pass through and surface as a
   * NullPointerException in get().
   */
  public ApiGetProjectsGateways_Factory(
      MembersInjector<ApiGetProjectsGateways> membersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userCloudModelProvider != null;
    this.userCloudModelProvider = userCloudModelProvider;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public ApiGetProjectsGateways get() {
    ApiGetProjectsGateways instance =
        new ApiGetProjectsGateways(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Injection into members happens after the constructor returns, so the constructor cannot rely
    // on injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator with the constructor's arguments, typed as Factory.
   */
  public static Factory<ApiGetProjectsGateways> create(
      MembersInjector<ApiGetProjectsGateways> membersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new ApiGetProjectsGateways_Factory(
        membersInjector, userCloudModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
