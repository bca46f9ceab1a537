/*
 * Dagger members injector for AssociateWeekStatus: injectMembers runs the BaseActivity injector
 * first, then sets summaryPresenter and associateWeekStatusPresenter, calling each provider's get
 * once per injection. create is a static shortcut for the constructor.
 */
package com.torvirel.cordys.timesheet.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.presenters.AssociateWeekStatusPresenter;
import com.torvirel.cordys.timesheet.presenters.SummaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssociateWeekStatus_MembersInjector implements MembersInjector<AssociateWeekStatus> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SummaryPresenter> summaryPresenterProvider;
  private final Provider<AssociateWeekStatusPresenter> associateWeekStatusPresenterProvider;

  public AssociateWeekStatus_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SummaryPresenter> summaryPresenterProvider,
      Provider<AssociateWeekStatusPresenter> associateWeekStatusPresenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null argument shows up
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert summaryPresenterProvider != null;
    this.summaryPresenterProvider = summaryPresenterProvider;
    assert associateWeekStatusPresenterProvider != null;
    this.associateWeekStatusPresenterProvider = associateWeekStatusPresenterProvider;
  }

  @Override
  public void injectMembers(AssociateWeekStatus instance) {
    // A null instance fails here with an explicit message rather than inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members go in first, so anything BaseActivity declares is set before this class's
    // presenters.
    supertypeInjector.injectMembers(instance);
    instance.summaryPresenter = summaryPresenterProvider.get();
    instance.associateWeekStatusPresenter = associateWeekStatusPresenterProvider.get();
  }

  public static MembersInjector<AssociateWeekStatus> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SummaryPresenter> summaryPresenterProvider,
      Provider<AssociateWeekStatusPresenter> associateWeekStatusPresenterProvider) {
    return new AssociateWeekStatus_MembersInjector(
        supertypeInjector, summaryPresenterProvider, associateWeekStatusPresenterProvider);
  }
}
