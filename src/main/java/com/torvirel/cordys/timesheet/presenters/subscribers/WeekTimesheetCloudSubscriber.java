/*
 * Discards every response and, once the fetch stream completes, notifies the week view through
 * onFetchWeekTimesheet, so completion alone drives the screen.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import com.torvirel.cordys.timesheet.views.WeekView;

public abstract class WeekTimesheetCloudSubscriber <View extends WeekView> extends BaseSubscriber<String> {

    private final View weekView;

    public WeekTimesheetCloudSubscriber(View weekView) {
        this.weekView = weekView;
    }

    @Override
    public void onNext(String response) {
    }

    @Override
    public void onCompleted() {
        weekView.onFetchWeekTimesheet();
    }
}
