/*
 * Connects a GetRemarksHistoryView to the CloudGetRemarksHistory interactor. The view is stored by
 * attachView, getRemarksHistory loads the request into the interactor and runs it with a
 * view-bound subscriber, and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetRemarksHistory;
import com.torvirel.cordys.inbox.interactors.CloudGetRemarksHistory;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudGetRemarksHistorySubscriber;
import com.torvirel.cordys.inbox.views.GetRemarksHistoryView;

import javax.inject.Inject;

public class GetRemarksHistoryPresenter implements Presenter<GetRemarksHistoryView> {
    private final CloudGetRemarksHistory cloudGetRemarksHistory;
    private GetRemarksHistoryView getRemarksHistoryView;

    @Inject
    public GetRemarksHistoryPresenter(CloudGetRemarksHistory cloudGetRemarksHistory) {
        this.cloudGetRemarksHistory = cloudGetRemarksHistory;
    }

    @Override
    public void attachView(GetRemarksHistoryView getRemarksHistoryView) {
        this.getRemarksHistoryView = getRemarksHistoryView;
    }

    @Override
    public void destroy() {
        cloudGetRemarksHistory.unsubscribe();
    }

    /**
     * The request must be set before execute, because execute is given only the subscriber. The
     * subscriber receives the view field as it is now, so attachView must come first or the
     * subscriber gets null.
     */
    public void getRemarksHistory(reqGetRemarksHistory reqGetRemarksHistory) {
        cloudGetRemarksHistory.getRemarksHistory(reqGetRemarksHistory);
        cloudGetRemarksHistory.execute(new CloudGetRemarksHistorySubscriber<GetRemarksHistoryView>(getRemarksHistoryView) {
        });
    }
}
