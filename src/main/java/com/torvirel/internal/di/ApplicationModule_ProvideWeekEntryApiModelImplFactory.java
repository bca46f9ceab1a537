/*
 * Dagger factory that produces a TimeSheetEntryCloudModel. get takes a
 * TimeSheetEntryCloudModelImpl from its provider and passes it to
 * ApplicationModule.provideWeekEntryApiModelImpl. The component obtains this factory through
 * create and calls get each time the binding is requested.
 */
package com.torvirel.internal.di;

import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModelImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWeekEntryApiModelImplFactory
    implements Factory<TimeSheetEntryCloudModel> {
  private final ApplicationModule module;

  private final Provider<TimeSheetEntryCloudModelImpl> weekEntryCloudModelProvider;

  public ApplicationModule_ProvideWeekEntryApiModelImplFactory(
      ApplicationModule module, Provider<TimeSheetEntryCloudModelImpl> weekEntryCloudModelProvider) {
    // The asserts run only when JVM assertions are enabled; with them off, a null is stored and
    // fails at the first get.
    assert module != null;
    this.module = module;
    assert weekEntryCloudModelProvider != null;
    this.weekEntryCloudModelProvider = weekEntryCloudModelProvider;
  }

  @Override
  public TimeSheetEntryCloudModel get() {
    // The provider is consulted on each get, so whether the implementation is shared depends on
    // the provider's scope.
    TimeSheetEntryCloudModel provided =
        module.provideWeekEntryApiModelImpl(weekEntryCloudModelProvider.get());
    // A null from the provides method throws here, so consumers of this binding never see null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TimeSheetEntryCloudModel> create(
      ApplicationModule module, Provider<TimeSheetEntryCloudModelImpl> weekEntryCloudModelProvider) {
    return new ApplicationModule_ProvideWeekEntryApiModelImplFactory(
        module, weekEntryCloudModelProvider);
  }
}
