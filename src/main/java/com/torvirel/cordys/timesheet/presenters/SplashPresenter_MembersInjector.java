/*
 * Fills SplashPresenter's package-visible splashView field, as a Dagger MembersInjector. The view
 * comes from the provider anew on every injectMembers call.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.views.SplashView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<SplashView> splashViewProvider;

  public SplashPresenter_MembersInjector(Provider<SplashView> splashViewProvider) {  
    assert splashViewProvider != null;
    this.splashViewProvider = splashViewProvider;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // Fails fast on a null target with an explicit NullPointerException and message, before the
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.splashView = splashViewProvider.get();
  }

  /**
   * Static creator that returns the injector as the MembersInjector interface.
   */
  public static MembersInjector<SplashPresenter> create(Provider<SplashView> splashViewProvider) {  
      return new SplashPresenter_MembersInjector(splashViewProvider);
  }
}
