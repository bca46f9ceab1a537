package com.torvirel.cordys.inbox.cloud.entities.request;

/**
 * Input for GetLineItems: the PR number and its reference number.
 */
public class reqGetLineItems
{
    private String prNo;
    private String refNo;

    public String getPrNo() {
        return prNo;
    }

    public void setPrNo(String prNo) {
        this.prNo = prNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }
}
