/*
 * Holds the fields for CloudInboxModel.GetPrAdvice: advice and PR reference numbers, the PR
 * number, requestor and advisor details, both sets of remarks and the reply date. Values are plain
 * Strings read and written through accessors with no checks, so each stays null until set.
 */
package com.torvirel.cordys.inbox.cloud.entities.request;

public class reqGetPrAdvice
{
    private String advRefNo;
    private String requestorDetails;
    private String advisorId;
    private String advisorName;
    private String reqRemarks;
    private String advRemarks;
    private String prNo;
    private String prRefNo;
    /**
     * advReplyDate is kept as a String, so its format is whatever the caller supplies. Nothing
     * here parses or checks it.
     */
    private String advReplyDate;

    public String getRequestorDetails() {
        return requestorDetails;
    }

    public void setRequestorDetails(String requestorDetails) {
        this.requestorDetails = requestorDetails;
    }

    public String getAdvisorId() {
        return advisorId;
    }

    public void setAdvisorId(String advisorId) {
        this.advisorId = advisorId;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public String getReqRemarks() {
        return reqRemarks;
    }

    public void setReqRemarks(String reqRemarks) {
        this.reqRemarks = reqRemarks;
    }

    public String getAdvRemarks() {
        return advRemarks;
    }

    public void setAdvRemarks(String advRemarks) {
        this.advRemarks = advRemarks;
    }

    public String getPrNo() {
        return prNo;
    }

    public void setPrNo(String prNo) {
        this.prNo = prNo;
    }

    public String getPrRefNo() {
        return prRefNo;
    }

    public void setPrRefNo(String prRefNo) {
        this.prRefNo = prRefNo;
    }

    public String getAdvReplyDate() {
        return advReplyDate;
    }

    public void setAdvReplyDate(String advReplyDate) {
        this.advReplyDate = advReplyDate;
    }

    public String getAdvRefNo() {
        return advRefNo;
    }

    public void setAdvRefNo(String advRefNo) {
        this.advRefNo = advRefNo;
    }

    public String getInstance_r_taskID() {
        return instance_r_taskID;
    }

    public void setInstance_r_taskID(String instance_r_taskID) {
        this.instance_r_taskID = instance_r_taskID;
    }

    /**
     * This field is declared after its accessors, which Java allows. An instance field is visible
     * to every method of the class wherever it appears in the body, and like the others it starts
     * as null.
     */
    private String instance_r_taskID;
}
