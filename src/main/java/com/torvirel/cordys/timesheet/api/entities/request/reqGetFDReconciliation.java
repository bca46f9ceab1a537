/*
 * Carries four string values for one FD reconciliation lookup, and each is null until its setter
 * runs. Week number and year are kept as text, so callers turn numeric values into strings before
 * setting them.
 */
package com.torvirel.cordys.timesheet.api.entities.request;

/**
 * GetFDTimesheetDetails: the user, week number, year and sector of the FD reconciliation.
 */
public class reqGetFDReconciliation {

	private String userId;

	private String weekno;

	private String year;

	private String sector;

	public reqGetFDReconciliation() {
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

	public String getSector() {
		return sector;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}
}
