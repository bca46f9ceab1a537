/*
 * Gson model of an activity hours reply: status, message and the activity entries, filled from the
 * "status", "message" and "activities" keys.
 */
package com.torvirel.cordys.TimesheetEntryReports.cloud.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse.Activity;

import java.util.List;

/**
 * Reply of the activity-level hours calls: status ("200" when found), a message, and the hours per
 * activity of one deliverable.
 */
public class TActivitiesReportResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("activities")
    @Expose
    private List<Activity> activities;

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
     * Null when the reply has no "activities" key; TimesheetActivityReports checks this and the
     * "200" status before reading rows.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    public void setActivities(List<Activity> activities) {
        this.activities = activities;
    }
}
