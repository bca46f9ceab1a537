/*
 * Plain mutable holder for one employee's six text fields, set by the constructor and shown by
 * Employee_List_Adapter. Unlike the contract model it has no contractor name, and its date is the
 * work-from date.
 */
package com.torvirel.holiday_permit.Model;

public class Holiday_Employee_Model {
    /**
     * Package-private fields, readable and writable directly from this package as well as through
     * the accessors.
     */
    String CIW_EMP_NAME,CIW_EMP_TOKEN,CIW_SHIFT,CIW_WEEK_OFF,CIW_SEATING_LOC_ID,CIW_WORK_FRM_DATE;

    /**
     * Six String parameters in the order name, token, shift, week off, seating location, work-from
     * date; swapped arguments compile without error.
     */
    public Holiday_Employee_Model(String CIW_EMP_NAME, String CIW_EMP_TOKEN, String CIW_SHIFT, String CIW_WEEK_OFF, String CIW_SEATING_LOC_ID, String CIW_WORK_FRM_DATE) {
        this.CIW_EMP_NAME = CIW_EMP_NAME;
        this.CIW_EMP_TOKEN = CIW_EMP_TOKEN;
        this.CIW_SHIFT = CIW_SHIFT;
        this.CIW_WEEK_OFF = CIW_WEEK_OFF;
        this.CIW_SEATING_LOC_ID = CIW_SEATING_LOC_ID;
        this.CIW_WORK_FRM_DATE = CIW_WORK_FRM_DATE;
    }

    public String getCIW_EMP_NAME() {
        return CIW_EMP_NAME;
    }

    public void setCIW_EMP_NAME(String CIW_EMP_NAME) {
        this.CIW_EMP_NAME = CIW_EMP_NAME;
    }

    public String getCIW_EMP_TOKEN() {
        return CIW_EMP_TOKEN;
    }

    public void setCIW_EMP_TOKEN(String CIW_EMP_TOKEN) {
        this.CIW_EMP_TOKEN = CIW_EMP_TOKEN;
    }

    public String getCIW_SHIFT() {
        return CIW_SHIFT;
    }

    public void setCIW_SHIFT(String CIW_SHIFT) {
        this.CIW_SHIFT = CIW_SHIFT;
    }

    public String getCIW_WEEK_OFF() {
        return CIW_WEEK_OFF;
    }

    public void setCIW_WEEK_OFF(String CIW_WEEK_OFF) {
        this.CIW_WEEK_OFF = CIW_WEEK_OFF;
    }

    public String getCIW_SEATING_LOC_ID() {
        return CIW_SEATING_LOC_ID;
    }

    public void setCIW_SEATING_LOC_ID(String CIW_SEATING_LOC_ID) {
        this.CIW_SEATING_LOC_ID = CIW_SEATING_LOC_ID;
    }

    public String getCIW_WORK_FRM_DATE() {
        return CIW_WORK_FRM_DATE;
    }

    public void setCIW_WORK_FRM_DATE(String CIW_WORK_FRM_DATE) {
        this.CIW_WORK_FRM_DATE = CIW_WORK_FRM_DATE;
    }
}
