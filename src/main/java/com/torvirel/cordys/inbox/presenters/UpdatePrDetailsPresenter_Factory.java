/*
 * Dagger factory that creates an UpdatePrDetailsPresenter per get call, taking a
 * CloudUpdatePrDetails from the stored provider each time.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudUpdatePrDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePrDetailsPresenter_Factory implements Factory<UpdatePrDetailsPresenter> {
  private final Provider<CloudUpdatePrDetails> cloudUpdatePrDetailsProvider;

  public UpdatePrDetailsPresenter_Factory(Provider<CloudUpdatePrDetails> cloudUpdatePrDetailsProvider) {  
    // Enforced only when assertions are enabled; otherwise a null provider fails later with a
    // NullPointerException in get.
    assert cloudUpdatePrDetailsProvider != null;
    this.cloudUpdatePrDetailsProvider = cloudUpdatePrDetailsProvider;
  }

  @Override
  public UpdatePrDetailsPresenter get() {  
    return new UpdatePrDetailsPresenter(cloudUpdatePrDetailsProvider.get());
  }

  public static Factory<UpdatePrDetailsPresenter> create(Provider<CloudUpdatePrDetails> cloudUpdatePrDetailsProvider) {  
    // Static entry point equivalent to calling the constructor.
    return new UpdatePrDetailsPresenter_Factory(cloudUpdatePrDetailsProvider);
  }
}
