/*
 * Connects a SubmitSeekClarificationView to the CloudSubmitSeekClarification interactor.
 * attachView stores the view, submitSeekClarification hands the request to the interactor and
 * executes it with a subscriber wrapping the view, and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqSubmitSeekClarification;
import com.torvirel.cordys.inbox.interactors.CloudSubmitSeekClarification;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudSubmitSeekClarificationSubscriber;
import com.torvirel.cordys.inbox.views.SubmitSeekClarificationView;

import javax.inject.Inject;

public class SubmitSeekClarificationPresenter implements Presenter<SubmitSeekClarificationView> {

    private final CloudSubmitSeekClarification cloudSubmitSeekClarification;
    /**
     * Assigned only in attachView and left in place by destroy; it is null until a view is
     * attached.
     */
    private SubmitSeekClarificationView submitSeekClarificationView;

    @Inject
    public SubmitSeekClarificationPresenter(CloudSubmitSeekClarification cloudSubmitSeekClarification) {
        this.cloudSubmitSeekClarification = cloudSubmitSeekClarification;
    }

    @Override
    public void attachView(SubmitSeekClarificationView submitSeekClarificationView) {
        this.submitSeekClarificationView = submitSeekClarificationView;
    }

    @Override
    public void destroy() {
        cloudSubmitSeekClarification.unsubscribe();
    }

    /**
     * The request travels to the interactor only through the first call, since execute takes only
     * the subscriber, so that call must come before execute. The subscriber captures the view
     * reference current at this point and receives null if attachView has not run.
     */
    public void submitSeekClarification(reqSubmitSeekClarification reqSubmitSeekClarification) {
        cloudSubmitSeekClarification.submitSeekClarification(reqSubmitSeekClarification);
        cloudSubmitSeekClarification.execute(new CloudSubmitSeekClarificationSubscriber<SubmitSeekClarificationView>(submitSeekClarificationView) {
        });
    }
}
