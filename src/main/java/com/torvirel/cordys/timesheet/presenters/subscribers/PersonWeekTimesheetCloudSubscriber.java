/*
 * Logs each response string and then tells the person week view to fetch the week timesheet once
 * the stream completes. No response content is passed to the view.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.PersonWeekView;

public abstract class PersonWeekTimesheetCloudSubscriber<View extends PersonWeekView> extends BaseSubscriber<String> {

    private final View personWeekView;

    public PersonWeekTimesheetCloudSubscriber(View personWeekViewView) {this.personWeekView = personWeekViewView;}


    @Override
    public void onNext(String s) {
        // The body is logged at debug level and nothing is parsed from it.
        Log.d("Response",s);
    }

    @Override
    public void onCompleted() {
        personWeekView.onFetchWeekTimesheet();
    }
}
