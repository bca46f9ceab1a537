/*
 * Holds one travel request awaiting approval as plain String fields with no parsing or checks, so
 * dates, times and numbers stay as text. An instance is filled either by the all-argument
 * constructor or by the no-argument constructor followed by setters, and every field has a
 * matching getter and setter. RequestApprovalAdapter reads some of these fields for its row text
 * and copies others into the extras it sends to ApproveRejectActivity. Implementing Serializable
 * lets instances go through Java serialization, which needs every field to be serializable as
 * well, as these String fields are.
 */
package com.torvirel.TravelRequest.Requests_for_Approval;

import java.io.Serializable;

/**
 * With no declared serialVersionUID the runtime computes one from the class shape, so adding,
 * removing or renaming a field changes it and copies serialized before the change no longer read
 * back.
 */
public class RequestApprovalModel  implements Serializable{

    /**
     * The fields are package-private, so code in this package can read or write them directly
     * without the setters. Because dates and times are held as strings, comparing or sorting them
     * goes character by character: "9:30" sorts after "10:15" because '9' comes after '1'.
     */
    String TR_TRAVEL_RETURN_DATE,TR_CONTACT_NO,TR_RETURN_PICK_ADDRESS,Activity,
            TR_WORKFLOW_STATUS,TR_REFNO,TR_WBS_CODE,TR_CREATION_DATE,TR_REQUEST_NO,TR_DEPT_NAME,TR_RETURN_DROP_ADDRESS,
            TR_TOKEN_NO,TR_TRAVEL_PURPOSE,TR_TRAVEL_RETURN_TIME,TR_DH_NAME,userToken, TR_TRAVEL_TYPE,
            TR_DEPT_ID,TR_DH_ID,TR_VEHICLE_TYPE,TR_TRAVEL_TIME,TR_COST_CENTER,TR_TRAVEL_DATE,TR_PASSENGER_NAME,TR_PICKUP_ADDRESS,
            TR_PLACE_OF_TRAVEL,TR_DROP_ADDRESS,TR_STATUS,TR_APPROVAL_STATUS,ParentTaskId,TaskId,TaskStartDate;
    /**
     * The full constructor does not set password or userToken, so both stay null until their
     * setters run.
     */
    String password;

    /**
     * Leaves every field null, and each getter returns null until the matching setter is called.
     */
    public RequestApprovalModel(){}

    /**
     * The parameters follow their own order, not the field declaration order; for example, taskId
     * comes second here but near the end of the fields. Since all 31 are String, swapped arguments
     * still compile, so callers must match them by name. The 31 arguments cover every field except
     * userToken and password.
     */
    public RequestApprovalModel(String TR_TRAVEL_RETURN_DATE, String taskId, String TR_CONTACT_NO,
                                String TR_RETURN_PICK_ADDRESS, String activity, String TR_WORKFLOW_STATUS,
                                String TR_REFNO, String TR_WBS_CODE, String TR_CREATION_DATE, String TR_REQUEST_NO,
                                String TR_DEPT_NAME, String TR_RETURN_DROP_ADDRESS, String TR_TOKEN_NO,
                                String TR_TRAVEL_PURPOSE, String TR_TRAVEL_RETURN_TIME, String TR_DH_NAME,
                                 String TR_DEPT_ID, String TR_TRAVEL_TYPE, String TR_VEHICLE_TYPE,
                                String TR_TRAVEL_DATE, String TR_DH_ID, String TR_TRAVEL_TIME,
                                String TR_COST_CENTER, String TR_PASSENGER_NAME, String TR_PICKUP_ADDRESS,
                                String TR_STATUS, String taskStartDate, String TR_PLACE_OF_TRAVEL,
                                String TR_DROP_ADDRESS, String TR_APPROVAL_STATUS, String parentTaskId) {
        this.TR_TRAVEL_RETURN_DATE = TR_TRAVEL_RETURN_DATE;
        // Here, and for Activity, TaskStartDate and ParentTaskId, the field differs from its
        // parameter only in case, so no this. is needed. The TR_ fields share their parameter's
        // exact name and need this. so the parameter is not assigned to itself.
        TaskId = taskId;
        this.TR_CONTACT_NO = TR_CONTACT_NO;
        this.TR_RETURN_PICK_ADDRESS = TR_RETURN_PICK_ADDRESS;
        Activity = activity;
        this.TR_WORKFLOW_STATUS = TR_WORKFLOW_STATUS;
        this.TR_REFNO = TR_REFNO;
        this.TR_WBS_CODE = TR_WBS_CODE;
        this.TR_CREATION_DATE = TR_CREATION_DATE;
        this.TR_REQUEST_NO = TR_REQUEST_NO;
        this.TR_DEPT_NAME = TR_DEPT_NAME;
        this.TR_RETURN_DROP_ADDRESS = TR_RETURN_DROP_ADDRESS;
        this.TR_TOKEN_NO = TR_TOKEN_NO;
        this.TR_TRAVEL_PURPOSE = TR_TRAVEL_PURPOSE;
        this.TR_TRAVEL_RETURN_TIME = TR_TRAVEL_RETURN_TIME;
        this.TR_DH_NAME = TR_DH_NAME;
        this.TR_DEPT_ID = TR_DEPT_ID;
        this.TR_TRAVEL_TYPE = TR_TRAVEL_TYPE;
        this.TR_VEHICLE_TYPE = TR_VEHICLE_TYPE;
        this.TR_TRAVEL_DATE = TR_TRAVEL_DATE;
        this.TR_DH_ID = TR_DH_ID;
        this.TR_TRAVEL_TIME = TR_TRAVEL_TIME;
        this.TR_COST_CENTER = TR_COST_CENTER;
        this.TR_PASSENGER_NAME = TR_PASSENGER_NAME;
        this.TR_PICKUP_ADDRESS = TR_PICKUP_ADDRESS;
        this.TR_STATUS = TR_STATUS;
        TaskStartDate = taskStartDate;
        this.TR_PLACE_OF_TRAVEL = TR_PLACE_OF_TRAVEL;
        this.TR_DROP_ADDRESS = TR_DROP_ADDRESS;
        this.TR_APPROVAL_STATUS = TR_APPROVAL_STATUS;
        ParentTaskId = parentTaskId;
    }

