/*
 * Connects an ActivitiesView to the ApiGetActivities interactor. attachView stores the view, and
 * getActivities passes the request to fetchActivities and then calls execute with an
 * ActivitiesCloudSubscriber built around that view. destroy unsubscribes the interactor.
 * attachView must run before getActivities, because the subscriber takes the view field's value at
 * the moment it is constructed.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.api.entities.request.reqGetActivities;
import com.torvirel.cordys.timesheet.interactors.ApiGetActivities;
import com.torvirel.cordys.timesheet.presenters.subscribers.ActivitiesCloudSubscriber;
import com.torvirel.cordys.timesheet.views.ActivitiesView;

import javax.inject.Inject;

public class ActivitiesPresenter implements Presenter<ActivitiesView> {
    private final ApiGetActivities apiGetActivities;

    private ActivitiesView activitiesView;

    @Inject public ActivitiesPresenter(ApiGetActivities apiGetActivities) {
        this.apiGetActivities = apiGetActivities;
    }

    @Override public void attachView(ActivitiesView view) {
        this.activitiesView = view;
    }

    @Override public void destroy() {
        this.apiGetActivities.unsubscribe();
    }

    public void getActivities(reqGetActivities params){
        this.apiGetActivities.fetchActivities(params);
        this.apiGetActivities.execute(new ActivitiesCloudSubscriber<ActivitiesView>(this.activitiesView) {

        });
    }


}
