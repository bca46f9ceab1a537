/*
 * Supplies HomeGridAdapter instances for dependency injection. Each get builds one adapter from
 * the context provider, then runs the members injector on it before returning it.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeGridAdapter_Factory implements Factory<HomeGridAdapter> {
  private final MembersInjector<HomeGridAdapter> membersInjector;
  private final Provider<Context> mContextProvider;

  public HomeGridAdapter_Factory(
      MembersInjector<HomeGridAdapter> membersInjector,
      Provider<Context> mContextProvider) {  
    // These assert checks run only when assertions are enabled; otherwise a null argument is
    // stored as it is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public HomeGridAdapter get() {  
    // A new adapter is built on every call, and nothing is cached.
    HomeGridAdapter instance = new HomeGridAdapter(mContextProvider.get());  
    membersInjector.injectMembers(instance);  
    return instance;
  }

  public static Factory<HomeGridAdapter> create(
      MembersInjector<HomeGridAdapter> membersInjector,
      Provider<Context> mContextProvider) {  
    return new HomeGridAdapter_Factory(membersInjector, mContextProvider);
  }
}