    public String getTR_TRAVEL_RETURN_DATE() {
        return TR_TRAVEL_RETURN_DATE;
    }

    public void setTR_TRAVEL_RETURN_DATE(String TR_TRAVEL_RETURN_DATE) {
        this.TR_TRAVEL_RETURN_DATE = TR_TRAVEL_RETURN_DATE;
    }

    /**
     * The adapter sends this value as the taskno extra.
     */
    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTR_CONTACT_NO() {
        return TR_CONTACT_NO;
    }

    public void setTR_CONTACT_NO(String TR_CONTACT_NO) {
        this.TR_CONTACT_NO = TR_CONTACT_NO;
    }

    public String getTR_RETURN_PICK_ADDRESS() {
        return TR_RETURN_PICK_ADDRESS;
    }

    public void setTR_RETURN_PICK_ADDRESS(String TR_RETURN_PICK_ADDRESS) {
        this.TR_RETURN_PICK_ADDRESS = TR_RETURN_PICK_ADDRESS;
    }

    public String getActivity() {
        return Activity;
    }

    public void setActivity(String activity) {
        Activity = activity;
    }

    public String getTR_WORKFLOW_STATUS() {
        return TR_WORKFLOW_STATUS;
    }

    public void setTR_WORKFLOW_STATUS(String TR_WORKFLOW_STATUS) {
        this.TR_WORKFLOW_STATUS = TR_WORKFLOW_STATUS;
    }

    public String getTR_REFNO() {
        return TR_REFNO;
    }

    public void setTR_REFNO(String TR_REFNO) {
        this.TR_REFNO = TR_REFNO;
    }

    public String getTR_WBS_CODE() {
        return TR_WBS_CODE;
    }

    public void setTR_WBS_CODE(String TR_WBS_CODE) {
        this.TR_WBS_CODE = TR_WBS_CODE;
    }

    /**
     * Returned exactly as stored, and the adapter puts it into the row without formatting.
     */
    public String getTR_CREATION_DATE() {
        return TR_CREATION_DATE;
    }

    public void setTR_CREATION_DATE(String TR_CREATION_DATE) {
        this.TR_CREATION_DATE = TR_CREATION_DATE;
    }

    /**
     * The adapter reads this twice: for the row's request number text at bind time and for the
     * req_no extra at click time.
     */
    public String getTR_REQUEST_NO() {
        return TR_REQUEST_NO;
    }

    public void setTR_REQUEST_NO(String TR_REQUEST_NO) {
        this.TR_REQUEST_NO = TR_REQUEST_NO;
    }

    public String getTR_DEPT_NAME() {
        return TR_DEPT_NAME;
    }

    public void setTR_DEPT_NAME(String TR_DEPT_NAME) {
        this.TR_DEPT_NAME = TR_DEPT_NAME;
    }

    public String getTR_RETURN_DROP_ADDRESS() {
        return TR_RETURN_DROP_ADDRESS;
    }

    public void setTR_RETURN_DROP_ADDRESS(String TR_RETURN_DROP_ADDRESS) {
        this.TR_RETURN_DROP_ADDRESS = TR_RETURN_DROP_ADDRESS;
    }

    /**
     * The adapter joins this with the passenger name as "name - token" in the userdetail extra.
     */
    public String getTR_TOKEN_NO() {
        return TR_TOKEN_NO;
    }

    public void setTR_TOKEN_NO(String TR_TOKEN_NO) {
        this.TR_TOKEN_NO = TR_TOKEN_NO;
    }

