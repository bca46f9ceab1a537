package com.torvirel.cordys.timesheet.api.entities.request;

/**
 * GetAtsSystem: the department whose systems are listed.
 */
public class reqGetATSSystems {

	private String deptId;

	public reqGetATSSystems() {
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
}
