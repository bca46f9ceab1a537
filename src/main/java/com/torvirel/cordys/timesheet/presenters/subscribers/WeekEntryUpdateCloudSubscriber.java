/*
 * Logs each update response at debug level and, when the stream completes, calls the week entry
 * view's update callback, catching any exception that callback throws so it never leaves
 * onCompleted.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.WeekEntryView;

public abstract class WeekEntryUpdateCloudSubscriber<View extends WeekEntryView> extends BaseSubscriber<String> {

    private final View weekEntryView;

    public WeekEntryUpdateCloudSubscriber(View weekEntryView) {
        this.weekEntryView = weekEntryView;
    }

    @Override
    public void onNext(String response) {
        Log.d("UpdateTSResponse", response);
    }

    @Override
    public void onCompleted() {
        try {
            weekEntryView.onUpdateTimesheet();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
