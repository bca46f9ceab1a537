package com.torvirel.cordys.timesheet.api.entities.request;

/**
 * GetFDUnplannedProjects: the user asking (the call itself sends an empty sector).
 */
public class reqGetFDUnplannedProjects {

	private String userId;

	public reqGetFDUnplannedProjects() {
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
