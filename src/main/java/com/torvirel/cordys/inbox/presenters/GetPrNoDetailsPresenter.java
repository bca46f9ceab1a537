/*
 * Connects a GetPrNoDetailsView to the CloudGetPrNoDetails interactor. attachView stores the view,
 * getPrNoDetails hands the request to the interactor and starts it with a subscriber bound to that
 * view, and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetPrHeaderDetails;
import com.torvirel.cordys.inbox.interactors.CloudGetPrNoDetails;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudGetPrNoDetailsSubscriber;
import com.torvirel.cordys.inbox.views.GetPrNoDetailsView;

import javax.inject.Inject;

public class GetPrNoDetailsPresenter implements Presenter<GetPrNoDetailsView> {

    private final CloudGetPrNoDetails cloudGetPrNoDetails;
    private GetPrNoDetailsView getPrNoDetailsView;

    @Inject
    public GetPrNoDetailsPresenter(CloudGetPrNoDetails cloudGetPrNoDetails) {
        this.cloudGetPrNoDetails = cloudGetPrNoDetails;
    }

    @Override
    public void attachView(GetPrNoDetailsView prHeaderDetailsView) {
        this.getPrNoDetailsView = prHeaderDetailsView;
    }

    @Override
    public void destroy() {
        cloudGetPrNoDetails.unsubscribe();
    }

    /**
     * execute receives only the subscriber, so the request reaches the interactor only through the
     * call before it, and that order must be kept. The subscriber captures whatever view is held
     * at this moment, which is null if attachView has not yet run.
     */
    public void getPrNoDetails(reqGetPrHeaderDetails reqGetPrHeaderDetails) {
        cloudGetPrNoDetails.GetPrNoDetailsView(reqGetPrHeaderDetails);
        cloudGetPrNoDetails.execute(new CloudGetPrNoDetailsSubscriber<GetPrNoDetailsView>(getPrNoDetailsView) {
        });
    }
}
