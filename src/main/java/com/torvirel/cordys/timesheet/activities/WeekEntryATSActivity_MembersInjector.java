/*
 * Fills the injectable fields of a WeekEntryATSActivity. It delegates the BaseActivity fields to
 * the supertype injector, then sets weekEntryPresenter and activitiesPresenter from their
 * providers. Every injectMembers call fetches both presenters from the providers again, so whether
 * two activities share a presenter depends on the providers' scope.
 */
package com.torvirel.cordys.timesheet.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.presenters.ActivitiesPresenter;
import com.torvirel.cordys.timesheet.presenters.WeekEntryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekEntryATSActivity_MembersInjector
    implements MembersInjector<WeekEntryATSActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WeekEntryPresenter> weekEntryPresenterProvider;
  private final Provider<ActivitiesPresenter> activitiesPresenterProvider;

  public WeekEntryATSActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WeekEntryPresenter> weekEntryPresenterProvider,
      Provider<ActivitiesPresenter> activitiesPresenterProvider) {
    // These checks run only with assertions enabled; without them a null argument fails later, at
    // the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert weekEntryPresenterProvider != null;
    this.weekEntryPresenterProvider = weekEntryPresenterProvider;
    assert activitiesPresenterProvider != null;
    this.activitiesPresenterProvider = activitiesPresenterProvider;
  }

  @Override
  public void injectMembers(WeekEntryATSActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before this class's. The two presenter fields are written directly
    // from here, so they must not be private.
    supertypeInjector.injectMembers(instance);
    instance.weekEntryPresenter = weekEntryPresenterProvider.get();
    instance.activitiesPresenter = activitiesPresenterProvider.get();
  }

  /**
   * Returns the same thing the constructor would.
   */
  public static MembersInjector<WeekEntryATSActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WeekEntryPresenter> weekEntryPresenterProvider,
      Provider<ActivitiesPresenter> activitiesPresenterProvider) {
    return new WeekEntryATSActivity_MembersInjector(
        supertypeInjector, weekEntryPresenterProvider, activitiesPresenterProvider);
  }
}
