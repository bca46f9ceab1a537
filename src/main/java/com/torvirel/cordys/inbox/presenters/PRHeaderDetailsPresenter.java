/*
 * Connects a PRHeaderDetailsView to the CloudPRHeaderDetails interactor. attachView records the
 * view, getPRHeaderDetails sends a reqGetPrHeaderDetails request to the interactor and starts it
 * with a view-bound subscriber, and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetPrHeaderDetails;
import com.torvirel.cordys.inbox.interactors.CloudPRHeaderDetails;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudGetPRHeaderDetailsSubscriber;
import com.torvirel.cordys.inbox.views.PRHeaderDetailsView;

import javax.inject.Inject;

public class PRHeaderDetailsPresenter implements Presenter<PRHeaderDetailsView> {

    private final CloudPRHeaderDetails cloudPRHeaderDetails;
    private PRHeaderDetailsView prHeaderDetailsView;

    @Inject
    public PRHeaderDetailsPresenter(CloudPRHeaderDetails cloudPRHeaderDetails) {
        this.cloudPRHeaderDetails = cloudPRHeaderDetails;
    }

    @Override
    public void attachView(PRHeaderDetailsView prHeaderDetailsView) {
        this.prHeaderDetailsView = prHeaderDetailsView;
    }

    @Override
    public void destroy() {
        cloudPRHeaderDetails.unsubscribe();
    }

    /**
     * reqGetPrHeaderDetails is the same request type that GetPrNoDetailsPresenter takes. The
     * request must be set before execute, which receives only the subscriber, and the subscriber
     * keeps the view that is current now, which is null if nothing is attached.
     */
    public void getPRHeaderDetails(reqGetPrHeaderDetails reqGetPrHeaderDetails) {
        cloudPRHeaderDetails.getPrHeaderDetails(reqGetPrHeaderDetails);
        cloudPRHeaderDetails.execute(new CloudGetPRHeaderDetailsSubscriber<PRHeaderDetailsView>(prHeaderDetailsView) {
        });
    }
}
