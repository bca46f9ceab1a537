/*
 * Builds a UserCloudModelImpl for a Dagger graph: the graph hands in a Context provider and a
 * UserRepo provider, and each get() call pulls one value from each and constructs a fresh
 * instance.
 */
package com.torvirel.cordys.timesheet.api.models;

import android.content.Context;

import com.torvirel.cordys.timesheet.repositories.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCloudModelImpl_Factory implements Factory<UserCloudModelImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<UserRepo> userRepoProvider;

  public UserCloudModelImpl_Factory(Provider<Context> contextProvider, Provider<UserRepo> userRepoProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public UserCloudModelImpl get() {
    // There is no caching, so two calls give two separate objects unless the providers themselves
    // return shared values.
    return new UserCloudModelImpl(contextProvider.get(), userRepoProvider.get());
  }

  public static Factory<UserCloudModelImpl> create(Provider<Context> contextProvider, Provider<UserRepo> userRepoProvider) {
    return new UserCloudModelImpl_Factory(contextProvider, userRepoProvider);
  }
}
