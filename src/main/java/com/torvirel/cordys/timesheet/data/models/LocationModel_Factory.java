/*
 * Builds LocationModel objects for Dagger from two shared providers, one for its three strings and
 * one for its two hour values, then runs the members injector on each new instance.
 */
package com.torvirel.cordys.timesheet.data.models;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModel_Factory implements Factory<LocationModel> {
  private final MembersInjector<LocationModel> membersInjector;
  private final Provider<String> daysAndLocationAndWeekly_offProvider;
  /**
   * Yields boxed Double values that are unboxed into the constructor's double parameters; a null
   * from this provider throws NullPointerException.
   */
  private final Provider<Double> weekly_working_hoursAndWorking_hoursProvider;

  public LocationModel_Factory(MembersInjector<LocationModel> membersInjector, Provider<String> daysAndLocationAndWeekly_offProvider, Provider<Double> weekly_working_hoursAndWorking_hoursProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert daysAndLocationAndWeekly_offProvider != null;
    this.daysAndLocationAndWeekly_offProvider = daysAndLocationAndWeekly_offProvider;
    assert weekly_working_hoursAndWorking_hoursProvider != null;
    this.weekly_working_hoursAndWorking_hoursProvider = weekly_working_hoursAndWorking_hoursProvider;
  }

  @Override
  public LocationModel get() {
    // Provider calls alternate to match the constructor's String, double, String, String, double
    // order, giving three String get() calls and two Double get() calls per object.
    LocationModel instance = new LocationModel(daysAndLocationAndWeekly_offProvider.get(), weekly_working_hoursAndWorking_hoursProvider.get(), daysAndLocationAndWeekly_offProvider.get(), daysAndLocationAndWeekly_offProvider.get(), weekly_working_hoursAndWorking_hoursProvider.get());
    // Injection happens only after all five fields are set by the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LocationModel> create(MembersInjector<LocationModel> membersInjector, Provider<String> daysAndLocationAndWeekly_offProvider, Provider<Double> weekly_working_hoursAndWorking_hoursProvider) {
    return new LocationModel_Factory(membersInjector, daysAndLocationAndWeekly_offProvider, weekly_working_hoursAndWorking_hoursProvider);
  }
}
