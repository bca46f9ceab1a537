/*
 * A Dagger members injector for UserPickSeekClarificationActivity. injectMembers runs the
 * BaseActivity injector, then assigns both presenter fields from their providers by direct field
 * access. For this reason the fields must stay visible within the package. The static create
 * method wraps the constructor with the same three arguments.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.presenters.GetPrAdvicePresenter;
import com.torvirel.cordys.inbox.presenters.VerifyTokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPickSeekClarificationActivity_MembersInjector
    implements MembersInjector<UserPickSeekClarificationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GetPrAdvicePresenter> getPrAdvicePresenterProvider;
  private final Provider<VerifyTokenPresenter> verifyTokenPresenterProvider;

  public UserPickSeekClarificationActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetPrAdvicePresenter> getPrAdvicePresenterProvider,
      Provider<VerifyTokenPresenter> verifyTokenPresenterProvider) {
    // These asserts only take effect with JVM assertions enabled; otherwise a null provider
    // surfaces later, as a NullPointerException at get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getPrAdvicePresenterProvider != null;
    this.getPrAdvicePresenterProvider = getPrAdvicePresenterProvider;
    assert verifyTokenPresenterProvider != null;
    this.verifyTokenPresenterProvider = verifyTokenPresenterProvider;
  }

  @Override
  public void injectMembers(UserPickSeekClarificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs first, so BaseActivity members are ready before the subclass
    // fields are set.
    supertypeInjector.injectMembers(instance);
    // Each provider is asked once per injection; scoping decides whether the returned instance is
    // shared.
    instance.getPrAdvicePresenter = getPrAdvicePresenterProvider.get();
    instance.verifyTokenPresenter = verifyTokenPresenterProvider.get();
  }

  public static MembersInjector<UserPickSeekClarificationActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetPrAdvicePresenter> getPrAdvicePresenterProvider,
      Provider<VerifyTokenPresenter> verifyTokenPresenterProvider) {
    return new UserPickSeekClarificationActivity_MembersInjector(
        supertypeInjector, getPrAdvicePresenterProvider, verifyTokenPresenterProvider);
  }
}
