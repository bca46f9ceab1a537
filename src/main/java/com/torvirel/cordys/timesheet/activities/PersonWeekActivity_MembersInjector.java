/*
 * Dagger members injector for PersonWeekActivity: it runs the BaseActivity injector first, then
 * fills the four presenter fields from their providers.
 */
package com.torvirel.cordys.timesheet.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.presenters.AssociateWeekStatusPresenter;
import com.torvirel.cordys.timesheet.presenters.GetHolidayListPresenter;
import com.torvirel.cordys.timesheet.presenters.PersonWeekPresenter;
import com.torvirel.cordys.timesheet.presenters.WeekSubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonWeekActivity_MembersInjector implements MembersInjector<PersonWeekActivity> {
  /**
   * Holds the base-class injector and one provider per injected presenter field, all fixed at
   * construction.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WeekSubmitPresenter> weekSubmitPresenterProvider;
  private final Provider<PersonWeekPresenter> personWeekPresenterProvider;
  private final Provider<AssociateWeekStatusPresenter> associateWeekStatusPresenterProvider;
  private final Provider<GetHolidayListPresenter> holidayListPresenterProvider;

  public PersonWeekActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WeekSubmitPresenter> weekSubmitPresenterProvider,
      Provider<PersonWeekPresenter> personWeekPresenterProvider,
      Provider<AssociateWeekStatusPresenter> associateWeekStatusPresenterProvider,
      Provider<GetHolidayListPresenter> holidayListPresenterProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails only when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert weekSubmitPresenterProvider != null;
    this.weekSubmitPresenterProvider = weekSubmitPresenterProvider;
    assert personWeekPresenterProvider != null;
    this.personWeekPresenterProvider = personWeekPresenterProvider;
    assert associateWeekStatusPresenterProvider != null;
    this.associateWeekStatusPresenterProvider = associateWeekStatusPresenterProvider;
    assert holidayListPresenterProvider != null;
    this.holidayListPresenterProvider = holidayListPresenterProvider;
  }

  /**
   * Base-class fields are injected before the subclass fields. Each provider's get() decides
   * whether a new or a shared presenter instance is assigned.
   */
  @Override
  public void injectMembers(PersonWeekActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.weekSubmitPresenter = weekSubmitPresenterProvider.get();
    instance.personWeekPresenter = personWeekPresenterProvider.get();
    instance.associateWeekStatusPresenter = associateWeekStatusPresenterProvider.get();
    instance.holidayListPresenter = holidayListPresenterProvider.get();
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<PersonWeekActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WeekSubmitPresenter> weekSubmitPresenterProvider,
      Provider<PersonWeekPresenter> personWeekPresenterProvider,
      Provider<AssociateWeekStatusPresenter> associateWeekStatusPresenterProvider,
      Provider<GetHolidayListPresenter> holidayListPresenterProvider) {
    return new PersonWeekActivity_MembersInjector(
        supertypeInjector,
        weekSubmitPresenterProvider,
        personWeekPresenterProvider,
        associateWeekStatusPresenterProvider,
        holidayListPresenterProvider);
  }
}
