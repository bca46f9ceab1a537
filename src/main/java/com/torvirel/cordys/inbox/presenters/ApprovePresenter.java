/*
 * Links an ApproveView to the CloudApprove interactor: attachView stores the view, getApprove
 * sends a request through the interactor and runs it with a subscriber wrapping that view, and
 * destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqApproved;
import com.torvirel.cordys.inbox.interactors.CloudApprove;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudApproveSubscriber;
import com.torvirel.cordys.inbox.views.ApproveView;

import javax.inject.Inject;

public class ApprovePresenter implements Presenter<ApproveView> {

    private final CloudApprove cloudApprove;
    private ApproveView approveView;

    @Inject
    public ApprovePresenter(CloudApprove cloudApprove) {
        this.cloudApprove = cloudApprove;
    }

    @Override
    public void attachView(ApproveView v) {
        approveView = v;
    }

    @Override
    public void destroy() {
        cloudApprove.unsubscribe();
    }

    public void getApprove(reqApproved reqApproved) {
        // execute takes only the subscriber, so the request must reach the interactor by this
        // earlier call; the subscriber gets whatever view is attached now, null if none.
        cloudApprove.getApprove(reqApproved);
        cloudApprove.execute(new CloudApproveSubscriber<ApproveView>(approveView) {
        });
    }
}
