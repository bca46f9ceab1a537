/*
 * Fills the three presenter fields of SummaryActivity for Dagger. injectMembers first runs the
 * BaseActivity injector so inherited fields are in place. It then sets the summary, activities and
 * logout presenters from their providers, in that order. The constructor stores the supertype
 * injector and the three providers, checking each with an assert that only runs when JVM
 * assertions are enabled. create is the static factory that builds the injector from those same
 * four arguments, in the same order, and callers must keep that order because each argument has a
 * different provider type.
 */
package com.torvirel.cordys.timesheet.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.presenters.ActivitiesPresenter;
import com.torvirel.cordys.timesheet.presenters.LogoutPDBProcessPresenter;
import com.torvirel.cordys.timesheet.presenters.SummaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryActivity_MembersInjector implements MembersInjector<SummaryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SummaryPresenter> summaryPresenterProvider;
  private final Provider<ActivitiesPresenter> activitiesPresenterProvider;
  private final Provider<LogoutPDBProcessPresenter> logoutPDBProcessPresenterProvider;

  public SummaryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SummaryPresenter> summaryPresenterProvider,
      Provider<ActivitiesPresenter> activitiesPresenterProvider,
      Provider<LogoutPDBProcessPresenter> logoutPDBProcessPresenterProvider) {
    // With assertions disabled, a null argument is stored silently and only fails when
    // injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert summaryPresenterProvider != null;
    this.summaryPresenterProvider = summaryPresenterProvider;
    assert activitiesPresenterProvider != null;
    this.activitiesPresenterProvider = activitiesPresenterProvider;
    assert logoutPDBProcessPresenterProvider != null;
    this.logoutPDBProcessPresenterProvider = logoutPDBProcessPresenterProvider;
  }

  @Override
  public void injectMembers(SummaryActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so base-class fields are ready before the presenters are
    // assigned.
    supertypeInjector.injectMembers(instance);
    // Each provider is queried once per injection, and whether it returns a shared or a new
    // presenter depends on its scope.
    instance.summaryPresenter = summaryPresenterProvider.get();
    instance.activitiesPresenter = activitiesPresenterProvider.get();
    instance.logoutPDBProcessPresenter = logoutPDBProcessPresenterProvider.get();
  }

  public static MembersInjector<SummaryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SummaryPresenter> summaryPresenterProvider,
      Provider<ActivitiesPresenter> activitiesPresenterProvider,
      Provider<LogoutPDBProcessPresenter> logoutPDBProcessPresenterProvider) {
    return new SummaryActivity_MembersInjector(supertypeInjector, summaryPresenterProvider, activitiesPresenterProvider, logoutPDBProcessPresenterProvider);
  }
}
