/*
 * Builds UserModel objects for Dagger. get() calls the @Inject constructor, then runs the members
 * injector on the result. Each call returns a new instance.
 */
package com.torvirel.cordys.timesheet.data.models;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  private final MembersInjector<UserModel> membersInjector;

  private final Provider<String> stringProvider;

  public UserModel_Factory(
      MembersInjector<UserModel> membersInjector,
      Provider<String> stringProvider) {
    // These null checks only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  @Override
  public UserModel get() {
    // Calls stringProvider.get() thirteen times, once per constructor parameter, in declaration
    // order. Whether the thirteen values differ depends entirely on the provider.
    UserModel instance = new UserModel(
      stringProvider.get(), stringProvider.get(), stringProvider.get(), stringProvider.get(), stringProvider.get(), stringProvider.get(), stringProvider.get(), stringProvider.get(), stringProvider.get(), stringProvider.get(), stringProvider.get(), stringProvider.get(), stringProvider.get());
    // Members are injected after construction, so they land on a fully built object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserModel> create(
      MembersInjector<UserModel> membersInjector,
      Provider<String> stringProvider) {
    return new UserModel_Factory(membersInjector, stringProvider);
  }
}
