/*
 * Supplies ActivityModel objects to Dagger: get() builds one through the two-string constructor,
 * then lets the members injector fill any injectable members before returning it.
 */
package com.torvirel.cordys.timesheet.data.models;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModel_Factory implements Factory<ActivityModel> {
  private final MembersInjector<ActivityModel> membersInjector;
  /**
   * One String provider serves both constructor arguments, so the id and the description come from
   * two separate get() calls on the same source.
   */
  private final Provider<String> activity_descriptionAndRemote_activity_idProvider;

  public ActivityModel_Factory(MembersInjector<ActivityModel> membersInjector, Provider<String> activity_descriptionAndRemote_activity_idProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activity_descriptionAndRemote_activity_idProvider != null;
    this.activity_descriptionAndRemote_activity_idProvider = activity_descriptionAndRemote_activity_idProvider;
  }

  @Override
  public ActivityModel get() {
    ActivityModel instance = new ActivityModel(activity_descriptionAndRemote_activity_idProvider.get(), activity_descriptionAndRemote_activity_idProvider.get());
    // Runs after construction so injected members are set on the finished object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityModel> create(MembersInjector<ActivityModel> membersInjector, Provider<String> activity_descriptionAndRemote_activity_idProvider) {
    return new ActivityModel_Factory(membersInjector, activity_descriptionAndRemote_activity_idProvider);
  }
}
