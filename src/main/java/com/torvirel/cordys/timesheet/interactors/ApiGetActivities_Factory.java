/*
 * Creates ApiGetActivities for Dagger. Each get() call reads a UserCloudModel, a SubscribeOn and
 * an ObserveOn from its providers, constructs a new use case with them, and then runs the members
 * injector on that object.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiGetActivities_Factory implements Factory<ApiGetActivities> {
  private final MembersInjector<ApiGetActivities> membersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  /**
   * The asserts check only when the JVM runs with assertions enabled. Otherwise a null argument is
   * stored and shows up as a NullPointerException in get().
   */
  public ApiGetActivities_Factory(
      MembersInjector<ApiGetActivities> membersInjector,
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
  public ApiGetActivities get() {
    ApiGetActivities instance =
        new ApiGetActivities(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Member injection runs after the constructor, so injected fields or methods are not yet set
    // while the constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface type.
   */
  public static Factory<ApiGetActivities> create(
      MembersInjector<ApiGetActivities> membersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new ApiGetActivities_Factory(
        membersInjector, userCloudModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
