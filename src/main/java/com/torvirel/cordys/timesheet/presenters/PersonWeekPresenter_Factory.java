/*
 * Builds a new PersonWeekPresenter on every get call, as a Dagger Factory. It draws a
 * WeekEntryCloud and an ApiSubmitWeek from their providers, so whether presenters share
 * interactors follows those providers' scopes.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.interactors.ApiSubmitWeek;
import com.torvirel.cordys.timesheet.interactors.WeekEntryCloud;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonWeekPresenter_Factory implements Factory<PersonWeekPresenter> {
  private final Provider<WeekEntryCloud> weekEntryCloudProvider;
  private final Provider<ApiSubmitWeek> apiSubmitWeekProvider;

  public PersonWeekPresenter_Factory(Provider<WeekEntryCloud> weekEntryCloudProvider, Provider<ApiSubmitWeek> apiSubmitWeekProvider) {
    // Both checks take effect only with assertions enabled; without them a null provider is stored
    // and fails on the first get.
    assert weekEntryCloudProvider != null;
    this.weekEntryCloudProvider = weekEntryCloudProvider;
    assert apiSubmitWeekProvider != null;
    this.apiSubmitWeekProvider = apiSubmitWeekProvider;
  }

  @Override public PersonWeekPresenter get() {
    return new PersonWeekPresenter(weekEntryCloudProvider.get(), apiSubmitWeekProvider.get());
  }

  public static Factory<PersonWeekPresenter> create(Provider<WeekEntryCloud> weekEntryCloudProvider, Provider<ApiSubmitWeek> apiSubmitWeekProvider) {
    return new PersonWeekPresenter_Factory(weekEntryCloudProvider, apiSubmitWeekProvider);
  }
}
