/*
 * Gives Dagger new HolidayModel instances: get() calls the three-string constructor, then runs the
 * members injector on the result.
 */
package com.torvirel.cordys.timesheet.data.models;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HolidayModel_Factory implements Factory<HolidayModel> {
  private final MembersInjector<HolidayModel> membersInjector;
  /**
   * A single String provider feeds all three constructor parameters, which are location,
   * description and date, in that call order.
   */
  private final Provider<String> lhm_dateAndLhm_descriptionAndLocationProvider;

  public HolidayModel_Factory(MembersInjector<HolidayModel> membersInjector, Provider<String> lhm_dateAndLhm_descriptionAndLocationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lhm_dateAndLhm_descriptionAndLocationProvider != null;
    this.lhm_dateAndLhm_descriptionAndLocationProvider = lhm_dateAndLhm_descriptionAndLocationProvider;
  }

  @Override
  public HolidayModel get() {
    // Makes three get() calls on the provider, one per argument; a provider that returns the same
    // string each time puts that value in every column.
    HolidayModel instance = new HolidayModel(lhm_dateAndLhm_descriptionAndLocationProvider.get(), lhm_dateAndLhm_descriptionAndLocationProvider.get(), lhm_dateAndLhm_descriptionAndLocationProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HolidayModel> create(MembersInjector<HolidayModel> membersInjector, Provider<String> lhm_dateAndLhm_descriptionAndLocationProvider) {
    return new HolidayModel_Factory(membersInjector, lhm_dateAndLhm_descriptionAndLocationProvider);
  }
}
