/*
 * Drives a week-entry screen by sending remote lookups, saves and updates through single-purpose
 * interactors. Each public request method takes the same two steps: it passes its request object
 * to one interactor, then calls execute with a new subscriber of a type matched to that
 * interactor. Every subscriber is built from the WeekEntryView held when the call is made, so the
 * view has to be attached before any request. destroy unsubscribes the interactors listed there,
 * and the constructor receives all of them from Dagger through WeekEntryPresenter_Factory.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSDeliverables;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSDvpTest;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSReconciliation;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSSystems;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSUnplannedProjects;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetFDReconciliation;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetFDUnplannedProjects;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetGatewaysByProjectCode;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetProjectsGateways;
import com.torvirel.cordys.timesheet.api.entities.request.reqSaveWeekTimeSheet;
import com.torvirel.cordys.timesheet.interactors.ApiGetActivities;
import com.torvirel.cordys.timesheet.interactors.ApiGetProjectDeliverables;
import com.torvirel.cordys.timesheet.interactors.ApiGetProjectsGateways;
import com.torvirel.cordys.timesheet.interactors.CloudATSReconciliation;
import com.torvirel.cordys.timesheet.interactors.CloudATSUnplannedProjects;
import com.torvirel.cordys.timesheet.interactors.CloudFDReconciliation;
import com.torvirel.cordys.timesheet.interactors.CloudFDUnplannedProjects;
import com.torvirel.cordys.timesheet.interactors.CloudGatewaysByProjectCode;
import com.torvirel.cordys.timesheet.interactors.CloudGetATSDvpTest;
import com.torvirel.cordys.timesheet.interactors.CloudGetATSSystems;
import com.torvirel.cordys.timesheet.interactors.WeekEntryCloud;
import com.torvirel.cordys.timesheet.interactors.WeekEntrySaveCloud;
import com.torvirel.cordys.timesheet.interactors.WeekEntryUpdateCloud;
import com.torvirel.cordys.timesheet.presenters.subscribers.ATSDeliverablesCloudSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.ATSReconciliationCloudSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.ATSSystemsCloudSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.ATSUnplannedProjectsCloudSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.DvpTestCloudSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.FDReconciliationCloudSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.FDUnplannedProjectsCloudSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.GatewaysByProjectCodeCloudSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.ProjectsGatewaysCloudSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.WeekEntrySaveCloudSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.WeekEntryUpdateCloudSubscriber;
import com.torvirel.cordys.timesheet.views.WeekEntryView;

import javax.inject.Inject;

public class WeekEntryPresenter implements Presenter<WeekEntryView> {

    private final WeekEntrySaveCloud weekEntrySaveCloud;
    private final WeekEntryUpdateCloud weekEntryUpdateCloud;
    private final ApiGetProjectsGateways apiGetProjectsGateways;
    private final ApiGetActivities apiGetActivities;
    private final WeekEntryCloud weekEntryCloud;
    private final ApiGetProjectDeliverables apiDeliverables;
    private final CloudFDReconciliation cloudFDReconciliation;
    private final CloudATSReconciliation cloudATSReconciliation;
    private final CloudFDUnplannedProjects cloudFDUnplannedProjects;
    private final CloudGatewaysByProjectCode cloudGatewaysByProjectCode;
    private final CloudGetATSSystems cloudGetATSSystems;
    private final CloudGetATSDvpTest cloudGetATSDvpTest;
    private final CloudATSUnplannedProjects cloudATSUnplannedProjects;
    /**
     * Set by attachView and read each time a request method builds a subscriber. It stays null
     * until attachView runs.
     */
    private WeekEntryView weekEntryView;

    /**
     * Dagger supplies all thirteen interactors here. WeekEntryPresenter_Factory passes them by
     * position in this same parameter order, so adding, removing or reordering a parameter also
     * means changing that factory's fields, constructor, get and create.
     */
    @Inject
    public WeekEntryPresenter(WeekEntrySaveCloud weekEntrySaveCloud, WeekEntryUpdateCloud weekEntryUpdateCloud, ApiGetProjectsGateways apiGetProjectsGateways,
                              ApiGetActivities apiGetActivities, WeekEntryCloud weekEntryCloud, ApiGetProjectDeliverables apiDeliverables,
                              CloudFDReconciliation cloudFDReconciliation, CloudATSReconciliation cloudATSReconciliation,
                              CloudFDUnplannedProjects cloudFDUnplannedProjects, CloudGatewaysByProjectCode cloudGatewaysByProjectCode,
                              CloudGetATSSystems cloudGetATSSystems, CloudGetATSDvpTest cloudGetATSDvpTest, CloudATSUnplannedProjects cloudATSUnplannedProjects) {
        this.weekEntrySaveCloud = weekEntrySaveCloud;
        this.weekEntryUpdateCloud = weekEntryUpdateCloud;
        this.apiGetProjectsGateways = apiGetProjectsGateways;
        this.apiGetActivities = apiGetActivities;
        this.weekEntryCloud = weekEntryCloud;
        this.apiDeliverables = apiDeliverables;
        this.cloudFDReconciliation = cloudFDReconciliation;
        this.cloudATSReconciliation = cloudATSReconciliation;
        this.cloudFDUnplannedProjects = cloudFDUnplannedProjects;
        this.cloudGatewaysByProjectCode = cloudGatewaysByProjectCode;
        this.cloudGetATSSystems = cloudGetATSSystems;
        this.cloudGetATSDvpTest = cloudGetATSDvpTest;
        this.cloudATSUnplannedProjects = cloudATSUnplannedProjects;
    }

    /**
     * Replaces any earlier view. Subscribers created before this call were built with the earlier
     * view; only later requests pick up the new one.
     */
    @Override
    public void attachView(WeekEntryView weekEntryView) {
        this.weekEntryView = weekEntryView;

    }

    /**
     * Unsubscribes these twelve interactors only. apiGetActivities is not touched here, so any
     * interactor whose subscription has to end with the presenter needs a line here.
     */
    @Override
    public void destroy() {
        weekEntrySaveCloud.unsubscribe();
        apiGetProjectsGateways.unsubscribe();
        weekEntryCloud.unsubscribe();
        cloudATSReconciliation.unsubscribe();
        cloudFDReconciliation.unsubscribe();
        apiDeliverables.unsubscribe();
        cloudATSUnplannedProjects.unsubscribe();
        weekEntryUpdateCloud.unsubscribe();
        cloudFDUnplannedProjects.unsubscribe();
        cloudGatewaysByProjectCode.unsubscribe();
        cloudGetATSSystems.unsubscribe();
        cloudGetATSDvpTest.unsubscribe();
    }

    /**
     * Looks up project gateways. The request goes to apiGetProjectsGateways first and execute
     * follows, so the interactor receives the request before it is started.
     */
    public void getProjectsGateways(reqGetProjectsGateways reqGetProjectsGateways) {
        apiGetProjectsGateways.fetchProjectsGateways(reqGetProjectsGateways);
        // The trailing braces create an anonymous subclass of the subscriber that adds no members.
        // A fresh instance, typed to WeekEntryView, is made on every call.
        apiGetProjectsGateways.execute(new ProjectsGatewaysCloudSubscriber<WeekEntryView>(weekEntryView) {});
    }

    /**
     * Sends a new week timesheet through the save interactor and reports back through
     * WeekEntrySaveCloudSubscriber.
     */
    public void saveWeekTimesheetCloud(reqSaveWeekTimeSheet reqSaveWeekTimeSheet) {
        weekEntrySaveCloud.postWeekEntryCloud(reqSaveWeekTimeSheet);
        weekEntrySaveCloud.execute(new WeekEntrySaveCloudSubscriber<WeekEntryView>(weekEntryView) {});
    }

    /**
     * Takes the same reqSaveWeekTimeSheet type as saveWeekTimesheetCloud but routes it through the
     * update interactor and its own subscriber. The caller decides between save and update by
     * choosing the method.
     */
    public void updateWeekTimesheetCloud(reqSaveWeekTimeSheet reqSaveWeekTimeSheet) {
        weekEntryUpdateCloud.updateWeekEntryCloud(reqSaveWeekTimeSheet);
        weekEntryUpdateCloud.execute(new WeekEntryUpdateCloudSubscriber<WeekEntryView>(weekEntryView) {});
    }

    /**
     * The request goes to the field apiDeliverables, whose type is ApiGetProjectDeliverables,
     * through its fetchATSDeliverables method.
     */
    public void getATSDeliverables(reqGetATSDeliverables reqATSDeliverables) {
        apiDeliverables.fetchATSDeliverables(reqATSDeliverables);
        apiDeliverables.execute(new ATSDeliverablesCloudSubscriber<WeekEntryView>(weekEntryView){});
    }

    /**
     * This method and getATSReconciliation below are parallel: each has its own request type,
     * interactor and subscriber type, so the two calls never share an interactor.
     */
    public void getFDReconciliation(reqGetFDReconciliation reqGetFDReconciliation)
    {
        cloudFDReconciliation.fetchFDReconciliation(reqGetFDReconciliation);
        cloudFDReconciliation.execute(new FDReconciliationCloudSubscriber<WeekEntryView>(weekEntryView){});
    }

    public void getATSReconciliation(reqGetATSReconciliation reqGetATSReconciliation)
    {
        cloudATSReconciliation.fetchATSReconciliation(reqGetATSReconciliation);
        cloudATSReconciliation.execute(new ATSReconciliationCloudSubscriber<WeekEntryView>(weekEntryView){});
    }

    /**
     * Uses the ATS unplanned-projects interactor. getFDUnplannedProjects is the FD counterpart and
     * runs on a separate interactor.
     */
    public void getATSUnplannedProjects(reqGetATSUnplannedProjects reqGetATSUnplannedProjects)
    {
        cloudATSUnplannedProjects.fetchATSUnplannedProjects(reqGetATSUnplannedProjects);
        cloudATSUnplannedProjects.execute(new ATSUnplannedProjectsCloudSubscriber<WeekEntryView>(weekEntryView){});
    }

    /**
     * Hands the FD unplanned-projects request to its interactor through that interactor's
     * fetchFDReconciliation method, then starts it with the FD unplanned-projects subscriber.
     */
    public void getFDUnplannedProjects(reqGetFDUnplannedProjects reqGetFDUnplannedProjects)
    {
        cloudFDUnplannedProjects.fetchFDReconciliation(reqGetFDUnplannedProjects);
        cloudFDUnplannedProjects.execute(new FDUnplannedProjectsCloudSubscriber<WeekEntryView>(weekEntryView){});
    }

    /**
     * Hands the project-code request to cloudGatewaysByProjectCode, again through a method named
     * fetchFDReconciliation. Results reach the view through GatewaysByProjectCodeCloudSubscriber,
     * separate from the subscriber used by getProjectsGateways.
     */
    public void getGatewaysByProjectCode(reqGetGatewaysByProjectCode reqGetGatewaysByProjectCode)
    {
        cloudGatewaysByProjectCode.fetchFDReconciliation(reqGetGatewaysByProjectCode);
        cloudGatewaysByProjectCode.execute(new GatewaysByProjectCodeCloudSubscriber<WeekEntryView>(weekEntryView){});
    }

    /**
     * Fetches ATS systems with the same request-then-execute pattern, using
     * ATSSystemsCloudSubscriber.
     */
    public void getAtsSystem(reqGetATSSystems reqGetATSSystems)
    {
        cloudGetATSSystems.fetchATSSystems(reqGetATSSystems);
        cloudGetATSSystems.execute(new ATSSystemsCloudSubscriber<WeekEntryView>(weekEntryView){});
    }

    /**
     * Fetches ATS DVP test data. Results go through DvpTestCloudSubscriber, whose name has no ATS
     * prefix.
     */
    public void getAtsDvpTest(reqGetATSDvpTest reqGetATSDvpTest)
    {
        cloudGetATSDvpTest.fetchATSDvpTest(reqGetATSDvpTest);
        cloudGetATSDvpTest.execute(new DvpTestCloudSubscriber<WeekEntryView>(weekEntryView){});
    }
}
