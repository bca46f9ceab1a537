/*
 * Collects the values sent to CloudInboxModel.UpdatePrDetails: PR number, reference number,
 * requestor, comments, instance ID and several status fields. Each is a String set through its own
 * setter with no validation. Unset fields stay null, and nothing ties one status to another.
 */
package com.torvirel.cordys.inbox.cloud.entities.request;

public class reqUpdatePrDetails
{
    private String prNo;
    /**
     * prdApprovalStatus, remarksStatus, statusTypeDefinition and workflowStatus are independent
     * fields. Setting one neither changes nor checks the others, so the caller must keep them
     * consistent.
     */
    private String prdApprovalStatus;
    private String refNo;
    private String requestorId;
    private String comments;
    private String remarksStatus;
    private String instanceId;
    private String statusTypeDefinition;
    private String workflowStatus;

    /**
     * The accessors appear in a different order from the field declarations; the order has no
     * effect on behavior.
     */
    public String getWorkflowStatus() {
        return workflowStatus;
    }

    public void setWorkflowStatus(String workflowStatus) {
        this.workflowStatus = workflowStatus;
    }

    public String getPrdApprovalStatus() {
        return prdApprovalStatus;
    }

    public void setPrdApprovalStatus(String prdApprovalStatus) {
        this.prdApprovalStatus = prdApprovalStatus;
    }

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

    public String getRequestorId() {
        return requestorId;
    }

    public void setRequestorId(String requestorId) {
        this.requestorId = requestorId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getRemarksStatus() {
        return remarksStatus;
    }

    public void setRemarksStatus(String remarksStatus) {
        this.remarksStatus = remarksStatus;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getStatusTypeDefinition() {
        return statusTypeDefinition;
    }

    public void setStatusTypeDefinition(String statusTypeDefinition) {
        this.statusTypeDefinition = statusTypeDefinition;
    }
}
