/*
 * Connects a week view to a WeekEntryCloud interactor that fetches one week's timesheet remotely.
 * attachView stores the view, each fetch hands it to a new subscriber, and destroy ends the
 * interactor's subscription.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.api.entities.request.reqGetWeekEntry;
import com.torvirel.cordys.timesheet.interactors.WeekEntryCloud;
import com.torvirel.cordys.timesheet.presenters.subscribers.WeekTimesheetCloudSubscriber;
import com.torvirel.cordys.timesheet.views.WeekView;

import javax.inject.Inject;

public class WeekPresenter implements Presenter<WeekView> {

    private final WeekEntryCloud weekEntryCloud;
    private WeekView weekView;

    @Inject
    public WeekPresenter(WeekEntryCloud weekEntryCloud) {

        this.weekEntryCloud = weekEntryCloud;
    }

    @Override
    public void attachView(WeekView weekView) {
        this.weekView = weekView;
    }

    @Override
    public void destroy() {
        weekEntryCloud.unsubscribe();
    }

    /**
     * Passes the request to the interactor, then starts it with a WeekTimesheetCloudSubscriber
     * built from the current view. A call made before attachView gives that subscriber a null
     * view.
     */
    public void getWeekTimesheetCloud(reqGetWeekEntry reqGetWeekEntry) {
        weekEntryCloud.fetchWeekEntryCloud(reqGetWeekEntry);
        weekEntryCloud.execute(new WeekTimesheetCloudSubscriber<WeekView>(weekView) {
        });
    }
}
