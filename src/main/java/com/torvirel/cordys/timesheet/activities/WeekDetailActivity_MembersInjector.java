/*
 * Injects a WeekDetailActivity: the BaseActivity members first, through the supertype injector,
 * then the weekDetailPresenter field from its provider, whose get() runs on each injection.
 */
package com.torvirel.cordys.timesheet.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.presenters.WeekDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekDetailActivity_MembersInjector implements MembersInjector<WeekDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WeekDetailPresenter> weekDetailPresenterProvider;

  public WeekDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WeekDetailPresenter> weekDetailPresenterProvider) {
    // These null checks apply only when assertions are enabled; otherwise a null argument is
    // stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert weekDetailPresenterProvider != null;
    this.weekDetailPresenterProvider = weekDetailPresenterProvider;
  }

  @Override
  public void injectMembers(WeekDetailActivity instance) {
    // A null target fails at once, before the supertype injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first, so BaseActivity members are set before the presenter field
    // is assigned.
    supertypeInjector.injectMembers(instance);
    instance.weekDetailPresenter = weekDetailPresenterProvider.get();
  }

  public static MembersInjector<WeekDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WeekDetailPresenter> weekDetailPresenterProvider) {
    return new WeekDetailActivity_MembersInjector(supertypeInjector, weekDetailPresenterProvider);
  }
}
