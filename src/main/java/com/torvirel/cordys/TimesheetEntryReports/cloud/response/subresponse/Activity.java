/*
 * Gson model of one activity entry in a timesheet report response. Each field takes its value from
 * the JSON key named in @SerializedName, and @Expose marks it for Gson instances set to use only
 * exposed fields. Keys absent from the JSON leave the matching field null. Hours stay a String as
 * received, and the activity adapter shows it unchanged.
 */
package com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Activity {

    /**
     * Shown as the row label by the activity adapter.
     */
    @SerializedName("ts_activitytype")
    @Expose
    private String tsActivitytype;

    @SerializedName("total_hrs")
    @Expose
    private String totalHrs;


    /**
     * Read from "activity_id"; the adapters here only display type and hours.
     */
    @SerializedName("activity_id")
    @Expose
    private String activityId;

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
     * @return The activityId
     */
    public String getActivityId() {
        return activityId;
    }

    /**
     * @param activityId The activityId
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Also filled from the response; the deliverables adapter passes a sub-activity name from
     * Deliverable, not from this field, when it opens activity reports.
     */
    @SerializedName("ts_fd_sub_activity")
    @Expose
    private String tsFdSubActivity;
    /**
     *
     * @return
     * The tsFdSubActivity
     */
    public String getTsFdSubActivity() {
        return tsFdSubActivity;
    }

    /**
     *
     * @param tsFdSubActivity
     * The ts_fd_sub_activity
     */
    public void setTsFdSubActivity(String tsFdSubActivity) {
        this.tsFdSubActivity = tsFdSubActivity;
    }

    /**
     * @return The tsActivitytype
     */
    public String getTsActivitytype() {
        return tsActivitytype;
    }

    /**
     * @param tsActivitytype The ts_activitytype
     */
    public void setTsActivitytype(String tsActivitytype) {
        this.tsActivitytype = tsActivitytype;
    }

}
