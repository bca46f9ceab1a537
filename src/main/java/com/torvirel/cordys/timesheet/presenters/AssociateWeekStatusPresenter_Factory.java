/*
 * Creates a fresh AssociateWeekStatusPresenter on every get call, as a Dagger Factory. It asks the
 * provider for the ApiSubmitWeek each time, so whether presenters share an interactor depends on
 * that provider's scope.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.interactors.ApiSubmitWeek;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssociateWeekStatusPresenter_Factory implements Factory<AssociateWeekStatusPresenter> {
  private final Provider<ApiSubmitWeek> apiSubmitWeekProvider;

  public AssociateWeekStatusPresenter_Factory(Provider<ApiSubmitWeek> apiSubmitWeekProvider) {
    // Checked only when assertions are enabled.
    assert apiSubmitWeekProvider != null;
    this.apiSubmitWeekProvider = apiSubmitWeekProvider;
  }

  @Override public AssociateWeekStatusPresenter get() {
    return new AssociateWeekStatusPresenter(apiSubmitWeekProvider.get());
  }

  public static Factory<AssociateWeekStatusPresenter> create(Provider<ApiSubmitWeek> apiSubmitWeekProvider) {
    return new AssociateWeekStatusPresenter_Factory(apiSubmitWeekProvider);
  }
}
