/*
 * Presenter that sends a PR-details update through the CloudUpdatePrDetails interactor and routes
 * the outcome to the attached view via a CloudUpdatePrDetailsSubscriber. attachView must run
 * before updatePrDetails, because the subscriber captures whatever view is set at that moment;
 * destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqUpdatePrDetails;
import com.torvirel.cordys.inbox.interactors.CloudUpdatePrDetails;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudUpdatePrDetailsSubscriber;
import com.torvirel.cordys.inbox.views.UpdatePrDetailsView;

import javax.inject.Inject;

public class UpdatePrDetailsPresenter implements Presenter<UpdatePrDetailsView> {

    private final CloudUpdatePrDetails cloudUpdatePrDetails ;
    /**
     * Null until attachView is called; a later attachView only affects subscribers created
     * afterwards.
     */
    private UpdatePrDetailsView updatePrDetailsView;

    @Inject
    public UpdatePrDetailsPresenter(CloudUpdatePrDetails cloudUpdatePrDetails) {
        this.cloudUpdatePrDetails = cloudUpdatePrDetails;
    }

    @Override
    public void attachView(UpdatePrDetailsView updatePrDetailsView) {
        this.updatePrDetailsView = updatePrDetailsView;
    }

    @Override
    public void destroy() {
        cloudUpdatePrDetails.unsubscribe();
    }

    public void updatePrDetails(reqUpdatePrDetails ru){
        // The request goes to the interactor first, then execute starts the call with a subscriber
        // bound to the current view.
        cloudUpdatePrDetails.updatePrDetails(ru);
        cloudUpdatePrDetails.execute(new CloudUpdatePrDetailsSubscriber<UpdatePrDetailsView>(updatePrDetailsView) {});
    }
}
