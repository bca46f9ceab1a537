/*
 * Sets the presenter field of ClarificationTabFragment: injectMembers runs the BaseFragment
 * injector first, then assigns a value taken from the Provider. The static create method only
 * wraps the constructor.
 */
package com.torvirel.cordys.inbox.fragments;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.presenters.GetSeekClarificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClarificationTabFragment_MembersInjector implements MembersInjector<ClarificationTabFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<GetSeekClarificationPresenter> getSeekClarificationPresenterProvider;

  public ClarificationTabFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GetSeekClarificationPresenter> getSeekClarificationPresenterProvider) {
    // These null checks take effect only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getSeekClarificationPresenterProvider != null;
    this.getSeekClarificationPresenterProvider = getSeekClarificationPresenterProvider;
  }

  @Override
  public void injectMembers(ClarificationTabFragment instance) {
    // Fails fast on a null fragment, before the supertype injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseFragment members are injected before the fragment's own field.
    supertypeInjector.injectMembers(instance);
    instance.getSeekClarificationPresenter = getSeekClarificationPresenterProvider.get();
  }

  public static MembersInjector<ClarificationTabFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GetSeekClarificationPresenter> getSeekClarificationPresenterProvider) {
    return new ClarificationTabFragment_MembersInjector(
        supertypeInjector, getSeekClarificationPresenterProvider);
  }
}
