package com.torvirel.cordys.timesheet.entities;

/**
 * One day tab of a week: the day label and the hours booked on it.
 */
public class WeekTabItem {
    private String day;
    private String hours;

    public WeekTabItem(String day, String hours) {
        this.day = day;
        this.hours = hours;
    }

    public String getDay() {
        return day;
    }

    public String getHours() {
        return hours;
    }
}
