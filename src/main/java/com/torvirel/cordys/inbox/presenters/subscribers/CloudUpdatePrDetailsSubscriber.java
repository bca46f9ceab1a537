/*
 * Keeps the raw update reply from onNext and passes it to the view on completion, unparsed. The
 * view gets null if onNext never ran.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import com.torvirel.cordys.inbox.views.UpdatePrDetailsView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

public class CloudUpdatePrDetailsSubscriber<View extends UpdatePrDetailsView> extends BaseSubscriber<String> {

    private final View updatePrDetailsView;
    /**
     * The last value stored by onNext is the one delivered.
     */
    String response;

    public CloudUpdatePrDetailsSubscriber(View updatePrDetailsView) {
        this.updatePrDetailsView = updatePrDetailsView;
    }

    @Override
    public void onCompleted() {
        updatePrDetailsView.loadUpdatePrDetails(response);
    }

    @Override
    public void onNext(String objStr) {
        // The raw reply is passed through unparsed.
        response = objStr;
    }
}
