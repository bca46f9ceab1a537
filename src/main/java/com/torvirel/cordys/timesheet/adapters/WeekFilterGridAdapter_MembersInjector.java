/*
 * Fills the @Inject fields of a WeekFilterGridAdapter. injectMembers throws NullPointerException
 * for a null instance. It then lets the BaseAdapter injector handle inherited members first, and
 * only after that stores an AppUser from the provider in appUser. The static create method only
 * wraps the constructor.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.AppUser;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the members of WeekFilterGridAdapter objects.
 */
public final class WeekFilterGridAdapter_MembersInjector implements MembersInjector<WeekFilterGridAdapter> {
  private final MembersInjector<BaseAdapter> supertypeInjector;
  private final Provider<AppUser> appUserProvider;

  public WeekFilterGridAdapter_MembersInjector(
      MembersInjector<BaseAdapter> supertypeInjector,
      Provider<AppUser> appUserProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appUserProvider != null;
    this.appUserProvider = appUserProvider;
  }

  @Override
  public void injectMembers(WeekFilterGridAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether this AppUser is shared or new on each call depends on how the provider is bound.
    instance.appUser = appUserProvider.get();
  }

  public static MembersInjector<WeekFilterGridAdapter> create(
      MembersInjector<BaseAdapter> supertypeInjector,
      Provider<AppUser> appUserProvider) {
    return new WeekFilterGridAdapter_MembersInjector(supertypeInjector, appUserProvider);
  }
}
