/*
 * Fills the injected members of a LineItemsActivity through Dagger's MembersInjector.
 * injectMembers first lets the BaseActivity injector set the inherited fields, then sets
 * getLineItemsPresenter from its provider. create is a static factory that does the same as the
 * constructor.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.presenters.GetLineItemsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineItemsActivity_MembersInjector
    implements MembersInjector<LineItemsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GetLineItemsPresenter> getLineItemsPresenterProvider;

  public LineItemsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetLineItemsPresenter> getLineItemsPresenterProvider) {
    // These checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getLineItemsPresenterProvider != null;
    this.getLineItemsPresenterProvider = getLineItemsPresenterProvider;
  }

  @Override
  public void injectMembers(LineItemsActivity instance) {
    // A null instance is rejected before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members go first, so the presenter is set on an activity whose base fields
    // are already filled.
    supertypeInjector.injectMembers(instance);
    // Calls get() once per injection; whether the presenter is shared depends on how the provider
    // is bound.
    instance.getLineItemsPresenter = getLineItemsPresenterProvider.get();
  }

  public static MembersInjector<LineItemsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetLineItemsPresenter> getLineItemsPresenterProvider) {
    return new LineItemsActivity_MembersInjector(supertypeInjector, getLineItemsPresenterProvider);
  }
}
