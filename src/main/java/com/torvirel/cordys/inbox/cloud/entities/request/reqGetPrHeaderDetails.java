/*
 * Plain holder of the user id, PR number and PR reference number for the PR header and PR number
 * lookups; it does no checks of its own.
 */
package com.torvirel.cordys.inbox.cloud.entities.request;

/**
 * Input for GetPrHeaderDetails and GetPrNoDetails (GetPrNoDetails sends only prNo and pr_refNo).
 */
public class reqGetPrHeaderDetails
{
    private String userId;
    private String prNo;
    /**
     * The underscore name is kept as it is, and its accessors follow it as getPr_refNo and
     * setPr_refNo.
     */
    private String pr_refNo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPrNo() {
        return prNo;
    }

    public void setPrNo(String prNo) {
        this.prNo = prNo;
    }

    public String getPr_refNo() {
        return pr_refNo;
    }

    public void setPr_refNo(String pr_refNo) {
        this.pr_refNo = pr_refNo;
    }
}
