/*
 * Holds one travel request as a flat set of String fields so it can be passed around and
 * serialized as a single object. An instance is built in one of three ways: empty and then filled
 * through setters, from the 24 request fields alone, or from all 33 fields including the task,
 * workflow, user token and password values. Every value is kept exactly as given, with no parsing,
 * trimming or validation, so dates, times and numbers stay in whatever text form the caller
 * supplied. Each getter and setter reads or writes its one field directly, and the instance itself
 * is the only state they share.
 */
package com.torvirel.TravelRequest.SubmitedRequest;

import java.io.Serializable;

/**
 * Every field is a non-transient String, so all of them, userToken and password included, are
 * written out when an instance is serialized.
 */
public class SubmitedRequestModel implements Serializable{

    /**
     * Fields have package-private access, so classes in this package can read and write them
     * directly without going through the accessors below, and a getter may return a value that no
     * setter ever stored.
     */
    String TR_TRAVEL_RETURN_DATE;
    String TR_CONTACT_NO;
    String TR_RETURN_PICK_ADDRESS;
    String TR_REFNO;
    String TR_WBS_CODE;
    String TR_REQUEST_NO;
    String TR_DEPT_NAME;
    String TR_RETURN_DROP_ADDRESS;
    String TR_TOKEN_NO;
    String TR_TRAVEL_PURPOSE;
    String TR_TRAVEL_RETURN_TIME;
    String TR_DH_NAME;
    String TR_DEPT_ID;
    String TR_TRAVEL_TYPE;
    String TR_VEHICLE_TYPE;
    String TR_TRAVEL_DATE;
    String TR_DH_ID;
    String TR_TRAVEL_TIME;
    String TR_COST_CENTER;
    String TR_PASSENGER_NAME;
    String TR_PICKUP_ADDRESS;
    String TR_PLACE_OF_TRAVEL;
    String TR_DROP_ADDRESS;
    String TR_STATUS;
    /**
     * TaskId, Activity and TR_WORKFLOW_STATUS have no getter or setter in this class, so outside
     * this package they can be filled only through the full constructor and cannot be read back.
     */
    String TaskId;
    String Activity;
    String TR_WORKFLOW_STATUS;
    String TR_CREATION_DATE;
    String TaskStartDate;
    String TR_APPROVAL_STATUS;
    String ParentTaskId;
    /**
     * userToken and password are plain fields like the rest; only the full constructor, their
     * setters at the end of the class or same-package code can fill them.
     */
    String userToken;
    String password;

    /**
     * Leaves all 33 fields null; any field not filled afterwards by a setter or by same-package
     * code stays null, and its getter returns that null.
     */
    public SubmitedRequestModel() {
    }

    /**
     * Fills every one of the 33 fields, but the parameter order does not follow the field
     * declarations: taskId comes second, activity fifth, TR_WORKFLOW_STATUS sixth and
     * TR_CREATION_DATE ninth, and TR_STATUS sits just before taskStartDate near the end. Because
     * every parameter is a String, two arguments passed in swapped positions still compile, so
     * callers must match this exact list.
     */
    public SubmitedRequestModel(String TR_TRAVEL_RETURN_DATE,
            String taskId,
            String TR_CONTACT_NO,
            String TR_RETURN_PICK_ADDRESS,
            String activity,
            String TR_WORKFLOW_STATUS,
            String TR_REFNO,
            String TR_WBS_CODE,
            String TR_CREATION_DATE,

            String TR_REQUEST_NO,
            String TR_DEPT_NAME,
            String TR_RETURN_DROP_ADDRESS,
            String TR_TOKEN_NO,
            String TR_TRAVEL_PURPOSE,
            String TR_TRAVEL_RETURN_TIME,
            String TR_DH_NAME,
            String TR_DEPT_ID,
            String TR_TRAVEL_TYPE,
            String TR_VEHICLE_TYPE,
            String TR_TRAVEL_DATE,
            String TR_DH_ID,
            String TR_TRAVEL_TIME,
            String TR_COST_CENTER,
            String TR_PASSENGER_NAME,
            String TR_PICKUP_ADDRESS,
            String TR_STATUS,
            String taskStartDate,
            String TR_PLACE_OF_TRAVEL,
            String TR_DROP_ADDRESS,
            String TR_APPROVAL_STATUS, String parentTaskId,String userToken,String password) {
        this.TR_TRAVEL_RETURN_DATE = TR_TRAVEL_RETURN_DATE;
        // TaskId, Activity, TaskStartDate and ParentTaskId are capitalized while their parameters
        // are not, so these assignments reach the fields with or without this.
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
        this.TaskStartDate = taskStartDate;
        this.TR_PLACE_OF_TRAVEL = TR_PLACE_OF_TRAVEL;
        this.TR_DROP_ADDRESS = TR_DROP_ADDRESS;
        this.TR_APPROVAL_STATUS = TR_APPROVAL_STATUS;
        this.ParentTaskId = parentTaskId;
        this.userToken = userToken;
        this.password = password;

    }
    /**
     * Takes the first 24 fields in the same order as their declarations. The other nine fields,
     * TaskId, Activity, TR_WORKFLOW_STATUS, TR_CREATION_DATE, TaskStartDate, TR_APPROVAL_STATUS,
     * ParentTaskId, userToken and password, stay null. Of these, TaskId, Activity and
     * TR_WORKFLOW_STATUS have no setter, so only same-package code can fill them afterwards.
     */
    public SubmitedRequestModel(String TR_TRAVEL_RETURN_DATE,
                                String TR_CONTACT_NO,
                                String TR_RETURN_PICK_ADDRESS,
                                String TR_REFNO,
                                String TR_WBS_CODE,
                                String TR_REQUEST_NO,
                                String TR_DEPT_NAME,
                                String TR_RETURN_DROP_ADDRESS,
                                String TR_TOKEN_NO,
                                String TR_TRAVEL_PURPOSE,
                                String TR_TRAVEL_RETURN_TIME,
                                String TR_DH_NAME,
                                String TR_DEPT_ID,
                                String TR_TRAVEL_TYPE,
                                String TR_VEHICLE_TYPE,
                                String TR_TRAVEL_DATE,
                                String TR_DH_ID,
                                String TR_TRAVEL_TIME,
                                String TR_COST_CENTER,
                                String TR_PASSENGER_NAME,
                                String TR_PICKUP_ADDRESS,
                                String TR_PLACE_OF_TRAVEL,
                                String TR_DROP_ADDRESS,
                                String TR_STATUS) {
        this.TR_TRAVEL_RETURN_DATE = TR_TRAVEL_RETURN_DATE;

        this.TR_CONTACT_NO = TR_CONTACT_NO;
        this.TR_RETURN_PICK_ADDRESS = TR_RETURN_PICK_ADDRESS;

        this.TR_REFNO = TR_REFNO;
        this.TR_WBS_CODE = TR_WBS_CODE;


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

        this.TR_PLACE_OF_TRAVEL = TR_PLACE_OF_TRAVEL;
        this.TR_DROP_ADDRESS = TR_DROP_ADDRESS;
        this.TR_STATUS = TR_STATUS;
    }


