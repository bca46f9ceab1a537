/*
 * Supplies PRMTimeSheetDescriptionModel objects to Dagger by drawing the three int fields from one
 * Integer provider and the three string fields from one String provider, then running the members
 * injector.
 */
package com.torvirel.cordys.timesheet.data.models;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PRMTimeSheetDescriptionModel_Factory implements Factory<PRMTimeSheetDescriptionModel> {
  private final MembersInjector<PRMTimeSheetDescriptionModel> membersInjector;
  /**
   * Integer values are unboxed into int parameters, so a null from this provider throws
   * NullPointerException.
   */
  private final Provider<Integer> remote_ts_idAndWeek_noAndYearProvider;
  private final Provider<String> dayAndDescriptionAndRemarks_idProvider;

  public PRMTimeSheetDescriptionModel_Factory(MembersInjector<PRMTimeSheetDescriptionModel> membersInjector, Provider<Integer> remote_ts_idAndWeek_noAndYearProvider, Provider<String> dayAndDescriptionAndRemarks_idProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remote_ts_idAndWeek_noAndYearProvider != null;
    this.remote_ts_idAndWeek_noAndYearProvider = remote_ts_idAndWeek_noAndYearProvider;
    assert dayAndDescriptionAndRemarks_idProvider != null;
    this.dayAndDescriptionAndRemarks_idProvider = dayAndDescriptionAndRemarks_idProvider;
  }

  @Override
  public PRMTimeSheetDescriptionModel get() {
    // Calls run in constructor order: Integer for remote_ts_id, String for remarks_id, day and
    // description, then Integer for week_no and year; with one provider returning 5 and the other
    // returning "x", the object gets id, week and year 5 and all three strings "x".
    PRMTimeSheetDescriptionModel instance = new PRMTimeSheetDescriptionModel(remote_ts_idAndWeek_noAndYearProvider.get(), dayAndDescriptionAndRemarks_idProvider.get(), dayAndDescriptionAndRemarks_idProvider.get(), dayAndDescriptionAndRemarks_idProvider.get(), remote_ts_idAndWeek_noAndYearProvider.get(), remote_ts_idAndWeek_noAndYearProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PRMTimeSheetDescriptionModel> create(MembersInjector<PRMTimeSheetDescriptionModel> membersInjector, Provider<Integer> remote_ts_idAndWeek_noAndYearProvider, Provider<String> dayAndDescriptionAndRemarks_idProvider) {
    return new PRMTimeSheetDescriptionModel_Factory(membersInjector, remote_ts_idAndWeek_noAndYearProvider, dayAndDescriptionAndRemarks_idProvider);
  }
}
