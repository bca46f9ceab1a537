/*
 * Dagger factory producing a new HolidaysRepo per get() call, reading the Context from its
 * provider each time; the constructor's assert rejects a null provider only when assertions are
 * enabled.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HolidaysRepo_Factory implements Factory<HolidaysRepo> {
  private final Provider<Context> contextProvider;

  public HolidaysRepo_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HolidaysRepo get() {
    return new HolidaysRepo(contextProvider.get());
  }

  public static Factory<HolidaysRepo> create(Provider<Context> contextProvider) {
    return new HolidaysRepo_Factory(contextProvider);
  }
}
