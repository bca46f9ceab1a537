/*
 * Dagger factory for WeekFilterGridAdapter. get() calls the @Inject constructor with a context
 * from the provider, then hands the new instance to the members injector, which fills appUser. The
 * asserts check the two dependencies only when Java assertions are enabled. create is just a
 * static wrapper around the constructor.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating WeekFilterGridAdapter objects.
 */
public final class WeekFilterGridAdapter_Factory implements Factory<WeekFilterGridAdapter> {
  private final MembersInjector<WeekFilterGridAdapter> membersInjector;
  private final Provider<Context> mContextProvider;

  public WeekFilterGridAdapter_Factory(
      MembersInjector<WeekFilterGridAdapter> membersInjector,
      Provider<Context> mContextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public WeekFilterGridAdapter get() {
    // Every call builds a new adapter; nothing is cached between calls.
    WeekFilterGridAdapter instance = new WeekFilterGridAdapter(mContextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WeekFilterGridAdapter> create(
      MembersInjector<WeekFilterGridAdapter> membersInjector,
      Provider<Context> mContextProvider) {
    return new WeekFilterGridAdapter_Factory(membersInjector, mContextProvider);
  }
}
