/*
 * A Dagger members injector for SignatureStatusActivity. injectMembers runs the BaseActivity
 * injector, then sets getRemarksHistoryPresenter from its provider by direct field access. The
 * static create method wraps the constructor with the same two arguments.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.presenters.GetRemarksHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureStatusActivity_MembersInjector implements MembersInjector<SignatureStatusActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GetRemarksHistoryPresenter> getRemarksHistoryPresenterProvider;

  public SignatureStatusActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetRemarksHistoryPresenter> getRemarksHistoryPresenterProvider) {
    // The asserts only take effect with JVM assertions enabled; otherwise a null provider fails
    // later, when get() is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getRemarksHistoryPresenterProvider != null;
    this.getRemarksHistoryPresenterProvider = getRemarksHistoryPresenterProvider;
  }

  @Override
  public void injectMembers(SignatureStatusActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so BaseActivity members are set before the presenter field.
    supertypeInjector.injectMembers(instance);
    instance.getRemarksHistoryPresenter = getRemarksHistoryPresenterProvider.get();
  }

  public static MembersInjector<SignatureStatusActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetRemarksHistoryPresenter> getRemarksHistoryPresenterProvider) {
    return new SignatureStatusActivity_MembersInjector(
        supertypeInjector, getRemarksHistoryPresenterProvider);
  }
}
