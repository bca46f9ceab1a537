/*
 * Assigns HomePresenter's package-visible homeView field from a HomeView provider, as a Dagger
 * MembersInjector. It sits in the same package so that it can write that field directly.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.views.HomeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<HomeView> homeViewProvider;

  public HomePresenter_MembersInjector(Provider<HomeView> homeViewProvider) {  
    assert homeViewProvider != null;
    this.homeViewProvider = homeViewProvider;
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Rejects a null target with an explicit NullPointerException and message, before the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeView = homeViewProvider.get();
  }

  public static MembersInjector<HomePresenter> create(Provider<HomeView> homeViewProvider) {  
      return new HomePresenter_MembersInjector(homeViewProvider);
  }
}
