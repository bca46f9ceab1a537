/*
 * Produces a new LogoutPDBProcessPresenter per get call, as a Dagger Factory. The interactor is
 * fetched from the provider at each call.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.interactors.LogoutPDBProcess;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutPDBProcessPresenter_Factory implements Factory<LogoutPDBProcessPresenter> {
  private final Provider<LogoutPDBProcess> logoutPDBProcessProvider;

  public LogoutPDBProcessPresenter_Factory(Provider<LogoutPDBProcess> logoutPDBProcessProvider) {
    // This check is skipped unless assertions are enabled, so a null provider fails only when get
    // dereferences it.
    assert logoutPDBProcessProvider != null;
    this.logoutPDBProcessProvider = logoutPDBProcessProvider;
  }

  @Override public LogoutPDBProcessPresenter get() {
    return new LogoutPDBProcessPresenter(logoutPDBProcessProvider.get());
  }

  public static Factory<LogoutPDBProcessPresenter> create(Provider<LogoutPDBProcess> logoutPDBProcessProvider) {
    return new LogoutPDBProcessPresenter_Factory(logoutPDBProcessProvider);
  }
}
