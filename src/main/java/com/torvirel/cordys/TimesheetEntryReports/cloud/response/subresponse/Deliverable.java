/*
 * Gson model of one deliverable entry in a timesheet report response, mapping each field to the
 * JSON key given in @SerializedName. A key missing from the JSON leaves its field null. The
 * deliverables adapter shows the sub-activity and hours, and uses the sub-activity as the argument
 * when it opens activity reports.
 */
package com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Deliverable {
    @SerializedName("total_hrs")
    @Expose
    private String totalHrs;
    @SerializedName("ts_fd_sub_activity")
    @Expose
    private String tsFdSubActivity;

    /**
     * Read from "ts_fdrefnos" and exposed through the accessors below; the adapters shown do not
     * display it.
     */
    @SerializedName("ts_fdrefnos")
    @Expose
    private String tsFdrefnos;

    public String getTsFdrefnos() {
        return tsFdrefnos;
    }

    public void setTsFdrefnos(String tsFdrefnos) {
        this.tsFdrefnos = tsFdrefnos;
    }

    /**
     * 
     * @return
     *     The totalHrs
     */
    public String getTotalHrs() {
        return totalHrs;
    }

    /**
     * 
     * @param totalHrs
     *     The total_hrs
     */
    public void setTotalHrs(String totalHrs) {
        this.totalHrs = totalHrs;
    }

    /**
     * 
     * @return
     *     The tsFdSubActivity
     */
    public String getTsFdSubActivity() {
        return tsFdSubActivity;
    }

    /**
     * 
     * @param tsFdSubActivity
     *     The ts_fd_sub_activity
     */
    public void setTsFdSubActivity(String tsFdSubActivity) {
        this.tsFdSubActivity = tsFdSubActivity;
    }

}
