/*
 * Constructs a GetHolidayListPresenter on demand, as a Dagger Factory. On every get call it pulls
 * a WeekEntryCloud and an ApiGetHolidays from their two providers, in the constructor's argument
 * order.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.interactors.ApiGetHolidays;
import com.torvirel.cordys.timesheet.interactors.WeekEntryCloud;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHolidayListPresenter_Factory implements Factory<GetHolidayListPresenter> {
  private final Provider<WeekEntryCloud> weekEntryCloudProvider;
  private final Provider<ApiGetHolidays> apiGetHolidaysProvider;

  public GetHolidayListPresenter_Factory(Provider<WeekEntryCloud> weekEntryCloudProvider, Provider<ApiGetHolidays> apiGetHolidaysProvider) {
    // With assertions disabled these checks do nothing, so a null provider only surfaces as a
    // NullPointerException on the first get call.
    assert weekEntryCloudProvider != null;
    this.weekEntryCloudProvider = weekEntryCloudProvider;
    assert apiGetHolidaysProvider != null;
    this.apiGetHolidaysProvider = apiGetHolidaysProvider;
  }

  @Override public GetHolidayListPresenter get() {
    return new GetHolidayListPresenter(weekEntryCloudProvider.get(), apiGetHolidaysProvider.get());
  }

  /**
   * Static entry point that returns the factory as the Factory interface; it takes its arguments
   * in the same order as the constructor.
   */
  public static Factory<GetHolidayListPresenter> create(Provider<WeekEntryCloud> weekEntryCloudProvider, Provider<ApiGetHolidays> apiGetHolidaysProvider) {
    return new GetHolidayListPresenter_Factory(weekEntryCloudProvider, apiGetHolidaysProvider);
  }
}
