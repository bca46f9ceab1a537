/*
 * Each public method sends its request to one interactor and then calls execute with a subscriber
 * built around the attached SummaryView, so both result paths report to the same view. Week
 * entries go through fetchWeekEntryCloud with a WeekEntryCloudSubscriber. Associates by approver
 * go through fetchAssociatesEmployeesAproval with a GetAssociatesEmployeesApproverSubscriber.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.api.entities.request.reqGetAssociatesEmployeebyApprover;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetWeekEntry;
import com.torvirel.cordys.timesheet.interactors.WeekApprovalCloud;
import com.torvirel.cordys.timesheet.interactors.WeekEntryCloud;
import com.torvirel.cordys.timesheet.presenters.subscribers.GetAssociatesEmployeesApproverSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.WeekEntryCloudSubscriber;
import com.torvirel.cordys.timesheet.views.SummaryView;

import javax.inject.Inject;

/**
 * Feeds a SummaryView from two interactors: WeekEntryCloud for week entries and WeekApprovalCloud
 * for associates by approver. destroy unsubscribes WeekEntryCloud and WeekApprovalCloud.
 */
public class SummaryPresenter implements Presenter<SummaryView> {
    private final WeekEntryCloud weekEntryCloud;

    /**
     * Null until attachView runs; both methods read this field when they build their subscribers,
     * so attachView must come first.
     */
    private SummaryView summaryView;

    private final WeekApprovalCloud weekApprovalCloud;


    @Inject
    public SummaryPresenter(WeekEntryCloud weekEntryCloud, WeekApprovalCloud weekApprovalCloud) {
        this.weekEntryCloud = weekEntryCloud;
        this.weekApprovalCloud = weekApprovalCloud;
    }

    @Override
    public void attachView(SummaryView view) {
        this.summaryView = view;
    }

    @Override
    public void destroy() {
        this.weekEntryCloud.unsubscribe();
        this.weekApprovalCloud.unsubscribe();
    }

    /**
     * The view is read from the field once, when the subscriber is constructed, so a later
     * attachView does not redirect this subscriber.
     */
    public void getWeekTimesheetCloud(reqGetWeekEntry params){
        this.weekEntryCloud.fetchWeekEntryCloud(params);
        this.weekEntryCloud.execute(new WeekEntryCloudSubscriber<SummaryView>(this.summaryView) {

        });
    }

    /**
     * Works on the separate WeekApprovalCloud interactor, so calling it leaves the WeekEntryCloud
     * request untouched.
     */
    public void getAssociatesEmployess(reqGetAssociatesEmployeebyApprover params){
        this.weekApprovalCloud.fetchAssociatesEmployeesAproval(params);
        this.weekApprovalCloud.execute(new GetAssociatesEmployeesApproverSubscriber<SummaryView>(this.summaryView) {

        });
    }
}
