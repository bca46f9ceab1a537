/*
 * Dagger factory that makes a new GetLineItemsPresenter on each get call, with a CloudGetLineItems
 * requested from the stored provider every time.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudGetLineItems;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLineItemsPresenter_Factory implements Factory<GetLineItemsPresenter> {

  private final Provider<CloudGetLineItems> cloudGetLineItemsProvider;

  public GetLineItemsPresenter_Factory(
       Provider<CloudGetLineItems> cloudGetLineItemsProvider) {
    // Enforced only when assertions are enabled; without them a null provider breaks the first get
    // with NullPointerException.
    assert cloudGetLineItemsProvider != null;
    this.cloudGetLineItemsProvider = cloudGetLineItemsProvider;
  }

  @Override
  public GetLineItemsPresenter get() {
    return new GetLineItemsPresenter(cloudGetLineItemsProvider.get());
  }

  public static Factory<GetLineItemsPresenter> create(
       Provider<CloudGetLineItems> cloudGetLineItemsProvider) {
    return new GetLineItemsPresenter_Factory(cloudGetLineItemsProvider);
  }
}
