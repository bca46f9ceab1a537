/*
 * Subscriber that keeps the raw response string and gives it unparsed to the GetPrAdviceView when
 * the stream completes.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import com.torvirel.cordys.inbox.views.GetPrAdviceView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

public class CloudGetPrAdviceSubscriber<View extends GetPrAdviceView> extends BaseSubscriber<String> {

    private final View getPrAdviceView;
    String process_status;

    public CloudGetPrAdviceSubscriber(View getPrAdviceView) {

        this.getPrAdviceView = getPrAdviceView;
    }

    @Override
    public void onCompleted() {
        getPrAdviceView.getPrAdviceViewResponse(process_status);
    }

    @Override
    public void onNext(String objStr) {
        // Each call overwrites the value, so the last emitted string is what the view gets; null
        // if none arrived.
        process_status = objStr;
    }
}
