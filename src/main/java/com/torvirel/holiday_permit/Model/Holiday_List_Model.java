/*
 * Holds one holiday request: fourteen string fields (task ids, activity and the CIW_ request
 * values) plus two lists of worker models, one for contract workers and one for employees.
 * Holiday_List_adapter reads the slip number, requester token and start date for its row and hands
 * the whole object to the details screen. Nothing is validated or copied; every value, including
 * both lists, is stored as given.
 */
package com.torvirel.holiday_permit.Model;

import java.util.ArrayList;

public class Holiday_List_Model {
    String  ParentTaskId,TaskId,Activity,
            CIW_TICKET_NO,CIW_REQ_TOKEN,CIW_END_DATE,CIW_REQ_DATE,CIW_SLIP_NO,
            CIW_APPR_BAND,CIW_APPR_TOKEN,CIW_REF_NO,CIW_DEPT,CIW_START_DATE,CIW_REASON;
    /**
     * Contract workers attached to this request, of the element type shown by
     * Contract_Employee_List_Adapter.
     */
    ArrayList<Holiday_Contract_Model> holiday_contract_models;
    /**
     * Employees attached to this request; the field shares its name with its element type
     * Holiday_Employee_Model.
     */
    ArrayList<Holiday_Employee_Model> Holiday_Employee_Model;




    /**
     * Sixteen parameters: fourteen Strings in the field order above, then the contract list, then
     * the employee list. Swapped String arguments compile silently.
     */
    public Holiday_List_Model(String parentTaskId, String taskId, String activity,
                              String CIW_TICKET_NO, String CIW_REQ_TOKEN, String CIW_END_DATE,
                              String CIW_REQ_DATE, String CIW_SLIP_NO, String CIW_APPR_BAND,
                              String CIW_APPR_TOKEN, String CIW_REF_NO, String CIW_DEPT,
                              String CIW_START_DATE, String CIW_REASON,
                              ArrayList<Holiday_Contract_Model> holiday_contract_models,
                              ArrayList<Holiday_Employee_Model> Holiday_Employee_Model
                              ) {
        // These three assignments need no this. because the parameters differ from the fields in
        // case (parentTaskId against ParentTaskId).
        ParentTaskId = parentTaskId;
        TaskId = taskId;
        Activity = activity;
        this.CIW_TICKET_NO = CIW_TICKET_NO;
        this.CIW_REQ_TOKEN = CIW_REQ_TOKEN;
        this.CIW_END_DATE = CIW_END_DATE;
        this.CIW_REQ_DATE = CIW_REQ_DATE;
        this.CIW_SLIP_NO = CIW_SLIP_NO;
        this.CIW_APPR_BAND = CIW_APPR_BAND;
        this.CIW_APPR_TOKEN = CIW_APPR_TOKEN;
        this.CIW_REF_NO = CIW_REF_NO;
        this.CIW_DEPT = CIW_DEPT;
        this.CIW_START_DATE = CIW_START_DATE;
        this.CIW_REASON = CIW_REASON;
        // The caller's list objects are kept, not copied, so later changes the caller makes to
        // them are seen through this model.
        this.holiday_contract_models = holiday_contract_models;
        // The parameter has the same name as the field, so this. is needed to reach the field.
        this.Holiday_Employee_Model= Holiday_Employee_Model;


    }

    /**
     * Returns the stored list itself; adding to or removing from it changes this request's data.
     */
    public ArrayList<com.torvirel.holiday_permit.Model.Holiday_Employee_Model> getHoliday_Employee_Model() {
        return Holiday_Employee_Model;
    }

    /**
     * The parameter name differs in case from the field, so the bare name on the left is the
     * field.
     */
    public void setHoliday_Employee_Model(ArrayList<com.torvirel.holiday_permit.Model.Holiday_Employee_Model> holiday_Employee_Model) {
        Holiday_Employee_Model = holiday_Employee_Model;
    }

    public ArrayList<Holiday_Contract_Model> getHoliday_contract_models() {
        return holiday_contract_models;
    }

    public void setHoliday_contract_models(ArrayList<Holiday_Contract_Model> holiday_contract_models) {
        this.holiday_contract_models = holiday_contract_models;
    }

    public String getCIW_REASON() {
        return CIW_REASON;
    }

    public void setCIW_REASON(String CIW_REASON) {
        this.CIW_REASON = CIW_REASON;
    }

    public String getParentTaskId() {
        return ParentTaskId;
    }

    public void setParentTaskId(String parentTaskId) {
        ParentTaskId = parentTaskId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getActivity() {
        return Activity;
    }

    public void setActivity(String activity) {
        Activity = activity;
    }

    public String getCIW_TICKET_NO() {
        return CIW_TICKET_NO;
    }

    public void setCIW_TICKET_NO(String CIW_TICKET_NO) {
        this.CIW_TICKET_NO = CIW_TICKET_NO;
    }

    /**
     * Holiday_List_adapter shows this value in the row's token label.
     */
    public String getCIW_REQ_TOKEN() {
        return CIW_REQ_TOKEN;
    }

    public void setCIW_REQ_TOKEN(String CIW_REQ_TOKEN) {
        this.CIW_REQ_TOKEN = CIW_REQ_TOKEN;
    }

    public String getCIW_END_DATE() {
        return CIW_END_DATE;
    }

    public void setCIW_END_DATE(String CIW_END_DATE) {
        this.CIW_END_DATE = CIW_END_DATE;
    }

    public String getCIW_REQ_DATE() {
        return CIW_REQ_DATE;
    }

    public void setCIW_REQ_DATE(String CIW_REQ_DATE) {
        this.CIW_REQ_DATE = CIW_REQ_DATE;
    }

    /**
     * Holiday_List_adapter shows this in the row view it caches as txtDept.
     */
    public String getCIW_SLIP_NO() {
        return CIW_SLIP_NO;
    }

    public void setCIW_SLIP_NO(String CIW_SLIP_NO) {
        this.CIW_SLIP_NO = CIW_SLIP_NO;
    }

    public String getCIW_APPR_BAND() {
        return CIW_APPR_BAND;
    }

    public void setCIW_APPR_BAND(String CIW_APPR_BAND) {
        this.CIW_APPR_BAND = CIW_APPR_BAND;
    }

    public String getCIW_APPR_TOKEN() {
        return CIW_APPR_TOKEN;
    }

    public void setCIW_APPR_TOKEN(String CIW_APPR_TOKEN) {
        this.CIW_APPR_TOKEN = CIW_APPR_TOKEN;
    }

    public String getCIW_REF_NO() {
        return CIW_REF_NO;
    }

    public void setCIW_REF_NO(String CIW_REF_NO) {
        this.CIW_REF_NO = CIW_REF_NO;
    }

    public String getCIW_DEPT() {
        return CIW_DEPT;
    }

    public void setCIW_DEPT(String CIW_DEPT) {
        this.CIW_DEPT = CIW_DEPT;
    }

    /**
     * Holiday_List_adapter shows this in the row's date label.
     */
    public String getCIW_START_DATE() {
        return CIW_START_DATE;
    }

    public void setCIW_START_DATE(String CIW_START_DATE) {
        this.CIW_START_DATE = CIW_START_DATE;
    }


}
