/*
 * Connects a GetSeekClarificationView to a CloudGetSeekClarificationByRefNo interactor. attachView
 * keeps the view, getSeekClarificationByRefNo gives the request to the interactor and runs it with
 * a subscriber bound to the view, and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetSeekClarificationByRefNo;
import com.torvirel.cordys.inbox.interactors.CloudGetSeekClarificationByRefNo;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudGetSeekClarificationSubscriber;
import com.torvirel.cordys.inbox.views.GetSeekClarificationView;

import javax.inject.Inject;

public class GetSeekClarificationPresenter implements Presenter<GetSeekClarificationView> {
    /**
     * Its type is CloudGetSeekClarificationByRefNo even though the field name leaves out ByRefNo.
     */
    private final CloudGetSeekClarificationByRefNo cloudGetSeekClarification;
    private GetSeekClarificationView getSeekClarificationView;

    @Inject
    public GetSeekClarificationPresenter(CloudGetSeekClarificationByRefNo cloudGetSeekClarification) {
        this.cloudGetSeekClarification = cloudGetSeekClarification;
    }

    @Override
    public void attachView(GetSeekClarificationView getSeekClarificationView) {
        this.getSeekClarificationView = getSeekClarificationView;
    }

    @Override
    public void destroy() {
        cloudGetSeekClarification.unsubscribe();
    }

    /**
     * Setting the request must come first, because execute carries only the subscriber. The
     * subscriber takes the current view reference, which is null until attachView has been called.
     */
    public void getSeekClarificationByRefNo(reqGetSeekClarificationByRefNo reqGetSeekClarification) {
        cloudGetSeekClarification.getSeekClarificationByRefNo(reqGetSeekClarification);
        cloudGetSeekClarification.execute(new CloudGetSeekClarificationSubscriber<GetSeekClarificationView>(getSeekClarificationView) {
        });
    }
}
