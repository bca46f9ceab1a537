/*
 * WeekView's two callbacks plus an associate week update that also carries a status.
 */
package com.torvirel.cordys.timesheet.views;

public interface PersonWeekView extends View{
    void onFetchWeekTimesheet();
    void onSelectWeekFromFilter(int weekNo, int year);
    void onUpdateAssociateWeekStatus(String userId, String weekNo, String status);
}
