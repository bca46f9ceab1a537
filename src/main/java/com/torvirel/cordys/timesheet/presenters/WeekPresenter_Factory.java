/*
 * Builds a new WeekPresenter for Dagger on each get call, taking its WeekEntryCloud from the
 * stored provider.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.interactors.WeekEntryCloud;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekPresenter_Factory implements Factory<WeekPresenter> {
  private final Provider<WeekEntryCloud> weekEntryCloudProvider;

  public WeekPresenter_Factory(Provider<WeekEntryCloud> weekEntryCloudProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException in get.
    assert weekEntryCloudProvider != null;
    this.weekEntryCloudProvider = weekEntryCloudProvider;
  }

  @Override
  public WeekPresenter get() {
    return new WeekPresenter(weekEntryCloudProvider.get());
  }

  public static Factory<WeekPresenter> create(Provider<WeekEntryCloud> weekEntryCloudProvider) {
    return new WeekPresenter_Factory(weekEntryCloudProvider);
  }
}
