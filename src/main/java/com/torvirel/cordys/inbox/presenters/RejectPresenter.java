/*
 * Connects a RejectView to the CloudReject interactor. attachView stores the view, getReject
 * passes a reqApproved request to the interactor and runs it with a subscriber bound to the view,
 * and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqApproved;
import com.torvirel.cordys.inbox.interactors.CloudReject;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudRejectSubscriber;
import com.torvirel.cordys.inbox.views.RejectView;

import javax.inject.Inject;

public class RejectPresenter implements Presenter<RejectView> {
    private final CloudReject cloudReject;
    private RejectView rejectView;

    @Inject
    public RejectPresenter(CloudReject cloudReject) {
        this.cloudReject = cloudReject;
    }

    @Override
    public void attachView(RejectView rejectView) {
        this.rejectView = rejectView;
    }

    @Override
    public void destroy() {
        cloudReject.unsubscribe();
    }

    /**
     * The request is set first because execute takes only the subscriber; the subscriber receives
     * the view as it is now, which is null before attachView.
     */
    public void getReject(reqApproved reqApproved) {
        cloudReject.getReject(reqApproved);
        cloudReject.execute(new CloudRejectSubscriber<RejectView>(rejectView) {
        });
    }
}
