/*
 * Supplies TimeSheetEntryCloudModelImpl instances to Dagger: create wraps two providers, and each
 * get() pulls a Context and a WeekTimeSheetRepo from them and builds a new model, so any reuse of
 * instances is decided by the component, not here. The asserts reject null providers only when the
 * JVM runs with assertions enabled.
 */
package com.torvirel.cordys.timesheet.api.models;

import android.content.Context;

import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSheetEntryCloudModelImpl_Factory implements Factory<TimeSheetEntryCloudModelImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WeekTimeSheetRepo> weekTimeSheetRepoProvider;

  public TimeSheetEntryCloudModelImpl_Factory(
      Provider<Context> contextProvider, Provider<WeekTimeSheetRepo> weekTimeSheetRepoProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert weekTimeSheetRepoProvider != null;
    this.weekTimeSheetRepoProvider = weekTimeSheetRepoProvider;
  }

  @Override
  public TimeSheetEntryCloudModelImpl get() {
    return new TimeSheetEntryCloudModelImpl(contextProvider.get(), weekTimeSheetRepoProvider.get());
  }

  public static Factory<TimeSheetEntryCloudModelImpl> create(
      Provider<Context> contextProvider, Provider<WeekTimeSheetRepo> weekTimeSheetRepoProvider) {
    return new TimeSheetEntryCloudModelImpl_Factory(contextProvider, weekTimeSheetRepoProvider);
  }
}
