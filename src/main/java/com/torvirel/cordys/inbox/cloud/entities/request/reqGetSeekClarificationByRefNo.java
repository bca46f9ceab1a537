/*
 * Wraps the PR reference number passed to CloudInboxModel.GetSeekClarificationByRefNo; it is null
 * until setPrRefNo is called.
 */
package com.torvirel.cordys.inbox.cloud.entities.request;

public class reqGetSeekClarificationByRefNo
{
    private String prRefNo;

    public String getPrRefNo() {
        return prRefNo;
    }

    public void setPrRefNo(String prRefNo) {
        this.prRefNo = prRefNo;
    }
}
