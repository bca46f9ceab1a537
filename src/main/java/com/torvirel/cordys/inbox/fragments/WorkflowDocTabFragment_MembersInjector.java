/*
 * Performs field injection for WorkflowDocTabFragment with Dagger's MembersInjector contract. The
 * fragment's own init asks the application component to inject it, which reaches injectMembers;
 * the BaseFragment members are filled first through the supertype injector, then
 * getDocumentsPresenter is taken from its provider. Instances come from the static create factory.
 */
package com.torvirel.cordys.inbox.fragments;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.presenters.GetDocumentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkflowDocTabFragment_MembersInjector
    implements MembersInjector<WorkflowDocTabFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<GetDocumentsPresenter> getDocumentsPresenterProvider;

  public WorkflowDocTabFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GetDocumentsPresenter> getDocumentsPresenterProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise null arguments are
    // stored as they are.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getDocumentsPresenterProvider != null;
    this.getDocumentsPresenterProvider = getDocumentsPresenterProvider;
  }

  @Override
  public void injectMembers(WorkflowDocTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are set first, then the fragment's own field.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether the presenter is shared depends on the
    // provider's binding.
    instance.getDocumentsPresenter = getDocumentsPresenterProvider.get();
  }

  public static MembersInjector<WorkflowDocTabFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GetDocumentsPresenter> getDocumentsPresenterProvider) {
    return new WorkflowDocTabFragment_MembersInjector(
        supertypeInjector, getDocumentsPresenterProvider);
  }
}
