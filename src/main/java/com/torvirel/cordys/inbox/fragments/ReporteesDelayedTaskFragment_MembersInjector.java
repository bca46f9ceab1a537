/*
 * A Dagger MembersInjector for the escalated-task fragment. It fills the fields BaseFragment
 * declares first, then sets the presenter field from its provider. create builds one from the base
 * injector and that provider.
 */
package com.torvirel.cordys.inbox.fragments;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.presenters.GetEscalatedTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReporteesDelayedTaskFragment_MembersInjector implements MembersInjector<ReporteesDelayedTaskFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<GetEscalatedTaskPresenter> getEscalatedTaskPresenterProvider;

  /**
   * Both arguments are checked with assert, so a null provider is caught here only when the JVM
   * runs with assertions enabled.
   */
  public ReporteesDelayedTaskFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<GetEscalatedTaskPresenter> getEscalatedTaskPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getEscalatedTaskPresenterProvider != null;
    this.getEscalatedTaskPresenterProvider = getEscalatedTaskPresenterProvider;
  }

  @Override
  public void injectMembers(ReporteesDelayedTaskFragment instance) {  
    // A null target is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields declared by BaseFragment are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // A fresh get() is made on each injection, so whether instances are shared depends on the
    // provider's scope.
    instance.getEscalatedTaskPresenter = getEscalatedTaskPresenterProvider.get();  
  }

  /**
   * Static factory that passes both arguments straight to the constructor.
   */
  public static MembersInjector<ReporteesDelayedTaskFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<GetEscalatedTaskPresenter> getEscalatedTaskPresenterProvider) {  
      return new ReporteesDelayedTaskFragment_MembersInjector(supertypeInjector, getEscalatedTaskPresenterProvider);
  }
}
