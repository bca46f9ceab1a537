/*
 * Logs each delete response at info level and, on completion, tells the week detail view the cloud
 * delete finished; an exception thrown by that view callback is caught so it does not escape
 * onCompleted.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.WeekDetailView;

public abstract class WeekEntryDeleteCloudSubscriber<View extends WeekDetailView> extends BaseSubscriber<String> {

    private final View weekDetailView;


    public WeekEntryDeleteCloudSubscriber(View weekDetailView) {
        this.weekDetailView = weekDetailView;
    }


    @Override
    public void onNext(String response) {
        Log.i("delete response", response);
    }

    @Override
    public void onCompleted() {
        try {
            weekDetailView.onWeekTimesheetDeleteCloud();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
