/*
 * Gson model of a deliverable hours reply: status, message and the deliverable entries read from
 * the "deliverables" key.
 */
package com.torvirel.cordys.TimesheetEntryReports.cloud.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse.Deliverable;

import java.util.List;

/**
 * Reply of GetDeliverablesHours (and of the approval report's deliverables call): status ("200"
 * when found), a message, and the hours per deliverable.
 */
public class TDeliverablesReportResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("deliverables")
    @Expose
    private List<Deliverable> deliverables;

    /**
     * Kept as the reply's text, e.g. "200"; it is never parsed into a number here.
     */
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
     * Null when the reply has no "deliverables" key; an empty array gives an empty list.
     */
    public List<Deliverable> getDeliverables() {
        return deliverables;
    }

    public void setDeliverables(List<Deliverable> deliverables) {
        this.deliverables = deliverables;
    }
}
