/*
 * Dagger factory producing a new AppUserRepo per get() call, reading the Context from its provider
 * each time; the constructor's assert rejects a null provider only when assertions are enabled.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUserRepo_Factory implements Factory<AppUserRepo> {
  private final Provider<Context> contextProvider;

  public AppUserRepo_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUserRepo get() {
    return new AppUserRepo(contextProvider.get());
  }

  public static Factory<AppUserRepo> create(Provider<Context> contextProvider) {
    return new AppUserRepo_Factory(contextProvider);
  }
}
