/*
 * Dagger members injector that fills CurrentTaskFragment's two @Inject presenter fields after the
 * BaseFragment injector has filled the inherited ones. The constructor and create take the
 * supertype injector plus one provider per field. injectMembers applies them in a fixed order:
 * supertype first, then the header-details presenter, then the current-task presenter. A null
 * fragment is rejected with a NullPointerException before any field is written.
 */
package com.torvirel.cordys.inbox.fragments;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.presenters.MyCurrentTaskPresenter;
import com.torvirel.cordys.inbox.presenters.PRHeaderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentTaskFragment_MembersInjector implements MembersInjector<CurrentTaskFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PRHeaderDetailsPresenter> prHeaderDetailsPresenterProvider;
  private final Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider;

  public CurrentTaskFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<PRHeaderDetailsPresenter> prHeaderDetailsPresenterProvider,
      Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // only when injectMembers first calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert prHeaderDetailsPresenterProvider != null;
    this.prHeaderDetailsPresenterProvider = prHeaderDetailsPresenterProvider;
    assert myCurrentTaskPresenterProvider != null;
    this.myCurrentTaskPresenterProvider = myCurrentTaskPresenterProvider;
  }

  @Override
  public void injectMembers(CurrentTaskFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each provider is asked on every injection, so whether fragments get a fresh or a shared
    // presenter depends on how that provider is scoped.
    instance.prHeaderDetailsPresenter = prHeaderDetailsPresenterProvider.get();
    instance.myCurrentTaskPresenter = myCurrentTaskPresenterProvider.get();
  }

  public static MembersInjector<CurrentTaskFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<PRHeaderDetailsPresenter> prHeaderDetailsPresenterProvider,
      Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider) {
    return new CurrentTaskFragment_MembersInjector(
        supertypeInjector, prHeaderDetailsPresenterProvider, myCurrentTaskPresenterProvider);
  }
}
