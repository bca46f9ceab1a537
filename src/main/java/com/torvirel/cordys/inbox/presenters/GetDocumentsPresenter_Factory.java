/*
 * Dagger factory for GetDocumentsPresenter that holds one provider per constructor argument. Each
 * get call asks both providers for an instance and builds a new presenter from them.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudGetDocuments;
import com.torvirel.cordys.inbox.interactors.CloudGetLineItems;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDocumentsPresenter_Factory implements Factory<GetDocumentsPresenter> {
  @SuppressWarnings("rawtypes")
  private final Provider<CloudGetDocuments> cloudGetDocumentsProvider;

  @SuppressWarnings("rawtypes")
  private final Provider<CloudGetLineItems> cloudGetLineItemsProvider;

  public GetDocumentsPresenter_Factory(
      @SuppressWarnings("rawtypes") Provider<CloudGetDocuments> cloudGetDocumentsProvider,
      @SuppressWarnings("rawtypes") Provider<CloudGetLineItems> cloudGetLineItemsProvider) {
    // Both null checks run only with assertions enabled; a null provider otherwise surfaces as
    // NullPointerException in get.
    assert cloudGetDocumentsProvider != null;
    this.cloudGetDocumentsProvider = cloudGetDocumentsProvider;
    assert cloudGetLineItemsProvider != null;
    this.cloudGetLineItemsProvider = cloudGetLineItemsProvider;
  }

  @Override
  public GetDocumentsPresenter get() {
    // The documents provider is queried before the line-items provider, since Java evaluates
    // arguments left to right.
    return new GetDocumentsPresenter(cloudGetDocumentsProvider.get(), cloudGetLineItemsProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface.
   */
  public static Factory<GetDocumentsPresenter> create(
      @SuppressWarnings("rawtypes") Provider<CloudGetDocuments> cloudGetDocumentsProvider,
      @SuppressWarnings("rawtypes") Provider<CloudGetLineItems> cloudGetLineItemsProvider) {
    return new GetDocumentsPresenter_Factory(cloudGetDocumentsProvider, cloudGetLineItemsProvider);
  }
}
