/*
 * Supplies WeekEntryCloud objects to the dependency injector. A get call takes one value from each
 * of the three providers (cloud model, subscribe scheduler, observe scheduler) and constructs the
 * use case in that argument order. It then runs the members injector on the result. The factory
 * itself keeps no state beyond the four final references set in its constructor.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekEntryCloud_Factory implements Factory<WeekEntryCloud> {
  private final MembersInjector<WeekEntryCloud> membersInjector;

  private final Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public WeekEntryCloud_Factory(
      MembersInjector<WeekEntryCloud> membersInjector,
      Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // The asserts are active only under enabled assertions; otherwise nulls pass and the failure
    // moves to get.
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
  public WeekEntryCloud get() {
    // Creates a fresh use case per call, so a request stored on one instance does not carry over
    // to the next.
    WeekEntryCloud instance =
        new WeekEntryCloud(
            timeSheetEntryCloudModelProvider.get(),
            subscribeOnProvider.get(),
            observeOnProvider.get());
    // Runs after the constructor has returned, so injected members are absent during construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<WeekEntryCloud> create(
      MembersInjector<WeekEntryCloud> membersInjector,
      Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new WeekEntryCloud_Factory(
        membersInjector, timeSheetEntryCloudModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
