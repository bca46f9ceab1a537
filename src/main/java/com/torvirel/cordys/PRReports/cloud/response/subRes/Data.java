/*
 * Gson binding for a summary reply holding seven string values, each tied by @SerializedName to a
 * JSON key; five are PR counts or lists by state, plus a sanction-by value. Getters and setters
 * read and write the fields directly with no checks, so any key missing from the JSON leaves its
 * field null.
 */
package com.torvirel.cordys.PRReports.cloud.response.subRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("upcoming_prs")
    @Expose
    private String upcomingPrs;

    @SerializedName("amendments_prs")
    @Expose
    private String amendmentsPrs;

    @SerializedName("approved_prs")
    @Expose
    private String approvedPrs;

    @SerializedName("completed_prs")
    @Expose
    private String completedPrs;

    @SerializedName("inprogress_prs")
    @Expose
    private String inprogressPrs;

    /**
     * This key is upper case, unlike the other snake_case keys; Gson matches names by exact case,
     * so a reply sending sanction_by would leave sanctionBy null.
     */
    @SerializedName("SANCTION_BY")
    @Expose
    private String sanctionBy;

    /**
     * Declared last, but its getter and setter come first below; field order has no effect on how
     * Gson maps the JSON.
     */
    @SerializedName("reject_prs")
    @Expose
    private String rejectPrs;

    public String getRejectPrs() {
        return rejectPrs;
    }

    public void setRejectPrs(String rejectPrs) {
        this.rejectPrs = rejectPrs;
    }

    public String getUpcomingPrs() {
        return upcomingPrs;
    }

    public void setUpcomingPrs(String upcomingPrs) {
        this.upcomingPrs = upcomingPrs;
    }

    public String getAmendmentsPrs() {
        return amendmentsPrs;
    }

    public void setAmendmentsPrs(String amendmentsPrs) {
        this.amendmentsPrs = amendmentsPrs;
    }

    public String getApprovedPrs() {
        return approvedPrs;
    }

    public void setApprovedPrs(String approvedPrs) {
        this.approvedPrs = approvedPrs;
    }

    public String getCompletedPrs() {
        return completedPrs;
    }

    public void setCompletedPrs(String completedPrs) {
        this.completedPrs = completedPrs;
    }

    public String getInprogressPrs() {
        return inprogressPrs;
    }

    public void setInprogressPrs(String inprogressPrs) {
        this.inprogressPrs = inprogressPrs;
    }

    public String getSanctionBy() {
        return sanctionBy;
    }

    public void setSanctionBy(String sanctionBy) {
        this.sanctionBy = sanctionBy;
    }

}
