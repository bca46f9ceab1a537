/*
 * Maps each save response to a status message and, when the stream completes, hands the last
 * message to the week entry view.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import com.torvirel.cordys.timesheet.views.WeekEntryView;

public abstract class WeekEntrySaveCloudSubscriber<View extends WeekEntryView> extends BaseSubscriber<String> {

    /**
     * Holds the message from the latest onNext and keeps its initial value if completion arrives
     * with no response.
     */
    String message = "";
    private final View weekEntryView;

    public WeekEntrySaveCloudSubscriber(View weekEntryView) {
        this.weekEntryView = weekEntryView;
    }


    @Override
    public void onNext(String response) {
        // Only the exact string "error" counts as failure; any other response yields the success
        // message.
        if (response.equals("error")) {
            message = "Save - failed";
        } else {
            message = "Timesheet saved";
        }
    }

    @Override
    public void onCompleted() {
        try {
            weekEntryView.loadWeekTimesheetCloud(message);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
