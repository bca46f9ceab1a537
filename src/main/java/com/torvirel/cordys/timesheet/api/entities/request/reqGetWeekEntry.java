package com.torvirel.cordys.timesheet.api.entities.request;

/**
 * GetTimeSheetHistory: the user, one week number or a comma-separated list of them, and the year.
 */
public class reqGetWeekEntry {

	private String userId;

	private String weekno;

	private String year;

	public reqGetWeekEntry() {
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

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
