/*
 * Supplies ApiGetProjectDeliverables for Dagger. It can reach the protected constructor because it
 * shares the package. Each get() constructs a new instance from the current provider values for
 * UserCloudModel, SubscribeOn and ObserveOn, then runs member injection on it.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiGetProjectDeliverables_Factory implements Factory<ApiGetProjectDeliverables> {
  private final MembersInjector<ApiGetProjectDeliverables> membersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  /**
   * Each assert is checked only when assertions are enabled. Otherwise a null argument is stored
   * and fails with a NullPointerException when get() uses it.
   */
  public ApiGetProjectDeliverables_Factory(
      MembersInjector<ApiGetProjectDeliverables> membersInjector,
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
  public ApiGetProjectDeliverables get() {
    ApiGetProjectDeliverables instance =
        new ApiGetProjectDeliverables(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Member injection follows construction, so injected members cannot be used from the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator returning the factory through its Factory interface.
   */
  public static Factory<ApiGetProjectDeliverables> create(
      MembersInjector<ApiGetProjectDeliverables> membersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new ApiGetProjectDeliverables_Factory(
        membersInjector, userCloudModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
