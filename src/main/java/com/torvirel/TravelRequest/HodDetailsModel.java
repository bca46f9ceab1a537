/*
 * A plain holder for a department head's id, token number and name, with getters and setters and
 * no checks.
 */
package com.torvirel.TravelRequest;

public class HodDetailsModel  {
    String Department_HOD_ID;
    String Token_No;
    String Department_HOD_Name;

    public HodDetailsModel() {
    }

    /**
     * All three parameters are Strings, so a caller that passes them out of the order id, token,
     * name still compiles but stores the values in the wrong fields.
     */
    public HodDetailsModel(String department_HOD_ID,String token_No,String department_HOD_Name) {
        Department_HOD_ID = department_HOD_ID;
        Token_No = token_No;
        Department_HOD_Name = department_HOD_Name;
    }

    public String getDepartment_HOD_ID() {
        return Department_HOD_ID;
    }

    public void setDepartment_HOD_ID(String department_HOD_ID) {
        Department_HOD_ID = department_HOD_ID;
    }

    public String getToken_No() {
        return Token_No;
    }

    public void setToken_No(String token_No) {
        Token_No = token_No;
    }

    public String getDepartment_HOD_Name() {
        return Department_HOD_Name;
    }

    public void setDepartment_HOD_Name(String department_HOD_Name) {
        Department_HOD_Name = department_HOD_Name;
    }
}
