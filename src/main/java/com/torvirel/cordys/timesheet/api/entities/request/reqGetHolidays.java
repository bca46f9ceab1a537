/*
 * Holds the three string parameters of a holiday lookup, each null until set. Week and year are
 * stored as text, not numbers, so callers format them before setting.
 */
package com.torvirel.cordys.timesheet.api.entities.request;

/**
 * GetHolidayList: the year, the week number and the user's location.
 */
public class reqGetHolidays {

	private String year;

	private String week;

	private String user_location;

	public reqGetHolidays() {
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getUser_location() {
		return user_location;
	}

	public void setUser_location(String user_location) {
		this.user_location = user_location;
	}
}
