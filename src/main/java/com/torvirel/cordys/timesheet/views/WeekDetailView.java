/*
 * Single callback raised after a week's timesheet is deleted remotely.
 */
package com.torvirel.cordys.timesheet.views;

public interface WeekDetailView extends View {
    void onWeekTimesheetDeleteCloud();
}
