package com.torvirel.cordys.PRReports.cloud.request;

/**
 * Input of GetPRReportFilter, sent as JSON; the field names are the JSON keys. Dates are
 * "dd-MMM-yyyy" upper-case or "", status one of the filter codes.
 */
public class PRFilterReq {
    private String userId;
    private String fromDate;
    private String toDate;
    private String prNumber;
    private String status;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getPrNumber() {
        return prNumber;
    }

    public void setPrNumber(String prNumber) {
        this.prNumber = prNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
