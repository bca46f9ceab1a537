/*
 * Gson model of an employee hours reply: the status text and the employee entries, filled from the
 * "status" and "employee_details" keys.
 */
package com.torvirel.cordys.TimesheetApprovalReports.cloud.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.cordys.TimesheetApprovalReports.cloud.response.subresponse.EmployeeDetail;

import java.util.List;

/**
 * Reply of GetTimesheetEmployeeHours: the approver's employees with their hours in the week.
 */
public class StatusActivityResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("employee_details")
    @Expose
    private List<EmployeeDetail> employeeDetails;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Null when the reply has no "employee_details" key, since Gson leaves absent fields unset.
     */
    public List<EmployeeDetail> getEmployeeDetails() {
        return employeeDetails;
    }

    public void setEmployeeDetails(List<EmployeeDetail> employeeDetails) {
        this.employeeDetails = employeeDetails;
    }
}
