/*
 * Dagger factory producing a DownloadDocumentPresenter per get call, each constructed with an
 * interactor newly requested from the stored provider.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudDownloadDocument;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDocumentPresenter_Factory
    implements Factory<DownloadDocumentPresenter> {
  @SuppressWarnings("rawtypes")
  private final Provider<CloudDownloadDocument> cloudDownloadDocumentProvider;

  public DownloadDocumentPresenter_Factory(
      @SuppressWarnings("rawtypes")
          Provider<CloudDownloadDocument> cloudDownloadDocumentProvider) {
    // Active only when the JVM runs with assertions; otherwise null passes and get fails with
    // NullPointerException.
    assert cloudDownloadDocumentProvider != null;
    this.cloudDownloadDocumentProvider = cloudDownloadDocumentProvider;
  }

  @Override
  public DownloadDocumentPresenter get() {
    return new DownloadDocumentPresenter(cloudDownloadDocumentProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<DownloadDocumentPresenter> create(
      @SuppressWarnings("rawtypes")
          Provider<CloudDownloadDocument> cloudDownloadDocumentProvider) {
    return new DownloadDocumentPresenter_Factory(cloudDownloadDocumentProvider);
  }
}
