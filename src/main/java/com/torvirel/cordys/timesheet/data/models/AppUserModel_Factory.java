/*
 * Creates AppUserModel objects for Dagger: each get() pulls a name from the String provider,
 * builds a new instance with it and passes that instance to the members injector before handing it
 * out.
 */
package com.torvirel.cordys.timesheet.data.models;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUserModel_Factory implements Factory<AppUserModel> {
  private final MembersInjector<AppUserModel> membersInjector;
  private final Provider<String> nameProvider;

  public AppUserModel_Factory(MembersInjector<AppUserModel> membersInjector, Provider<String> nameProvider) {
    // These null checks only take effect when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert nameProvider != null;
    this.nameProvider = nameProvider;
  }

  @Override
  public AppUserModel get() {
    AppUserModel instance = new AppUserModel(nameProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AppUserModel> create(MembersInjector<AppUserModel> membersInjector, Provider<String> nameProvider) {
    return new AppUserModel_Factory(membersInjector, nameProvider);
  }
}
