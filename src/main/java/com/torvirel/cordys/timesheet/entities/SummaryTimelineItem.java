/*
 * Holds one timeline entry: hours, status, week number and a month/date string. There is no
 * explicit constructor, so hours starts at 0.0 and the Strings start null until set.
 */
package com.torvirel.cordys.timesheet.entities;

public class SummaryTimelineItem {
    private double hours;
    private String status;
    private String week_no;
    private String month_dates;

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getMonth_dates() { return month_dates; }

    public void setMonth_dates(String month_dates) { this.month_dates = month_dates; }

    public String getWeek_no() { return week_no; }

    public void setWeek_no(String week_no) { this.week_no = week_no; }

    public double getHours() { return hours; }

    public void setHours(double hours) { this.hours = hours; }

}
