/*
 * A Dagger MembersInjector for the clarification fragment. It runs the BaseFragment injector
 * first, then sets both presenter fields from their providers, in declaration order. create builds
 * one from the base injector and the two providers.
 */
package com.torvirel.cordys.inbox.fragments;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.presenters.MyCurrentTaskPresenter;
import com.torvirel.cordys.inbox.presenters.PRHeaderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeekClarificationTaskFragment_MembersInjector implements MembersInjector<SeekClarificationTaskFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PRHeaderDetailsPresenter> prHeaderDetailsPresenterProvider;
  private final Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider;

  /**
   * Each argument is checked with assert before it is stored, so a null one is caught here only
   * when the JVM runs with assertions enabled.
   */
  public SeekClarificationTaskFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<PRHeaderDetailsPresenter> prHeaderDetailsPresenterProvider, Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert prHeaderDetailsPresenterProvider != null;
    this.prHeaderDetailsPresenterProvider = prHeaderDetailsPresenterProvider;
    assert myCurrentTaskPresenterProvider != null;
    this.myCurrentTaskPresenterProvider = myCurrentTaskPresenterProvider;
  }

  @Override
  public void injectMembers(SeekClarificationTaskFragment instance) {  
    // A null target is rejected before the base injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields declared by BaseFragment are filled first, then the two presenters declared by
    // the fragment itself.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() on both providers, so whether presenter instances are reused
    // depends on how those providers are scoped.
    instance.prHeaderDetailsPresenter = prHeaderDetailsPresenterProvider.get();
    instance.myCurrentTaskPresenter = myCurrentTaskPresenterProvider.get();  
  }

  /**
   * Static factory that passes all three arguments unchanged to the constructor.
   */
  public static MembersInjector<SeekClarificationTaskFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<PRHeaderDetailsPresenter> prHeaderDetailsPresenterProvider, Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider) {  
      return new SeekClarificationTaskFragment_MembersInjector(supertypeInjector, prHeaderDetailsPresenterProvider, myCurrentTaskPresenterProvider);
  }
}
