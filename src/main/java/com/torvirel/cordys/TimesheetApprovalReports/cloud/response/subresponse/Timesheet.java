/*
 * Gson model of one timesheet entry: project code, user id and total hours, all kept as the
 * strings the reply gives.
 */
package com.torvirel.cordys.TimesheetApprovalReports.cloud.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Hours that one employee entered on one project in the week.
 */
public class Timesheet {
    @SerializedName("project_code")
    @Expose
    private String projectCode;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Hours stay text, e.g. "7.5"; a reader must parse them and allow for null or a non-number.
     */
    @SerializedName("total_hrs")
    @Expose
    private String totalHrs;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTotalHrs() {
        return totalHrs;
    }

    public void setTotalHrs(String totalHrs) {
        this.totalHrs = totalHrs;
    }
}
