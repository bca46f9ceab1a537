package com.torvirel.cordys.timesheet.api.entities.request;

/**
 * FetchProjectsByUserID: the user whose projects and gateways are listed.
 */
public class reqGetProjectsGateways {

	private String userId;

	public reqGetProjectsGateways() {
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
