/*
 * Drives a PersonWeekView with two interactors that report to the one attached view:
 * WeekEntryCloud loads a week's timesheet and ApiSubmitWeek posts it. Each public method passes
 * its request to its interactor first, then calls execute with a new subscriber built from the
 * current view. destroy unsubscribes both interactors. attachView has to run before either method.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.api.entities.request.reqGetWeekEntry;
import com.torvirel.cordys.timesheet.api.entities.request.reqSubmitWeekTimeSheet;
import com.torvirel.cordys.timesheet.interactors.ApiSubmitWeek;
import com.torvirel.cordys.timesheet.interactors.WeekEntryCloud;
import com.torvirel.cordys.timesheet.presenters.subscribers.PersonWeekStatusUpdateSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.PersonWeekTimesheetCloudSubscriber;
import com.torvirel.cordys.timesheet.views.PersonWeekView;

import javax.inject.Inject;

public class PersonWeekPresenter implements Presenter<PersonWeekView> {
    private final WeekEntryCloud weekEntryCloud;
    private final ApiSubmitWeek apiSubmitWeek;

    private PersonWeekView personWeekView;


    @Inject
    public PersonWeekPresenter(WeekEntryCloud weekEntryCloud, ApiSubmitWeek apiSubmitWeek) {
        this.weekEntryCloud = weekEntryCloud;
        this.apiSubmitWeek = apiSubmitWeek;
    }

    @Override
    public void attachView(PersonWeekView view) {
        this.personWeekView = view;
    }

    @Override
    public void destroy() {
        this.weekEntryCloud.unsubscribe();
        this.apiSubmitWeek.unsubscribe();
    }

    public void getWeekTimesheetCloud(reqGetWeekEntry params){
        this.weekEntryCloud.fetchWeekEntryCloud(params);
        this.weekEntryCloud.execute(new PersonWeekTimesheetCloudSubscriber<PersonWeekView>(this.personWeekView) {

        });
    }


    /**
     * sAction goes unchanged to PersonWeekStatusUpdateSubscriber together with the view; only
     * params reach postSubmit.
     */
    public void submitWeek(reqSubmitWeekTimeSheet params, String sAction) {
        this.apiSubmitWeek.postSubmit(params);
        this.apiSubmitWeek.execute(new PersonWeekStatusUpdateSubscriber<PersonWeekView>(this.personWeekView, sAction) {

        });
    }
}
