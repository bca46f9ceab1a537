/*
 * Plain data holder for an approver id, a week number and a year, all stored as Strings without
 * checks.
 */
package com.torvirel.cordys.timesheet.api.entities.request;

public class reqGetAssociatesEmployeebyApprover {


    private String Approver_Id;

    private String Week_No;

    private String year;


    public String getApprover_Id() {
        return Approver_Id;
    }

    /**
     * The field name is capitalised and the parameter is not, so the assignment reaches the field
     * without this.
     */
    public void setApprover_Id(String approver_Id) {
        Approver_Id = approver_Id;
    }


    public String getWeek_No() {
        return Week_No;
    }

    public void setWeek_No(String week_No) {
        Week_No = week_No;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
