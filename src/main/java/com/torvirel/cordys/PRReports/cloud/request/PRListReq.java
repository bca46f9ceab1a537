package com.torvirel.cordys.PRReports.cloud.request;

/**
 * Input of GetListPrnos (and of GetPRStatusCount, without status), sent as JSON; the field
 * names are the JSON keys. Dates are the report labels, e.g. "01-JAN-2018".
 */
public class PRListReq {
    private String userId;
    private String fromDate;
    private String toDate;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
