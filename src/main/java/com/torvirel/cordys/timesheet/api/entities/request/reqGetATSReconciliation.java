/*
 * Plain data holder pairing a user id with a week number, both kept as Strings.
 */
package com.torvirel.cordys.timesheet.api.entities.request;

public class reqGetATSReconciliation {

	private String userId;

	private String weekno;

	/**
	 * The no-argument form leaves both fields null, for filling through the setters.
	 */
	public reqGetATSReconciliation() {
	}

	/**
	 * Assigns in argument order, user id first, then week number; swapping the two Strings would
	 * still compile.
	 */
	public reqGetATSReconciliation(String userId, String weekno) {
		this.userId = userId;
		this.weekno = weekno;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getWeekno() {
		return weekno;
	}

	public void setWeekno(String weekno) {
		this.weekno = weekno;
	}
}
