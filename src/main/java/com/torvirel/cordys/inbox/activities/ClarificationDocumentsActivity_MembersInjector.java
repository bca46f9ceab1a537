/*
 * Fills the injected members of ClarificationDocumentsActivity. The BaseActivity injector runs
 * first, and then the presenter field is set from its Provider. create is a factory that wraps the
 * two dependencies.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.presenters.GetSeekClarificationDocDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClarificationDocumentsActivity_MembersInjector
    implements MembersInjector<ClarificationDocumentsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GetSeekClarificationDocDetailsPresenter>
      getSeekClarificationDocDetailsPresenterProvider;

  public ClarificationDocumentsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetSeekClarificationDocDetailsPresenter>
          getSeekClarificationDocDetailsPresenterProvider) {
    // These assertions take effect only when the runtime enables assertions, so a null argument is
    // not always rejected here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getSeekClarificationDocDetailsPresenterProvider != null;
    this.getSeekClarificationDocDetailsPresenterProvider =
        getSeekClarificationDocDetailsPresenterProvider;
  }

  @Override
  public void injectMembers(ClarificationDocumentsActivity instance) {
    // A null target fails at once with a clear message instead of failing later inside the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own field, matching the order of
    // construction.
    supertypeInjector.injectMembers(instance);
    // Calls Provider.get on every injection, so whether instances are shared depends on how the
    // presenter is bound.
    instance.getSeekClarificationDocDetailsPresenter =
        getSeekClarificationDocDetailsPresenterProvider.get();
  }

  public static MembersInjector<ClarificationDocumentsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetSeekClarificationDocDetailsPresenter>
          getSeekClarificationDocDetailsPresenterProvider) {
    return new ClarificationDocumentsActivity_MembersInjector(
        supertypeInjector, getSeekClarificationDocDetailsPresenterProvider);
  }
}
