/*
 * Dagger factory returning a new GetEscalatedTaskPresenter on each get, built with a
 * CloudEscalatedTask newly obtained from the stored provider.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudEscalatedTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEscalatedTaskPresenter_Factory implements Factory<GetEscalatedTaskPresenter> {
  @SuppressWarnings("rawtypes")
  private final Provider<CloudEscalatedTask> cloudEscalatedTaskProvider;

  public GetEscalatedTaskPresenter_Factory(
      @SuppressWarnings("rawtypes") Provider<CloudEscalatedTask> cloudEscalatedTaskProvider) {
    // Checked only under enabled assertions; a null provider otherwise fails at the first get.
    assert cloudEscalatedTaskProvider != null;
    this.cloudEscalatedTaskProvider = cloudEscalatedTaskProvider;
  }

  @Override
  public GetEscalatedTaskPresenter get() {
    return new GetEscalatedTaskPresenter(cloudEscalatedTaskProvider.get());
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<GetEscalatedTaskPresenter> create(
      @SuppressWarnings("rawtypes") Provider<CloudEscalatedTask> cloudEscalatedTaskProvider) {
    return new GetEscalatedTaskPresenter_Factory(cloudEscalatedTaskProvider);
  }
}
