/*
 * Dagger factory producing a new LocationRepo per get() call, reading the Context from its
 * provider each time; the constructor's assert rejects a null provider only when assertions are
 * enabled.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepo_Factory implements Factory<LocationRepo> {
  private final Provider<Context> contextProvider;

  public LocationRepo_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRepo get() {
    return new LocationRepo(contextProvider.get());
  }

  public static Factory<LocationRepo> create(Provider<Context> contextProvider) {
    return new LocationRepo_Factory(contextProvider);
  }
}
