/*
 * Fills SignUpActivity's injected field for Dagger. injectMembers first runs the BaseActivity
 * injector so inherited fields are set, then assigns the presenter from its provider. create is
 * the static factory that builds this injector.
 */
package com.torvirel.cordys.timesheet.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.presenters.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SignUpPresenter> signUpPresenterProvider;

  public SignUpActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SignUpPresenter> signUpPresenterProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null collaborator is
    // stored and fails later, on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert signUpPresenterProvider != null;
    this.signUpPresenterProvider = signUpPresenterProvider;
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // A null activity fails immediately with an explicit message instead of deep inside the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Whether this is a shared or a new presenter depends on the provider's scope.
    instance.signUpPresenter = signUpPresenterProvider.get();
  }

  public static MembersInjector<SignUpActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SignUpPresenter> signUpPresenterProvider) {
    return new SignUpActivity_MembersInjector(supertypeInjector, signUpPresenterProvider);
  }
}
