/*
 * Dagger factory for WeekTimeSheetSummaryRepo. get() asks the Context provider for a Context and
 * constructs a new repo on each call, keeping no instance, so each injection gets its own repo.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekTimeSheetSummaryRepo_Factory implements Factory<WeekTimeSheetSummaryRepo> {
  private final Provider<Context> contextProvider;

  public WeekTimeSheetSummaryRepo_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WeekTimeSheetSummaryRepo get() {  
    return new WeekTimeSheetSummaryRepo(contextProvider.get());
  }

  public static Factory<WeekTimeSheetSummaryRepo> create(Provider<Context> contextProvider) {  
    return new WeekTimeSheetSummaryRepo_Factory(contextProvider);
  }
}
