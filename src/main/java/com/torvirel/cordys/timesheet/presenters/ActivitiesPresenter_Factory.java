/*
 * Builds a new ActivitiesPresenter on each get call, as a Dagger Factory. It takes the
 * ApiGetActivities from the provider at that call, not when the factory is created.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.interactors.ApiGetActivities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesPresenter_Factory implements Factory<ActivitiesPresenter> {
  private final Provider<ApiGetActivities> apiGetActivitiesProvider;

  public ActivitiesPresenter_Factory(Provider<ApiGetActivities> apiGetActivitiesProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and get throws NullPointerException.
    assert apiGetActivitiesProvider != null;
    this.apiGetActivitiesProvider = apiGetActivitiesProvider;
  }

  @Override public ActivitiesPresenter get() {
    return new ActivitiesPresenter(apiGetActivitiesProvider.get());
  }

  public static Factory<ActivitiesPresenter> create(Provider<ApiGetActivities> apiGetActivitiesProvider) {
    return new ActivitiesPresenter_Factory(apiGetActivitiesProvider);
  }
}
