package com.torvirel.cordys.timesheet.api.entities.request;

/**
 * GetActivities: the department whose activities are listed.
 */
public class reqGetActivities {

	private String departmentId;

	public reqGetActivities() {
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}
}
