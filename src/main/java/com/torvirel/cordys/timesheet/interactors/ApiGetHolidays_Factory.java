/*
 * Builds ApiGetHolidays for Dagger. Every get() call pulls a UserCloudModel, a SubscribeOn and an
 * ObserveOn from the three providers, passes them to the constructor, and then applies the members
 * injector to the new instance before returning it.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiGetHolidays_Factory implements Factory<ApiGetHolidays> {
  private final MembersInjector<ApiGetHolidays> membersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  /**
   * Null checks here run only with assertions enabled. Without them a null provider or injector is
   * kept and fails with a NullPointerException on the first get().
   */
  public ApiGetHolidays_Factory(
      MembersInjector<ApiGetHolidays> membersInjector,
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
  public ApiGetHolidays get() {
    ApiGetHolidays instance =
        new ApiGetHolidays(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Runs after construction, so anything injected into members is unavailable inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Convenience static creator with the same arguments as the constructor.
   */
  public static Factory<ApiGetHolidays> create(
      MembersInjector<ApiGetHolidays> membersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new ApiGetHolidays_Factory(
        membersInjector, userCloudModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
