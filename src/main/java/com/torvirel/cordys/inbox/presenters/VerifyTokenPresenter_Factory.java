/*
 * Dagger factory producing a new VerifyTokenPresenter on each get, wired with a CloudVerifyToken
 * from the held provider.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudVerifyToken;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyTokenPresenter_Factory implements Factory<VerifyTokenPresenter> {
  private final Provider<CloudVerifyToken> cloudVerifyTokenProvider;

  public VerifyTokenPresenter_Factory(Provider<CloudVerifyToken> cloudVerifyTokenProvider) {  
    // Checked only with assertions enabled.
    assert cloudVerifyTokenProvider != null;
    this.cloudVerifyTokenProvider = cloudVerifyTokenProvider;
  }

  @Override
  public VerifyTokenPresenter get() {  
    // The provider decides whether the interactor is shared or new; this factory never caches the
    // presenter.
    return new VerifyTokenPresenter(cloudVerifyTokenProvider.get());
  }

  public static Factory<VerifyTokenPresenter> create(Provider<CloudVerifyToken> cloudVerifyTokenProvider) {  
    return new VerifyTokenPresenter_Factory(cloudVerifyTokenProvider);
  }
}
