/*
 * Gson model of a per-project hours reply: status, message and the timesheet entries, each read
 * from the JSON key named in its @SerializedName.
 */
package com.torvirel.cordys.TimesheetApprovalReports.cloud.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.cordys.TimesheetApprovalReports.cloud.response.subresponse.Timesheet;

import java.util.List;

/**
 * Reply of GetEmployeeProjectHours: one employee's hours per project in the week.
 */
public class TApprovalTimesheetResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("timesheets")
    @Expose
    private List<Timesheet> timesheets;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null if the reply lacks "timesheets"; an empty JSON array gives an empty list instead.
     */
    public List<Timesheet> getTimesheets() {
        return timesheets;
    }

    public void setTimesheets(List<Timesheet> timesheets) {
        this.timesheets = timesheets;
    }
}
