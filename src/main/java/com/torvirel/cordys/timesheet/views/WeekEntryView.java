/*
 * Callbacks that hand lookup data to the week entry screen: deliverables, projects with gateways,
 * unplanned projects, reconciliation rows, systems and DVP tests, along with navigation and update
 * events. Most receive plain lists or maps rather than model objects.
 */
package com.torvirel.cordys.timesheet.views;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;

public interface WeekEntryView extends View {
    void toWeekScreen();
    void onUpdateTimesheet();

    void loadATSDeliverables(ArrayList<String> deliverables);
    void loadProjectsGateways(ArrayList<String> projects, Map<String, JSONArray> projectGateways);
    void loadGatewaysByProjectCode(ArrayList<String> ProjectGatewayNames);
    void loadATSUnplannedProjects(ArrayList<String> ATSProjects, Map<String, String> ATSProjectCode);
    /**
     * Reconciliation arrives as five separate lists instead of one row object; the FD variant
     * below has the same shape.
     */
    void loadATSReconciliation(ArrayList<String> ATS_ProjectCodes, ArrayList<String> ATS_ProjectNames, ArrayList<String> ATS_ProjectHours, ArrayList<String> ATSReconIds, ArrayList<String> ATSReconStatus);
    void loadATSSystems(Map<String,String> ATSSystems, ArrayList<String> ATSSystemIds);
    void loadATSDvpTest(Map<String, String> ATSDvpTests, ArrayList<String> ATSDvpIds);
    /**
     * The week's timesheet arrives as one raw String, left for the implementer to parse.
     */
    void loadWeekTimesheetCloud(String getTimesheetData);

    void loadFDUnplannedProjects(ArrayList<String> FDProjects);
    void loadFDReconciliation(ArrayList<String> FD_ProjectCodes, ArrayList<String> FD_ProjectNames, ArrayList<String> FD_ProjectHours, ArrayList<String> FDReconIds, ArrayList<String> FDReconStatus);
}
