/*
 * Supplies WeekApprovalCloud objects to the dependency injector. Each get call draws a
 * TimeSheetEntryCloudModel and the two scheduler wrappers from their providers and hands them to
 * the constructor. The members injector then completes the object, and the result is returned. All
 * four dependencies are set once in the constructor and reused by every get call.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekApprovalCloud_Factory implements Factory<WeekApprovalCloud> {
  private final MembersInjector<WeekApprovalCloud> membersInjector;

  private final Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public WeekApprovalCloud_Factory(
      MembersInjector<WeekApprovalCloud> membersInjector,
      Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // These checks only fire with assertions enabled; if they are disabled, a null argument is
    // accepted here and breaks on the first get call.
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
  public WeekApprovalCloud get() {
    // The constructor is protected, but this factory shares its package, so it can call it; a new
    // instance comes out of each call.
    WeekApprovalCloud instance =
        new WeekApprovalCloud(
            timeSheetEntryCloudModelProvider.get(),
            subscribeOnProvider.get(),
            observeOnProvider.get());
    // Member injection must come after construction, because it works on an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for the constructor, with identical parameters.
   */
  public static Factory<WeekApprovalCloud> create(
      MembersInjector<WeekApprovalCloud> membersInjector,
      Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new WeekApprovalCloud_Factory(
        membersInjector, timeSheetEntryCloudModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
