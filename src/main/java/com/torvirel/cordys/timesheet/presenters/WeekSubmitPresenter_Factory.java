/*
 * Builds a WeekSubmitPresenter for the dependency graph. Each get call asks the stored provider
 * for an ApiSubmitWeek and passes it straight into a new presenter, so every call returns a new
 * instance.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.interactors.ApiSubmitWeek;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekSubmitPresenter_Factory implements Factory<WeekSubmitPresenter> {
  private final Provider<ApiSubmitWeek> apiSubmitWeekProvider;

  public WeekSubmitPresenter_Factory(Provider<ApiSubmitWeek> apiSubmitWeekProvider) {
    // The provider must not be null, but this check runs only when Java assertions are enabled.
    assert apiSubmitWeekProvider != null;
    this.apiSubmitWeekProvider = apiSubmitWeekProvider;
  }

  @Override
  public WeekSubmitPresenter get() {
    return new WeekSubmitPresenter(apiSubmitWeekProvider.get());
  }

  public static Factory<WeekSubmitPresenter> create(
      Provider<ApiSubmitWeek> apiSubmitWeekProvider) {
    return new WeekSubmitPresenter_Factory(apiSubmitWeekProvider);
  }
}
