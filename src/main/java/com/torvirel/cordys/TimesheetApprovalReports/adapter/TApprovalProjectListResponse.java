/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.torvirel.cordys.TimesheetApprovalReports.adapter;

public class TApprovalProjectListResponse {
}
