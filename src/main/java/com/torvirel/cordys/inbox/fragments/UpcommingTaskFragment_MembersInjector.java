/*
 * A Dagger MembersInjector for the upcoming-task fragment. It injects the BaseFragment fields
 * first, then sets the presenter field from its provider. create builds one from the base injector
 * and that provider.
 */
package com.torvirel.cordys.inbox.fragments;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.presenters.UpcomingTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcommingTaskFragment_MembersInjector implements MembersInjector<UpcommingTaskFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UpcomingTaskPresenter> upcomingTaskPresenterProvider;

  /**
   * Both arguments are checked with assert, so a null is caught here only when the JVM runs with
   * assertions enabled.
   */
  public UpcommingTaskFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<UpcomingTaskPresenter> upcomingTaskPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert upcomingTaskPresenterProvider != null;
    this.upcomingTaskPresenterProvider = upcomingTaskPresenterProvider;
  }

  @Override
  public void injectMembers(UpcommingTaskFragment instance) {  
    // A null target is rejected before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are filled before this class's own presenter field.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get(), so whether the presenter is shared depends on the provider's
    // scope.
    instance.upcomingTaskPresenter = upcomingTaskPresenterProvider.get();  
  }

  /**
   * Static factory that passes both arguments straight to the constructor.
   */
  public static MembersInjector<UpcommingTaskFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<UpcomingTaskPresenter> upcomingTaskPresenterProvider) {  
      return new UpcommingTaskFragment_MembersInjector(supertypeInjector, upcomingTaskPresenterProvider);
  }
}
