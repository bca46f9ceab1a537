/*
 * Holds an activity, the days, the hours as a double and a remote_ts_id. The only constructor
 * requires all four, so every instance starts fully populated.
 */
package com.torvirel.cordys.timesheet.entities;

public class WeekDetailActivityItem {
    private String days;
    private String activity;
    private double hours;
    private String remote_ts_id;

    /**
     * The constructor takes activity before days, which is the reverse of the field order. Because
     * both are Strings, callers that swap them still compile but store the values in the wrong
     * fields.
     */
    public WeekDetailActivityItem(String activity,
                                  String days,
                                  double hours,
                                  String remote_ts_id) {
        this.activity = activity;
        this.days = days;
        this.hours = hours;
        this.remote_ts_id = remote_ts_id;
    }

    public String getActivity() { return activity; }

    public void setActivity(String activity) { this.activity = activity; }

    public String getDays() { return days; }

    public void setDays(String days) { this.days = days; }

    public double getHours() { return hours; }

    public void setHours(double hours) { this.hours = hours; }

    public String getRemote_ts_id() { return remote_ts_id; }

    public void setRemote_ts_id(String remote_ts_id) { this.remote_ts_id = remote_ts_id; }
}