    /**
     * Like every getter below, returns the stored String reference unchanged; it is null whenever
     * no constructor argument or setter supplied a value.
     */
    public String getTR_TRAVEL_RETURN_DATE() {
        return TR_TRAVEL_RETURN_DATE;
    }

    /**
     * Like every setter below, accepts any String, including null or empty, without checks, and
     * replaces the previous value outright.
     */
    public void setTR_TRAVEL_RETURN_DATE(String TR_TRAVEL_RETURN_DATE) {
        this.TR_TRAVEL_RETURN_DATE = TR_TRAVEL_RETURN_DATE;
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
     * Returns null for objects built with the 24-argument constructor or the empty one until
     * setTR_CREATION_DATE is called.
     */
    public String getTR_CREATION_DATE() {
        return TR_CREATION_DATE;
    }

    public void setTR_CREATION_DATE(String TR_CREATION_DATE) {
        this.TR_CREATION_DATE = TR_CREATION_DATE;
    }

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

    /**
     * No ordering between TR_TRAVEL_DATE and TR_TRAVEL_RETURN_DATE is checked here, so a return
     * date earlier than the travel date is stored as given.
     */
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

    /**
     * TR_TRAVEL_TIME and TR_TRAVEL_RETURN_TIME are independent strings, and changing one never
     * adjusts the other or the matching date.
     */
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

    /**
     * TR_STATUS, TR_APPROVAL_STATUS and TR_WORKFLOW_STATUS are three separate fields, and setting
     * one leaves the other two unchanged.
     */
    public String getTR_STATUS() {
        return TR_STATUS;
    }

    public void setTR_STATUS(String TR_STATUS) {
        this.TR_STATUS = TR_STATUS;
    }

    /**
     * Stays null after the 24-argument constructor until setTaskStartDate is called.
     */
    public String getTaskStartDate() {
        return TaskStartDate;
    }

    /**
     * The parameter is lower-case and the field capitalized, so this assignment reaches the field
     * without needing this.
     */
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

    /**
     * Only the full constructor, this setter or same-package code fills TR_APPROVAL_STATUS, so it
     * is null for objects built from the 24 request fields alone.
     */
    public String getTR_APPROVAL_STATUS() {
        return TR_APPROVAL_STATUS;
    }

    public void setTR_APPROVAL_STATUS(String TR_APPROVAL_STATUS) {
        this.TR_APPROVAL_STATUS = TR_APPROVAL_STATUS;
    }

    public String getParentTaskId() {
        return ParentTaskId;
    }

    /**
     * As with setTaskStartDate, the differing capitalization lets the plain assignment reach the
     * field.
     */
    public void setParentTaskId(String parentTaskId) {
        ParentTaskId = parentTaskId;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * Apart from the full constructor and same-package code, this setter is the only way to fill
     * userToken.
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Apart from the full constructor and same-package code, this setter is the only way to fill
     * password, and the value is stored exactly as given.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
