/*
 * Gson model of one project entry in a timesheet report response, holding its code and total hours
 * as Strings. The project adapter shows both, and passes the code on when opening deliverables
 * reports.
 */
package com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Project {

    @SerializedName("project_code")
    @Expose
    private String projectCode;
    /**
     * Kept as text, so callers must parse it themselves before doing any arithmetic.
     */
    @SerializedName("total_hrs")
    @Expose
    private String totalHrs;

    /**
     * @return The totalHrs
     */
    public String getTotalHrs() {
        return totalHrs;
    }

    /**
     * @param totalHrs The total_hrs
     */
    public void setTotalHrs(String totalHrs) {
        this.totalHrs = totalHrs;
    }

    /**
     * @return The projectCode
     */
    public String getProjectCode() {
        return projectCode;
    }

    /**
     * @param projectCode The project_code
     */
    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
