/*
 * Creates ApiSubmitWeek for Dagger. Unlike the sibling factories, it takes a
 * TimeSheetEntryCloudModel provider instead of a UserCloudModel one. Each get() builds a new
 * instance from the three provider values and then applies the members injector.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiSubmitWeek_Factory implements Factory<ApiSubmitWeek> {
  private final MembersInjector<ApiSubmitWeek> membersInjector;

  private final Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  /**
   * Asserts take effect only with assertions enabled. Otherwise a null provider or injector is
   * stored and throws a NullPointerException on the first get().
   */
  public ApiSubmitWeek_Factory(
      MembersInjector<ApiSubmitWeek> membersInjector,
      Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert timeSheetEntryCloudModelProvider != null;
    this.timeSheetEntryCloudModelProvider = timeSheetEntryCloudModelProvider;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public ApiSubmitWeek get() {
    ApiSubmitWeek instance =
        new ApiSubmitWeek(
            timeSheetEntryCloudModelProvider.get(),
            subscribeOnProvider.get(),
            observeOnProvider.get());
    // Member injection comes after construction, so injected members are not set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator mirroring the constructor, returned as Factory.
   */
  public static Factory<ApiSubmitWeek> create(
      MembersInjector<ApiSubmitWeek> membersInjector,
      Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new ApiSubmitWeek_Factory(
        membersInjector, timeSheetEntryCloudModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
