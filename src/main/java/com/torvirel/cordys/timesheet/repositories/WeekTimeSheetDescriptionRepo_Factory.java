/*
 * Dagger factory producing a new WeekTimeSheetDescriptionRepo on each get() call, reading the
 * Context from its provider at that moment; the constructor's assert rejects a null provider only
 * when assertions are enabled.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekTimeSheetDescriptionRepo_Factory implements Factory<WeekTimeSheetDescriptionRepo> {
  private final Provider<Context> contextProvider;

  public WeekTimeSheetDescriptionRepo_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WeekTimeSheetDescriptionRepo get() {
    return new WeekTimeSheetDescriptionRepo(contextProvider.get());
  }

  public static Factory<WeekTimeSheetDescriptionRepo> create(Provider<Context> contextProvider) {
    return new WeekTimeSheetDescriptionRepo_Factory(contextProvider);
  }
}
