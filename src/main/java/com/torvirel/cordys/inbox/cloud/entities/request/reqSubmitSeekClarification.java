/*
 * Carries the application reference number, user ID, remarks and status passed to
 * CloudInboxModel.SubmitSeekClarification. The setters assign without this. because each parameter
 * differs from its field only in first-letter case. None of them checks its input.
 */
package com.torvirel.cordys.inbox.cloud.entities.request;

public class reqSubmitSeekClarification
{
    private String AppRefNo;
    private String UserId;
    private String RqeryRemarks;
    private String Status;

    public String getAppRefNo() {
        return AppRefNo;
    }

    public void setAppRefNo(String appRefNo) {
        AppRefNo = appRefNo;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getRqeryRemarks() {
        return RqeryRemarks;
    }

    public void setRqeryRemarks(String rqeryRemarks) {
        RqeryRemarks = rqeryRemarks;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
