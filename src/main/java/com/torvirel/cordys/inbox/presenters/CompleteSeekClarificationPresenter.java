/*
 * Drives a CompleteSeekClarificationView through the CloudCompleteSeekClarification interactor.
 * attachView stores the view; completeSeekClarification passes the request to the interactor, then
 * starts it with a subscriber built around the stored view; destroy unsubscribes the interactor.
 * attachView has to come first, because the subscriber is built from the view field as it stands
 * when the request is made.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqCompleteSeekClarification;
import com.torvirel.cordys.inbox.interactors.CloudCompleteSeekClarification;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudCompleteSeekClarificationSubscriber;
import com.torvirel.cordys.inbox.views.CompleteSeekClarificationView;

import javax.inject.Inject;

public class CompleteSeekClarificationPresenter implements Presenter<CompleteSeekClarificationView> {

    private final CloudCompleteSeekClarification cloudCompleteSeekClarification;
    private CompleteSeekClarificationView completeSeekClarificationView;

    @Inject
    public CompleteSeekClarificationPresenter(CloudCompleteSeekClarification cloudCompleteSeekClarification) {
        this.cloudCompleteSeekClarification = cloudCompleteSeekClarification;
    }

    @Override
    public void attachView(CompleteSeekClarificationView v) {
        completeSeekClarificationView = v;
    }

    @Override
    public void destroy() {
        cloudCompleteSeekClarification.unsubscribe();
    }

    public void completeSeekClarification(reqCompleteSeekClarification reqCompleteSeekClarification) {
        // execute takes no request argument, so the request must reach the interactor by this call
        // before execute.
        cloudCompleteSeekClarification.completeSeekClarification(reqCompleteSeekClarification);
        cloudCompleteSeekClarification.execute(new CloudCompleteSeekClarificationSubscriber<CompleteSeekClarificationView>(completeSeekClarificationView) {
        });
    }
}
