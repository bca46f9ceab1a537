/*
 * Dagger members injector for ClarificationTaskActivity. It keeps one injector for the members
 * BaseActivity declares and one provider per presenter. injectMembers rejects a null target, runs
 * the BaseActivity injector, and then assigns completeSeekClarificationPresenter and
 * getPrAdvicePresenter. It asks each provider once per call, so whether instances are shared
 * depends on the provider.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.presenters.CompleteSeekClarificationPresenter;
import com.torvirel.cordys.inbox.presenters.GetPrAdvicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClarificationTaskActivity_MembersInjector
    implements MembersInjector<ClarificationTaskActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CompleteSeekClarificationPresenter> completeSeekClarificationPresenterProvider;
  private final Provider<GetPrAdvicePresenter> getPrAdvicePresenterProvider;

  public ClarificationTaskActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CompleteSeekClarificationPresenter> completeSeekClarificationPresenterProvider,
      Provider<GetPrAdvicePresenter> getPrAdvicePresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, when injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert completeSeekClarificationPresenterProvider != null;
    this.completeSeekClarificationPresenterProvider = completeSeekClarificationPresenterProvider;
    assert getPrAdvicePresenterProvider != null;
    this.getPrAdvicePresenterProvider = getPrAdvicePresenterProvider;
  }

  @Override
  public void injectMembers(ClarificationTaskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared by BaseActivity are filled before this class's own two presenter fields.
    supertypeInjector.injectMembers(instance);
    instance.completeSeekClarificationPresenter = completeSeekClarificationPresenterProvider.get();
    instance.getPrAdvicePresenter = getPrAdvicePresenterProvider.get();
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<ClarificationTaskActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CompleteSeekClarificationPresenter> completeSeekClarificationPresenterProvider,
      Provider<GetPrAdvicePresenter> getPrAdvicePresenterProvider) {
    return new ClarificationTaskActivity_MembersInjector(supertypeInjector, completeSeekClarificationPresenterProvider, getPrAdvicePresenterProvider);
  }
}
