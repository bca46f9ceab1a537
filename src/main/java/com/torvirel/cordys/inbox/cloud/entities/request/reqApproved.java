/*
 * Holds the fields of the request passed to CloudInboxModel's GetApprove and GetReject. Each value
 * is a plain String, set one by one through its setter before the object is handed on. Nothing is
 * validated or defaulted, so any field left unset stays null.
 */
package com.torvirel.cordys.inbox.cloud.entities.request;

public class reqApproved
{
    /**
     * These fields have no access modifier, so code in the same package can read or change them
     * directly without going through the accessors below.
     */
    String InstanceId;

    String AppRefNo;
    String AAHRefNo;
    String workFlowRemarks;
    String workflowStatus;
    String ApprStatus;
    String requestorId;

    String StageNo;
    String ApplicationName;
    String LogInUser;
    String AAHStatus;
    String DocId;
    String DocRev;
    String HistrySatatus;

    public String getInstanceId() {
        return InstanceId;
    }

    /**
     * The parameter differs from the field only in the case of its first letter. The bare name
     * therefore already refers to the field, and no this. is needed.
     */
    public void setInstanceId(String instanceId) {
        InstanceId = instanceId;
    }

    public String getAppRefNo() {
        return AppRefNo;
    }

    public void setAppRefNo(String appRefNo) {
        AppRefNo = appRefNo;
    }

    public String getAAHRefNo() {
        return AAHRefNo;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it the parameter
     * would be assigned to itself and the field would stay unchanged.
     */
    public void setAAHRefNo(String AAHRefNo) {
        this.AAHRefNo = AAHRefNo;
    }

    public String getWorkFlowRemarks() {
        return workFlowRemarks;
    }

    public void setWorkFlowRemarks(String workFlowRemarks) {
        this.workFlowRemarks = workFlowRemarks;
    }

    public String getWorkflowStatus() {
        return workflowStatus;
    }

    public void setWorkflowStatus(String workflowStatus) {
        this.workflowStatus = workflowStatus;
    }

    public String getApprStatus() {
        return ApprStatus;
    }

    public void setApprStatus(String apprStatus) {
        ApprStatus = apprStatus;
    }

    public String getRequestorId() {
        return requestorId;
    }

    public void setRequestorId(String requestorId) {
        this.requestorId = requestorId;
    }

    public String getStageNo() {
        return StageNo;
    }

    public void setStageNo(String stageNo) {
        StageNo = stageNo;
    }

    public String getApplicationName() {
        return ApplicationName;
    }

    public void setApplicationName(String applicationName) {
        ApplicationName = applicationName;
    }

    public String getLogInUser() {
        return LogInUser;
    }

    public void setLogInUser(String logInUser) {
        LogInUser = logInUser;
    }

    public String getAAHStatus() {
        return AAHStatus;
    }

    /**
     * This setter has the same shadowing as setAAHRefNo, so this. is needed for the value to reach
     * the field rather than the parameter.
     */
    public void setAAHStatus(String AAHStatus) {
        this.AAHStatus = AAHStatus;
    }

    public String getDocId() {
        return DocId;
    }

    public void setDocId(String docId) {
        DocId = docId;
    }

    public String getDocRev() {
        return DocRev;
    }

    public void setDocRev(String docRev) {
        DocRev = docRev;
    }

    public String getHistrySatatus() {
        return HistrySatatus;
    }

    public void setHistrySatatus(String histrySatatus) {
        HistrySatatus = histrySatatus;
    }
}
