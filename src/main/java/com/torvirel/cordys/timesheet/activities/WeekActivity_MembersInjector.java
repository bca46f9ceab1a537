/*
 * Fills a WeekActivity's injectable fields. The BaseActivity members go first, through the
 * supertype injector, and then the three presenter fields, each taken from its own Provider.
 * Instances come from create or the constructor, and until injectMembers runs, the presenter
 * fields keep whatever they held before.
 */
package com.torvirel.cordys.timesheet.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.presenters.GetHolidayListPresenter;
import com.torvirel.cordys.timesheet.presenters.WeekPresenter;
import com.torvirel.cordys.timesheet.presenters.WeekSubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekActivity_MembersInjector implements MembersInjector<WeekActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WeekSubmitPresenter> weekSubmitPresenterProvider;
  private final Provider<WeekPresenter> weekPresenterProvider;
  private final Provider<GetHolidayListPresenter> holidayListPresenterProvider;

  public WeekActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WeekSubmitPresenter> weekSubmitPresenterProvider,
      Provider<WeekPresenter> weekPresenterProvider,
      Provider<GetHolidayListPresenter> holidayListPresenterProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and its first get() call throws NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert weekSubmitPresenterProvider != null;
    this.weekSubmitPresenterProvider = weekSubmitPresenterProvider;
    assert weekPresenterProvider != null;
    this.weekPresenterProvider = weekPresenterProvider;
    assert holidayListPresenterProvider != null;
    this.holidayListPresenterProvider = holidayListPresenterProvider;
  }

  @Override
  public void injectMembers(WeekActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are set before the subclass fields, and each get() asks its provider for
    // an instance at the moment of injection.
    supertypeInjector.injectMembers(instance);
    instance.weekSubmitPresenter = weekSubmitPresenterProvider.get();
    instance.weekPresenter = weekPresenterProvider.get();
    instance.holidayListPresenter = holidayListPresenterProvider.get();
  }

  /**
   * Static factory that does the same as the constructor, taking the four arguments in the same
   * order.
   */
  public static MembersInjector<WeekActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WeekSubmitPresenter> weekSubmitPresenterProvider,
      Provider<WeekPresenter> weekPresenterProvider,
      Provider<GetHolidayListPresenter> holidayListPresenterProvider) {
    return new WeekActivity_MembersInjector(supertypeInjector, weekSubmitPresenterProvider, weekPresenterProvider, holidayListPresenterProvider);
  }
}
