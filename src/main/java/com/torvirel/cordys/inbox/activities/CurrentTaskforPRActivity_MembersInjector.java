/*
 * Fills CurrentTaskforPRActivity's two @Inject presenter fields from Dagger providers.
 * injectMembers first lets the BaseActivity injector fill the inherited fields, then takes one
 * value from each provider, and create is a static factory for the same constructor.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.presenters.MyCurrentTaskPresenter;
import com.torvirel.cordys.inbox.presenters.PRHeaderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentTaskforPRActivity_MembersInjector implements MembersInjector<CurrentTaskforPRActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PRHeaderDetailsPresenter> prHeaderDetailsPresenterProvider;
  private final Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider;

  public CurrentTaskforPRActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PRHeaderDetailsPresenter> prHeaderDetailsPresenterProvider,
      Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider) {
    // Java asserts run only when assertions are enabled, so a null provider may otherwise be
    // stored without an error.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert prHeaderDetailsPresenterProvider != null;
    this.prHeaderDetailsPresenterProvider = prHeaderDetailsPresenterProvider;
    assert myCurrentTaskPresenterProvider != null;
    this.myCurrentTaskPresenterProvider = myCurrentTaskPresenterProvider;
  }

  @Override
  public void injectMembers(CurrentTaskforPRActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each injection takes a fresh get() from the provider; whether that gives a new presenter or
    // a shared one depends on the provider's binding.
    instance.prHeaderDetailsPresenter = prHeaderDetailsPresenterProvider.get();
    instance.myCurrentTaskPresenter = myCurrentTaskPresenterProvider.get();
  }

  public static MembersInjector<CurrentTaskforPRActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PRHeaderDetailsPresenter> prHeaderDetailsPresenterProvider,
      Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider) {
    return new CurrentTaskforPRActivity_MembersInjector(
        supertypeInjector, prHeaderDetailsPresenterProvider, myCurrentTaskPresenterProvider);
  }
}
