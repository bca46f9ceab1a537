/*
 * A Dagger members injector for Shan. injectMembers first runs the injector for BaseActivity, then
 * assigns each of the three presenter fields from its own provider. It writes the fields directly,
 * so they must stay visible within the package. The static create method returns the same object
 * the constructor builds, taking the same four arguments.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.presenters.ApprovePresenter;
import com.torvirel.cordys.inbox.presenters.RejectPresenter;
import com.torvirel.cordys.inbox.presenters.VerifyTokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Shan_MembersInjector implements MembersInjector<Shan> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ApprovePresenter> approvePresenterProvider;
  private final Provider<RejectPresenter> rejectPresenterProvider;
  private final Provider<VerifyTokenPresenter> verifyTokenPresenterProvider;

  public Shan_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ApprovePresenter> approvePresenterProvider,
      Provider<RejectPresenter> rejectPresenterProvider,
      Provider<VerifyTokenPresenter> verifyTokenPresenterProvider) {
    // These asserts are only checked when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later, at its get() call in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert approvePresenterProvider != null;
    this.approvePresenterProvider = approvePresenterProvider;
    assert rejectPresenterProvider != null;
    this.rejectPresenterProvider = rejectPresenterProvider;
    assert verifyTokenPresenterProvider != null;
    this.verifyTokenPresenterProvider = verifyTokenPresenterProvider;
  }

  @Override
  public void injectMembers(Shan instance) {
    // Rejects a null target up front, so that neither the supertype injector nor any provider runs
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass fields, matching construction order, so
    // BaseActivity's dependencies are already set when the presenters are assigned.
    supertypeInjector.injectMembers(instance);
    // Each get() is called once per injection; whether it returns a new or a shared instance
    // depends on how the binding is scoped.
    instance.approvePresenter = approvePresenterProvider.get();
    instance.rejectPresenter = rejectPresenterProvider.get();
    instance.verifyTokenPresenter = verifyTokenPresenterProvider.get();
  }

  public static MembersInjector<Shan> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ApprovePresenter> approvePresenterProvider,
      Provider<RejectPresenter> rejectPresenterProvider,
      Provider<VerifyTokenPresenter> verifyTokenPresenterProvider) {
    return new Shan_MembersInjector(
        supertypeInjector,
        approvePresenterProvider,
        rejectPresenterProvider,
        verifyTokenPresenterProvider);
  }
}
