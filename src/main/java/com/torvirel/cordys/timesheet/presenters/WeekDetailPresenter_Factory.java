/*
 * Builds WeekDetailPresenter instances for Dagger, asking the stored provider for a
 * WeekEntryDeleteCloud each time get runs.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.interactors.WeekEntryDeleteCloud;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekDetailPresenter_Factory implements Factory<WeekDetailPresenter> {
  private final Provider<WeekEntryDeleteCloud> weekEntryDeleteCloudProvider;

  public WeekDetailPresenter_Factory(Provider<WeekEntryDeleteCloud> weekEntryDeleteCloudProvider) {
    // This null check runs only when the JVM has assertions enabled. Otherwise a null provider is
    // kept and fails with a NullPointerException at its first get call.
    assert weekEntryDeleteCloudProvider != null;
    this.weekEntryDeleteCloudProvider = weekEntryDeleteCloudProvider;
  }

  @Override
  public WeekDetailPresenter get() {
    return new WeekDetailPresenter(weekEntryDeleteCloudProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, so callers see just the Factory interface.
   */
  public static Factory<WeekDetailPresenter> create(
      Provider<WeekEntryDeleteCloud> weekEntryDeleteCloudProvider) {
    return new WeekDetailPresenter_Factory(weekEntryDeleteCloudProvider);
  }
}