    public String getTR_TRAVEL_PURPOSE() {
        return TR_TRAVEL_PURPOSE;
    }

    public void setTR_TRAVEL_PURPOSE(String TR_TRAVEL_PURPOSE) {
        this.TR_TRAVEL_PURPOSE = TR_TRAVEL_PURPOSE;
    }

    public String getTR_TRAVEL_RETURN_TIME() {
        return TR_TRAVEL_RETURN_TIME;
    }

    public void setTR_TRAVEL_RETURN_TIME(String TR_TRAVEL_RETURN_TIME) {
        this.TR_TRAVEL_RETURN_TIME = TR_TRAVEL_RETURN_TIME;
    }

    public String getTR_DH_NAME() {
        return TR_DH_NAME;
    }

    public void setTR_DH_NAME(String TR_DH_NAME) {
        this.TR_DH_NAME = TR_DH_NAME;
    }

    public String getTR_DEPT_ID() {
        return TR_DEPT_ID;
    }

    public void setTR_DEPT_ID(String TR_DEPT_ID) {
        this.TR_DEPT_ID = TR_DEPT_ID;
    }

    public String getTR_TRAVEL_TYPE() {
        return TR_TRAVEL_TYPE;
    }

    public void setTR_TRAVEL_TYPE(String TR_TRAVEL_TYPE) {
        this.TR_TRAVEL_TYPE = TR_TRAVEL_TYPE;
    }

    public String getTR_VEHICLE_TYPE() {
        return TR_VEHICLE_TYPE;
    }

    public void setTR_VEHICLE_TYPE(String TR_VEHICLE_TYPE) {
        this.TR_VEHICLE_TYPE = TR_VEHICLE_TYPE;
    }

    public String getTR_TRAVEL_DATE() {
        return TR_TRAVEL_DATE;
    }

    public void setTR_TRAVEL_DATE(String TR_TRAVEL_DATE) {
        this.TR_TRAVEL_DATE = TR_TRAVEL_DATE;
    }

    public String getTR_DH_ID() {
        return TR_DH_ID;
    }

    public void setTR_DH_ID(String TR_DH_ID) {
        this.TR_DH_ID = TR_DH_ID;
    }

    public String getTR_TRAVEL_TIME() {
        return TR_TRAVEL_TIME;
    }

    public void setTR_TRAVEL_TIME(String TR_TRAVEL_TIME) {
        this.TR_TRAVEL_TIME = TR_TRAVEL_TIME;
    }

    public String getTR_COST_CENTER() {
        return TR_COST_CENTER;
    }

    public void setTR_COST_CENTER(String TR_COST_CENTER) {
        this.TR_COST_CENTER = TR_COST_CENTER;
    }

    /**
     * The adapter uses this both for the row's name text and as the first half of the userdetail
     * extra.
     */
    public String getTR_PASSENGER_NAME() {
        return TR_PASSENGER_NAME;
    }

    public void setTR_PASSENGER_NAME(String TR_PASSENGER_NAME) {
        this.TR_PASSENGER_NAME = TR_PASSENGER_NAME;
    }

    public String getTR_PICKUP_ADDRESS() {
        return TR_PICKUP_ADDRESS;
    }

    public void setTR_PICKUP_ADDRESS(String TR_PICKUP_ADDRESS) {
        this.TR_PICKUP_ADDRESS = TR_PICKUP_ADDRESS;
    }

    public String getTR_STATUS() {
        return TR_STATUS;
    }

    public void setTR_STATUS(String TR_STATUS) {
        this.TR_STATUS = TR_STATUS;
    }

    public String getTaskStartDate() {
        return TaskStartDate;
    }

    public void setTaskStartDate(String taskStartDate) {
        TaskStartDate = taskStartDate;
    }

    public String getTR_PLACE_OF_TRAVEL() {
        return TR_PLACE_OF_TRAVEL;
    }

    public void setTR_PLACE_OF_TRAVEL(String TR_PLACE_OF_TRAVEL) {
        this.TR_PLACE_OF_TRAVEL = TR_PLACE_OF_TRAVEL;
    }

    public String getTR_DROP_ADDRESS() {
        return TR_DROP_ADDRESS;
    }

    public void setTR_DROP_ADDRESS(String TR_DROP_ADDRESS) {
        this.TR_DROP_ADDRESS = TR_DROP_ADDRESS;
    }

    public String getTR_APPROVAL_STATUS() {
        return TR_APPROVAL_STATUS;
    }

    public void setTR_APPROVAL_STATUS(String TR_APPROVAL_STATUS) {
        this.TR_APPROVAL_STATUS = TR_APPROVAL_STATUS;
    }

    public String getParentTaskId() {
        return ParentTaskId;
    }

    public void setParentTaskId(String parentTaskId) {
        ParentTaskId = parentTaskId;
    }

    /**
     * Returns null unless setUserToken has run, because neither constructor assigns it.
     */
    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Returns null unless setPassword has run, because neither constructor assigns it.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
