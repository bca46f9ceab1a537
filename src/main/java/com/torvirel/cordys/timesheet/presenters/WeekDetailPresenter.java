/*
 * Connects a week-detail view to one interactor that deletes a week's timesheet remotely.
 * attachView stores the view, each delete call hands that view to a new subscriber, and destroy
 * ends the interactor's subscription.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.api.entities.request.reqDeleteWeekTimeSheet;
import com.torvirel.cordys.timesheet.interactors.WeekEntryDeleteCloud;
import com.torvirel.cordys.timesheet.presenters.subscribers.WeekEntryDeleteCloudSubscriber;
import com.torvirel.cordys.timesheet.views.WeekDetailView;

import javax.inject.Inject;

public class WeekDetailPresenter implements Presenter<WeekDetailView> {

    private final WeekEntryDeleteCloud weekEntryDeleteCloud;
    private WeekDetailView weekDetailView;

    @Inject
    public WeekDetailPresenter(WeekEntryDeleteCloud weekEntryDeleteCloud) {

        this.weekEntryDeleteCloud = weekEntryDeleteCloud;
    }

    @Override
    public void attachView(WeekDetailView weekDetailView) {
        this.weekDetailView = weekDetailView;
    }

    @Override
    public void destroy() {
        weekEntryDeleteCloud.unsubscribe();
    }

    /**
     * Passes the delete request to the interactor and then starts it with a subscriber built from
     * the view held at that moment. A call made before attachView therefore gives the subscriber a
     * null view.
     */
    public void deleteWeekTimesheetCloud(reqDeleteWeekTimeSheet reqDeleteWeekTimeSheet) {
        weekEntryDeleteCloud.deleteWeekEntryCloud(reqDeleteWeekTimeSheet);
        weekEntryDeleteCloud.execute(new WeekEntryDeleteCloudSubscriber(weekDetailView) {});
    }
}
