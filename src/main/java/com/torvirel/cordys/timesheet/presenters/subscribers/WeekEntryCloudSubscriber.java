/*
 * Ignores every emitted response and, once the stream completes, sends the summary view to the
 * week screen, so completion is the only signal acted on.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import com.torvirel.cordys.timesheet.views.SummaryView;

public abstract class WeekEntryCloudSubscriber <View extends SummaryView> extends BaseSubscriber<String> {
    private final View summaryView;

    public WeekEntryCloudSubscriber(View summaryView) {
        this.summaryView = summaryView;
    }

    @Override
    public void onNext(String response) {
    }

    @Override
    public void onCompleted() {
        summaryView.toWeekScreen();
    }
}
