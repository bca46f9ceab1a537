/*
 * Keeps the raw reply string from onNext and hands it to the view on completion, unparsed. The
 * view gets whatever onNext stored last.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import com.torvirel.cordys.inbox.views.SubmitSeekClarificationView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

public class CloudSubmitSeekClarificationSubscriber<View extends SubmitSeekClarificationView> extends BaseSubscriber<String> {

    private final View submitSeekClarificationView;
    /**
     * Stays null if completion arrives without any onNext call, and a later onNext overwrites an
     * earlier value.
     */
    String response;

    public CloudSubmitSeekClarificationSubscriber(View submitSeekClarificationView) {
        this.submitSeekClarificationView = submitSeekClarificationView;
    }

    @Override
    public void onCompleted() {
        submitSeekClarificationView.getSubmitSeekClarificationResponse(response);
    }

    @Override
    public void onNext(String objStr) {
        // The raw reply is passed through unparsed.
        response = objStr;
    }
}
