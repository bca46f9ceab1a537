/*
 * Dagger factory that creates a new GetCompletedTaskPresenter on every get, asking the stored
 * provider for a CloudMyCompletedTask each time.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudMyCompletedTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCompletedTaskPresenter_Factory
    implements Factory<GetCompletedTaskPresenter> {
  @SuppressWarnings("rawtypes")
  private final Provider<CloudMyCompletedTask> cloudMyCompletedTaskProvider;

  public GetCompletedTaskPresenter_Factory(
      @SuppressWarnings("rawtypes")
          Provider<CloudMyCompletedTask> cloudMyCompletedTaskProvider) {
    // Enforced only with assertions on; otherwise a null provider is accepted and the first get
    // throws NullPointerException.
    assert cloudMyCompletedTaskProvider != null;
    this.cloudMyCompletedTaskProvider = cloudMyCompletedTaskProvider;
  }

  @Override
  public GetCompletedTaskPresenter get() {
    return new GetCompletedTaskPresenter(cloudMyCompletedTaskProvider.get());
  }

  /**
   * Equivalent to the constructor, exposed as the Factory interface.
   */
  public static Factory<GetCompletedTaskPresenter> create(
      @SuppressWarnings("rawtypes")
          Provider<CloudMyCompletedTask> cloudMyCompletedTaskProvider) {
    return new GetCompletedTaskPresenter_Factory(cloudMyCompletedTaskProvider);
  }
}
