/*
 * Dagger factory that builds a new ApprovePresenter on each get call, asking the stored provider
 * for a CloudApprove every time.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudApprove;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovePresenter_Factory implements Factory<ApprovePresenter> {
  @SuppressWarnings("rawtypes")
  private final Provider<CloudApprove> cloudApproveProvider;

  public ApprovePresenter_Factory(
      @SuppressWarnings("rawtypes") Provider<CloudApprove> cloudApproveProvider) {
    // Runs only when assertions are enabled; otherwise a null provider is kept and get throws
    // NullPointerException.
    assert cloudApproveProvider != null;
    this.cloudApproveProvider = cloudApproveProvider;
  }

  @Override
  public ApprovePresenter get() {
    return new ApprovePresenter(cloudApproveProvider.get());
  }

  public static Factory<ApprovePresenter> create(
      @SuppressWarnings("rawtypes") Provider<CloudApprove> cloudApproveProvider) {
    return new ApprovePresenter_Factory(cloudApproveProvider);
  }
}
