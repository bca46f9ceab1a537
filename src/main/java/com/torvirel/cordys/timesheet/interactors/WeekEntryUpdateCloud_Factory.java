/*
 * Supplies WeekEntryUpdateCloud objects to the dependency injector. A get call draws a
 * TimeSheetEntryCloudModel, a SubscribeOn and an ObserveOn from their providers, constructs the
 * use case with them, and then runs the members injector on it before returning. Its four final
 * references are fixed in the constructor and shared by every instance it produces.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekEntryUpdateCloud_Factory implements Factory<WeekEntryUpdateCloud> {
  private final MembersInjector<WeekEntryUpdateCloud> membersInjector;

  private final Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public WeekEntryUpdateCloud_Factory(
      MembersInjector<WeekEntryUpdateCloud> membersInjector,
      Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // These checks run only with assertions enabled; without them, a null argument is stored and
    // the error appears when get calls it.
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
  public WeekEntryUpdateCloud get() {
    // A new use case per call, each holding its own update request.
    WeekEntryUpdateCloud instance =
        new WeekEntryUpdateCloud(
            timeSheetEntryCloudModelProvider.get(),
            subscribeOnProvider.get(),
            observeOnProvider.get());
    // Member injection comes after construction, so injected members are missing while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut with the constructor's exact parameter list.
   */
  public static Factory<WeekEntryUpdateCloud> create(
      MembersInjector<WeekEntryUpdateCloud> membersInjector,
      Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new WeekEntryUpdateCloud_Factory(
        membersInjector, timeSheetEntryCloudModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
