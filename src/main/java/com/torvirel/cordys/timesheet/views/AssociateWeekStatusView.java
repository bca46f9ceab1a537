/*
 * Callback taking a user id and a week number, both as strings.
 */
package com.torvirel.cordys.timesheet.views;

public interface AssociateWeekStatusView extends View{
    void onUpdateAssociateWeekStatus(String userId, String weekNo);
}
