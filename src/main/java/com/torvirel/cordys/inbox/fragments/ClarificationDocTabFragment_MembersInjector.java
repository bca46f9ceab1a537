/*
 * Sets the two presenter fields of ClarificationDocTabFragment. injectMembers first runs the
 * BaseFragment injector for inherited members, then takes a value from each Provider and assigns
 * it directly to the package-private fields. The static create method only wraps the constructor.
 */
package com.torvirel.cordys.inbox.fragments;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.presenters.DownloadDocumentPresenter;
import com.torvirel.cordys.inbox.presenters.GetDocumentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClarificationDocTabFragment_MembersInjector implements MembersInjector<ClarificationDocTabFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<GetDocumentsPresenter> getDocumentsPresenterProvider;
  private final Provider<DownloadDocumentPresenter> downloadDocumentPresenterProvider;

  public ClarificationDocTabFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GetDocumentsPresenter> getDocumentsPresenterProvider,
      Provider<DownloadDocumentPresenter> downloadDocumentPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces
    // later, when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getDocumentsPresenterProvider != null;
    this.getDocumentsPresenterProvider = getDocumentsPresenterProvider;
    assert downloadDocumentPresenterProvider != null;
    this.downloadDocumentPresenterProvider = downloadDocumentPresenterProvider;
  }

  @Override
  public void injectMembers(ClarificationDocTabFragment instance) {
    // A null fragment is rejected before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so inherited members are set before the fragment's own fields.
    supertypeInjector.injectMembers(instance);
    instance.getDocumentsPresenter = getDocumentsPresenterProvider.get();
    instance.downloadDocumentPresenter = downloadDocumentPresenterProvider.get();
  }

  public static MembersInjector<ClarificationDocTabFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GetDocumentsPresenter> getDocumentsPresenterProvider,
      Provider<DownloadDocumentPresenter> downloadDocumentPresenterProvider) {
    return new ClarificationDocTabFragment_MembersInjector(
        supertypeInjector, getDocumentsPresenterProvider, downloadDocumentPresenterProvider);
  }
}
