/*
 * Plain mutable holder for one contract worker's seven text fields, filled by the constructor and
 * read by Contract_Employee_List_Adapter when binding a row. No value is checked or converted:
 * dates and ids stay as the strings given, and nulls are stored as they are.
 */
package com.torvirel.holiday_permit.Model;

public class Holiday_Contract_Model {
    /**
     * Fields are package-private, so classes in this package can read and write them without the
     * getters.
     */
    String CIW_EMP_NAME,CIW_EMP_TOKEN,CIW_SHIFT,CIW_FROM_DATE,CIW_WEEK_OFF,CIW_SEATING_LOC_ID,CIW_CONTRACTOR_NAME;

    /**
     * All seven parameters are String, so the compiler cannot catch swapped arguments. The order
     * is name, token, shift, from date, week off, seating location, contractor name.
     */
    public Holiday_Contract_Model(String CIW_EMP_NAME, String CIW_EMP_TOKEN, String CIW_SHIFT, String CIW_FROM_DATE, String CIW_WEEK_OFF, String CIW_SEATING_LOC_ID, String CIW_CONTRACTOR_NAME) {
        this.CIW_EMP_NAME = CIW_EMP_NAME;
        this.CIW_EMP_TOKEN = CIW_EMP_TOKEN;
        this.CIW_SHIFT = CIW_SHIFT;
        this.CIW_FROM_DATE = CIW_FROM_DATE;
        this.CIW_WEEK_OFF = CIW_WEEK_OFF;
        this.CIW_SEATING_LOC_ID = CIW_SEATING_LOC_ID;
        this.CIW_CONTRACTOR_NAME = CIW_CONTRACTOR_NAME;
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

    public String getCIW_FROM_DATE() {
        return CIW_FROM_DATE;
    }

    public void setCIW_FROM_DATE(String CIW_FROM_DATE) {
        this.CIW_FROM_DATE = CIW_FROM_DATE;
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

    public String getCIW_CONTRACTOR_NAME() {
        return CIW_CONTRACTOR_NAME;
    }

    public void setCIW_CONTRACTOR_NAME(String CIW_CONTRACTOR_NAME) {
        this.CIW_CONTRACTOR_NAME = CIW_CONTRACTOR_NAME;
    }
}
