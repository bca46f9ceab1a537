/*
 * Dagger factory that builds a fresh ActivitiesRepo on each get() call, taking the Context from
 * the supplied provider at that moment rather than at construction.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesRepo_Factory implements Factory<ActivitiesRepo> {
  private final Provider<Context> contextProvider;

  public ActivitiesRepo_Factory(Provider<Context> contextProvider) {
    // Rejects a null provider only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivitiesRepo get() {
    return new ActivitiesRepo(contextProvider.get());
  }

  public static Factory<ActivitiesRepo> create(Provider<Context> contextProvider) {
    return new ActivitiesRepo_Factory(contextProvider);
  }
}
