/*
 * Dagger members injector that fills the @Inject field CompletedTaskFragment declares, after first
 * letting the BaseFragment injector fill the inherited ones. create builds it from the supertype
 * injector and the presenter provider, and injectMembers rejects a null fragment before writing
 * any field.
 */
package com.torvirel.cordys.inbox.fragments;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.presenters.GetCompletedTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedTaskFragment_MembersInjector implements MembersInjector<CompletedTaskFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<GetCompletedTaskPresenter> getCompletedTaskPresenterProvider;

  public CompletedTaskFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GetCompletedTaskPresenter> getCompletedTaskPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails at
    // the first injection instead.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getCompletedTaskPresenterProvider != null;
    this.getCompletedTaskPresenterProvider = getCompletedTaskPresenterProvider;
  }

  @Override
  public void injectMembers(CompletedTaskFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, so whether fragments share one presenter
    // depends on how the provider is scoped.
    instance.getCompletedTaskPresenter = getCompletedTaskPresenterProvider.get();
  }

  public static MembersInjector<CompletedTaskFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GetCompletedTaskPresenter> getCompletedTaskPresenterProvider) {
    return new CompletedTaskFragment_MembersInjector(
        supertypeInjector, getCompletedTaskPresenterProvider);
  }
}
