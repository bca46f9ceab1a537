/*
 * Dagger members injector for ClarificationTaskforPRActivity. injectMembers rejects a null target,
 * runs the BaseActivity injector, and then sets prHeaderDetailsPresenter and
 * myCurrentTaskPresenter from their providers. It asks each provider once per call. create builds
 * the same injector as the constructor.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.presenters.MyCurrentTaskPresenter;
import com.torvirel.cordys.inbox.presenters.PRHeaderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClarificationTaskforPRActivity_MembersInjector
    implements MembersInjector<ClarificationTaskforPRActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PRHeaderDetailsPresenter> prHeaderDetailsPresenterProvider;
  private final Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider;

  public ClarificationTaskforPRActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PRHeaderDetailsPresenter> prHeaderDetailsPresenterProvider,
      Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider) {
    // These checks apply only when Java assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException when injectMembers calls get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert prHeaderDetailsPresenterProvider != null;
    this.prHeaderDetailsPresenterProvider = prHeaderDetailsPresenterProvider;
    assert myCurrentTaskPresenterProvider != null;
    this.myCurrentTaskPresenterProvider = myCurrentTaskPresenterProvider;
  }

  @Override
  public void injectMembers(ClarificationTaskforPRActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are filled before the two presenter fields, in the same order as the other
    // activity's injector.
    supertypeInjector.injectMembers(instance);
    instance.prHeaderDetailsPresenter = prHeaderDetailsPresenterProvider.get();
    instance.myCurrentTaskPresenter = myCurrentTaskPresenterProvider.get();
  }

  public static MembersInjector<ClarificationTaskforPRActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PRHeaderDetailsPresenter> prHeaderDetailsPresenterProvider,
      Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider) {
    return new ClarificationTaskforPRActivity_MembersInjector(supertypeInjector, prHeaderDetailsPresenterProvider, myCurrentTaskPresenterProvider);
  }
}
