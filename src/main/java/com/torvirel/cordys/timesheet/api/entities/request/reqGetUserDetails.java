package com.torvirel.cordys.timesheet.api.entities.request;

/**
 * GetUserDetails: the user id (upper-cased) and the password the NTLM sign-in uses.
 */
public class reqGetUserDetails {

	private String userId;

	private String password;

	public reqGetUserDetails() {
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
