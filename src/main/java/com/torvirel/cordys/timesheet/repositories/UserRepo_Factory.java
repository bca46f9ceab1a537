/*
 * Dagger factory producing a new UserRepo per get() call, reading the Context from its provider
 * each time; the constructor's assert rejects a null provider only when assertions are enabled.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepo_Factory implements Factory<UserRepo> {
  private final Provider<Context> contextProvider;

  public UserRepo_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepo get() {
    return new UserRepo(contextProvider.get());
  }

  public static Factory<UserRepo> create(Provider<Context> contextProvider) {
    return new UserRepo_Factory(contextProvider);
  }
}
