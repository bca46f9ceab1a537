package com.torvirel.cordys.timesheet.entities;

/**
 * One remark of a week's project: its text, the short day name it was written for ("Mon") and
 * the activity it belongs to.
 */
public class WeekDetailRemarksItem {
    private String remarks;
    private String date;
    private String activity;

    public WeekDetailRemarksItem(String remarks, String date, String activity) {
        this.remarks = remarks;
        this.date = date;
        this.activity = activity;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDate() {
        return date;
    }

    public String getActivity() {
        return activity;
    }
}
