/*
 * Connects a GetSeekClarificationDocDetailsView to the CloudGetSeekClarificationDocDetails
 * interactor. attachView records the view, getSeekClarificationDocDetails passes the request to
 * the interactor and starts it with a subscriber wrapping the view, and destroy unsubscribes the
 * interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetSeekClarificationDocDetails;
import com.torvirel.cordys.inbox.interactors.CloudGetSeekClarificationDocDetails;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudGetSeekClarificationDocDetailsSubscriber;
import com.torvirel.cordys.inbox.views.GetSeekClarificationDocDetailsView;

import javax.inject.Inject;

public class GetSeekClarificationDocDetailsPresenter implements Presenter<GetSeekClarificationDocDetailsView> {

    private final CloudGetSeekClarificationDocDetails cloudGetSeekClarificationDocDetails;
    /**
     * Set only by attachView and never cleared, not even by destroy; it stays null until a view is
     * attached.
     */
    private GetSeekClarificationDocDetailsView getSeekClarificationDocDetailsView;

    @Inject
    public GetSeekClarificationDocDetailsPresenter(CloudGetSeekClarificationDocDetails cloudGetSeekClarificationDocDetails) {
        this.cloudGetSeekClarificationDocDetails = cloudGetSeekClarificationDocDetails;
    }

    @Override
    public void attachView(GetSeekClarificationDocDetailsView getSeekClarificationDocDetailsView) {
        this.getSeekClarificationDocDetailsView = getSeekClarificationDocDetailsView;
    }

    @Override
    public void destroy() {
        cloudGetSeekClarificationDocDetails.unsubscribe();
    }

    /**
     * The first call is the only route by which the request reaches the interactor, since execute
     * takes just the subscriber, so the two calls stay in this order. The subscriber is handed the
     * view as it is at call time; if no view was attached, it receives null.
     */
    public void getSeekClarificationDocDetails(reqGetSeekClarificationDocDetails reqGetSeekClarificationDocDetails) {
        cloudGetSeekClarificationDocDetails.getSeekClarificationDocDetails(reqGetSeekClarificationDocDetails);
        cloudGetSeekClarificationDocDetails.execute(new CloudGetSeekClarificationDocDetailsSubscriber<GetSeekClarificationDocDetailsView>(getSeekClarificationDocDetailsView) {
        });
    }
}
