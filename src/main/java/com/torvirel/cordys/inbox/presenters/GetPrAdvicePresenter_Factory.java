/*
 * Dagger factory creating a GetPrAdvicePresenter on each get, each with a CloudGetPrAdvice newly
 * requested from the stored provider.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudGetPrAdvice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPrAdvicePresenter_Factory implements Factory<GetPrAdvicePresenter> {
  @SuppressWarnings("rawtypes")
  private final Provider<CloudGetPrAdvice> cloudGetPrAdviceProvider;

  public GetPrAdvicePresenter_Factory(
      @SuppressWarnings("rawtypes") Provider<CloudGetPrAdvice> cloudGetPrAdviceProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails at get with
    // NullPointerException.
    assert cloudGetPrAdviceProvider != null;
    this.cloudGetPrAdviceProvider = cloudGetPrAdviceProvider;
  }

  @Override
  public GetPrAdvicePresenter get() {
    return new GetPrAdvicePresenter(cloudGetPrAdviceProvider.get());
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<GetPrAdvicePresenter> create(
      @SuppressWarnings("rawtypes") Provider<CloudGetPrAdvice> cloudGetPrAdviceProvider) {
    return new GetPrAdvicePresenter_Factory(cloudGetPrAdviceProvider);
  }
}
