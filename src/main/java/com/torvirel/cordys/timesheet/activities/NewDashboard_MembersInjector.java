/*
 * Sets NewDashboard's injected fields. injectMembers first applies the BaseActivity injector to
 * the instance, then sets logoutPDBProcessPresenter from its provider. The constructor keeps both
 * collaborators and checks them with assert, which is active only when assertions are enabled.
 * create is a static factory that returns a new injector, and a null instance is rejected with
 * NullPointerException.
 */
package com.torvirel.cordys.timesheet.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.presenters.LogoutPDBProcessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDashboard_MembersInjector implements MembersInjector<NewDashboard> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LogoutPDBProcessPresenter> logoutPDBProcessPresenterProvider;

  public NewDashboard_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LogoutPDBProcessPresenter> logoutPDBProcessPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert logoutPDBProcessPresenterProvider != null;
    this.logoutPDBProcessPresenterProvider = logoutPDBProcessPresenterProvider;
  }

  @Override
  public void injectMembers(NewDashboard instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled first, and the subclass field after them.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether each dashboard receives a new or a shared
    // presenter depends on the provider's scope.
    instance.logoutPDBProcessPresenter = logoutPDBProcessPresenterProvider.get();
  }

  public static MembersInjector<NewDashboard> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LogoutPDBProcessPresenter> logoutPDBProcessPresenterProvider) {
    return new NewDashboard_MembersInjector(supertypeInjector, logoutPDBProcessPresenterProvider);
  }
}
