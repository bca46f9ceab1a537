/*
 * Dagger factory for CompleteSeekClarificationPresenter: the constructor or create keeps a
 * provider of the interactor, and every get call builds a new presenter with an interactor newly
 * requested from it.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudCompleteSeekClarification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteSeekClarificationPresenter_Factory
    implements Factory<CompleteSeekClarificationPresenter> {
  @SuppressWarnings("rawtypes")
  private final Provider<CloudCompleteSeekClarification> cloudCompleteSeekClarificationProvider;

  public CompleteSeekClarificationPresenter_Factory(
      @SuppressWarnings("rawtypes")
          Provider<CloudCompleteSeekClarification> cloudCompleteSeekClarificationProvider) {
    // Checked only with assertions enabled; without them a null provider is stored and the first
    // get throws NullPointerException.
    assert cloudCompleteSeekClarificationProvider != null;
    this.cloudCompleteSeekClarificationProvider = cloudCompleteSeekClarificationProvider;
  }

  @Override
  public CompleteSeekClarificationPresenter get() {
    return new CompleteSeekClarificationPresenter(cloudCompleteSeekClarificationProvider.get());
  }

  /**
   * Static entry that returns the factory typed as its interface, equivalent to calling the
   * constructor.
   */
  public static Factory<CompleteSeekClarificationPresenter> create(
      @SuppressWarnings("rawtypes")
          Provider<CloudCompleteSeekClarification> cloudCompleteSeekClarificationProvider) {
    return new CompleteSeekClarificationPresenter_Factory(cloudCompleteSeekClarificationProvider);
  }
}
