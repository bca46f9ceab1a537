/*
 * Supplies WeekEntryDeleteCloud objects to the dependency injector. On each get call it reads a
 * TimeSheetEntryCloudModel, a SubscribeOn and an ObserveOn from their providers, constructs the
 * use case with them, and then passes the object through the members injector. The factory's four
 * references never change after construction, so every instance it makes draws on the same
 * providers and injector.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekEntryDeleteCloud_Factory implements Factory<WeekEntryDeleteCloud> {
  private final MembersInjector<WeekEntryDeleteCloud> membersInjector;

  private final Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public WeekEntryDeleteCloud_Factory(
      MembersInjector<WeekEntryDeleteCloud> membersInjector,
      Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // Checked only when assertions are enabled; with them off, a null provider is stored and
    // throws later, when get uses it.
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
  public WeekEntryDeleteCloud get() {
    // A distinct instance comes out of every call, each with its own stored delete request.
    WeekEntryDeleteCloud instance =
        new WeekEntryDeleteCloud(
            timeSheetEntryCloudModelProvider.get(),
            subscribeOnProvider.get(),
            observeOnProvider.get());
    // Must follow construction, because the injector fills members on an object that already
    // exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that forwards its arguments unchanged to the constructor.
   */
  public static Factory<WeekEntryDeleteCloud> create(
      MembersInjector<WeekEntryDeleteCloud> membersInjector,
      Provider<TimeSheetEntryCloudModel> timeSheetEntryCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new WeekEntryDeleteCloud_Factory(
        membersInjector, timeSheetEntryCloudModelProvider, subscribeOnProvider, observeOnProvider);
  }
}
