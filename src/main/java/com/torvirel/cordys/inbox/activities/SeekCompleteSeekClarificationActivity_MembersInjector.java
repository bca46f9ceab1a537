/*
 * Fills the dependency fields of a SeekCompleteSeekClarificationActivity using Dagger's
 * MembersInjector contract. injectMembers lets the BaseActivity injector fill the inherited
 * members first. It then assigns the advice, complete-clarification and submit-clarification
 * presenters from their providers. Each call asks every provider again, so any sharing of
 * presenters comes from the providers' scope.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.presenters.CompleteSeekClarificationPresenter;
import com.torvirel.cordys.inbox.presenters.GetPrAdvicePresenter;
import com.torvirel.cordys.inbox.presenters.SubmitSeekClarificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeekCompleteSeekClarificationActivity_MembersInjector implements MembersInjector<SeekCompleteSeekClarificationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GetPrAdvicePresenter> getPrAdvicePresenterProvider;
  private final Provider<CompleteSeekClarificationPresenter> completeSeekClarificationPresenterProvider;
  private final Provider<SubmitSeekClarificationPresenter> submitSeekClarificationPresenterProvider;

  public SeekCompleteSeekClarificationActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetPrAdvicePresenter> getPrAdvicePresenterProvider,
      Provider<CompleteSeekClarificationPresenter> completeSeekClarificationPresenterProvider,
      Provider<SubmitSeekClarificationPresenter> submitSeekClarificationPresenterProvider) {
    // These asserts are checked only with assertions enabled; otherwise a null provider is kept
    // and fails on its first get() in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getPrAdvicePresenterProvider != null;
    this.getPrAdvicePresenterProvider = getPrAdvicePresenterProvider;
    assert completeSeekClarificationPresenterProvider != null;
    this.completeSeekClarificationPresenterProvider = completeSeekClarificationPresenterProvider;
    assert submitSeekClarificationPresenterProvider != null;
    this.submitSeekClarificationPresenterProvider = submitSeekClarificationPresenterProvider;
  }

  /**
   * Rejects a null target before any injection, then fills base members before the three
   * presenters so the order follows the class hierarchy.
   */
  @Override
  public void injectMembers(SeekCompleteSeekClarificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.getPrAdvicePresenter = getPrAdvicePresenterProvider.get();
    instance.completeSeekClarificationPresenter = completeSeekClarificationPresenterProvider.get();
    instance.submitSeekClarificationPresenter = submitSeekClarificationPresenterProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor, returned as the MembersInjector
   * interface type.
   */
  public static MembersInjector<SeekCompleteSeekClarificationActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetPrAdvicePresenter> getPrAdvicePresenterProvider,
      Provider<CompleteSeekClarificationPresenter> completeSeekClarificationPresenterProvider,
      Provider<SubmitSeekClarificationPresenter> submitSeekClarificationPresenterProvider) {  
      return new SeekCompleteSeekClarificationActivity_MembersInjector(supertypeInjector, getPrAdvicePresenterProvider, completeSeekClarificationPresenterProvider, submitSeekClarificationPresenterProvider);
  }
}
