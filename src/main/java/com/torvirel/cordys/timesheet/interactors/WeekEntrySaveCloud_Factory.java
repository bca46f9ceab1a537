/*
 * Supplies WeekEntrySaveCloud objects to the dependency injector. Each get call fetches the cloud
 * model and both scheduler wrappers from their providers, passes them to the constructor in that
 * order, and lets the members injector complete the new object. The providers and the injector are
 * captured once and reused for every object this factory builds.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekEntrySaveCloud_Factory implements Factory<WeekEntrySaveCloud> {
  private final MembersInjector<WeekEntrySaveCloud> membersInjector;

  private final Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public WeekEntrySaveCloud_Factory(
      MembersInjector<WeekEntrySaveCloud> membersInjector,
      Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // Enforced only when assertions are enabled; otherwise a null slips through and fails at the
    // first get call.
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
  public WeekEntrySaveCloud get() {
    // Each call builds a separate instance, so requests stored through postWeekEntryCloud are
    // never shared between them.
    WeekEntrySaveCloud instance =
        new WeekEntrySaveCloud(
            timeSheetEntryCloudModelProvider.get(),
            subscribeOnProvider.get(),
            observeOnProvider.get());
    // Happens after construction, so members it injects cannot be used inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method equal to calling the constructor.
   */
  public static Factory<WeekEntrySaveCloud> create(
      MembersInjector<WeekEntrySaveCloud> membersInjector,
      Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new WeekEntrySaveCloud_Factory(
        membersInjector, timeSheetEntryCloudModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
