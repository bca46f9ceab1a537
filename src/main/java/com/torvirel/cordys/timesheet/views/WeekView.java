/*
 * Callbacks for fetching a week's timesheet and for picking a week number and year from a filter.
 */
package com.torvirel.cordys.timesheet.views;

public interface WeekView extends View{
    void onFetchWeekTimesheet();
    void onSelectWeekFromFilter(int weekNo, int year);
}
