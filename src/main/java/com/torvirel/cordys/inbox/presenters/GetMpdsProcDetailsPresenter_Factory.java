/*
 * Dagger factory yielding a new GetMpdsProcDetailsPresenter per get, each given an interactor
 * newly requested from the stored provider.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudGetMpdsProcDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMpdsProcDetailsPresenter_Factory implements Factory<GetMpdsProcDetailsPresenter> {
  @SuppressWarnings("rawtypes")
  private final Provider<CloudGetMpdsProcDetails> cloudGetMpdsProcDetailsProvider;

  public GetMpdsProcDetailsPresenter_Factory(
      @SuppressWarnings("rawtypes")
          Provider<CloudGetMpdsProcDetails> cloudGetMpdsProcDetailsProvider) {
    // Active only with assertions enabled; otherwise a null provider is stored and get throws
    // NullPointerException.
    assert cloudGetMpdsProcDetailsProvider != null;
    this.cloudGetMpdsProcDetailsProvider = cloudGetMpdsProcDetailsProvider;
  }

  @Override
  public GetMpdsProcDetailsPresenter get() {
    return new GetMpdsProcDetailsPresenter(cloudGetMpdsProcDetailsProvider.get());
  }

  /**
   * Static counterpart of the constructor, returned as the Factory interface.
   */
  public static Factory<GetMpdsProcDetailsPresenter> create(
      @SuppressWarnings("rawtypes")
          Provider<CloudGetMpdsProcDetails> cloudGetMpdsProcDetailsProvider) {
    return new GetMpdsProcDetailsPresenter_Factory(cloudGetMpdsProcDetailsProvider);
  }
}
