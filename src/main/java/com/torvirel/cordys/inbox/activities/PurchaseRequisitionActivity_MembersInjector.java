/*
 * Fills the dependency fields of a PurchaseRequisitionActivity using Dagger's MembersInjector
 * contract. injectMembers first lets the BaseActivity injector fill the inherited members. It then
 * assigns the four presenter fields from their providers. Each call asks every provider again, so
 * whether two activities share a presenter depends on the providers' scope.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.presenters.GetDocumentsPresenter;
import com.torvirel.cordys.inbox.presenters.GetPrNoDetailsPresenter;
import com.torvirel.cordys.inbox.presenters.GetRemarksHistoryPresenter;
import com.torvirel.cordys.inbox.presenters.UpdatePrDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseRequisitionActivity_MembersInjector implements MembersInjector<PurchaseRequisitionActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GetDocumentsPresenter> getDocumentsPresenterProvider;
  private final Provider<GetRemarksHistoryPresenter> getRemarksHistoryPresenterProvider;
  private final Provider<UpdatePrDetailsPresenter> updatePrDetailsPresenterProvider;
  private final Provider<GetPrNoDetailsPresenter> getPrNoDetailsPresenterProvider;

  public PurchaseRequisitionActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetDocumentsPresenter> getDocumentsPresenterProvider,
      Provider<GetRemarksHistoryPresenter> getRemarksHistoryPresenterProvider,
      Provider<UpdatePrDetailsPresenter> updatePrDetailsPresenterProvider,
      Provider<GetPrNoDetailsPresenter> getPrNoDetailsPresenterProvider) {
    // These asserts are checked only when assertions are enabled on the runtime; otherwise a null
    // provider is stored and fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getDocumentsPresenterProvider != null;
    this.getDocumentsPresenterProvider = getDocumentsPresenterProvider;
    assert getRemarksHistoryPresenterProvider != null;
    this.getRemarksHistoryPresenterProvider = getRemarksHistoryPresenterProvider;
    assert updatePrDetailsPresenterProvider != null;
    this.updatePrDetailsPresenterProvider = updatePrDetailsPresenterProvider;
    assert getPrNoDetailsPresenterProvider != null;
    this.getPrNoDetailsPresenterProvider = getPrNoDetailsPresenterProvider;
  }

  /**
   * Inherited members are filled before the activity's own presenters, matching the order of the
   * class hierarchy.
   */
  @Override
  public void injectMembers(PurchaseRequisitionActivity instance) {
    // A null target is rejected explicitly with a message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.getDocumentsPresenter = getDocumentsPresenterProvider.get();
    instance.getRemarksHistoryPresenter = getRemarksHistoryPresenterProvider.get();
    instance.updatePrDetailsPresenter = updatePrDetailsPresenterProvider.get();
    instance.getPrNoDetailsPresenter = getPrNoDetailsPresenterProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, so callers can build the injector without naming
   * the concrete class.
   */
  public static MembersInjector<PurchaseRequisitionActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GetDocumentsPresenter> getDocumentsPresenterProvider,
      Provider<GetRemarksHistoryPresenter> getRemarksHistoryPresenterProvider,
      Provider<UpdatePrDetailsPresenter> updatePrDetailsPresenterProvider,
      Provider<GetPrNoDetailsPresenter> getPrNoDetailsPresenterProvider) {  
      return new PurchaseRequisitionActivity_MembersInjector(supertypeInjector, getDocumentsPresenterProvider, getRemarksHistoryPresenterProvider, updatePrDetailsPresenterProvider, getPrNoDetailsPresenterProvider);
  }
}
