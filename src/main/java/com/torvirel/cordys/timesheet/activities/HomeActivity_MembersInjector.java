/*
 * Dagger members injector for HomeActivity: injectMembers runs the BaseActivity injector, then
 * sets logoutPDBProcessPresenter from its provider, calling get once per injection; create is a
 * static shortcut for the constructor.
 */
package com.torvirel.cordys.timesheet.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.presenters.LogoutPDBProcessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LogoutPDBProcessPresenter> logoutPDBProcessPresenterProvider;

  public HomeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LogoutPDBProcessPresenter> logoutPDBProcessPresenterProvider) {
    // The asserts check only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert logoutPDBProcessPresenterProvider != null;
    this.logoutPDBProcessPresenterProvider = logoutPDBProcessPresenterProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null instance is rejected with an explicit NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before this class's presenter.
    supertypeInjector.injectMembers(instance);
    instance.logoutPDBProcessPresenter = logoutPDBProcessPresenterProvider.get();
  }

  public static MembersInjector<HomeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LogoutPDBProcessPresenter> logoutPDBProcessPresenterProvider) {
    return new HomeActivity_MembersInjector(supertypeInjector, logoutPDBProcessPresenterProvider);
  }
}
