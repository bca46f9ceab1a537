/*
 * Dagger factory that builds a new WeekTimeSheetRepo from the provider's Context on each get()
 * call; the constructor's assert rejects a null provider only when assertions are enabled.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekTimeSheetRepo_Factory implements Factory<WeekTimeSheetRepo> {
  private final Provider<Context> contextProvider;

  public WeekTimeSheetRepo_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WeekTimeSheetRepo get() {
    return new WeekTimeSheetRepo(contextProvider.get());
  }

  public static Factory<WeekTimeSheetRepo> create(Provider<Context> contextProvider) {
    return new WeekTimeSheetRepo_Factory(contextProvider);
  }
}
