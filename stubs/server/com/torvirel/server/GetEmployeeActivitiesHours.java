/*
 * Stand-in for the company back end (stubs/server), written for this project: the timesheet
 * approval report's activities of one employee's deliverable.
 */
package com.torvirel.server;

/**
 * GetEmployeeActivitiesHours(userId, deliverable, weekNo, year): the employee's hours per activity
 * of the deliverable ("" is the work without one) in the week, summed from the stored timesheet
 * entries: {"status","message","activities":[{ts_activitytype (the activity's name), activity_id,
 * ts_fd_sub_activity, total_hrs}]}.
 */
final class GetEmployeeActivitiesHours implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        int week = TimesheetHours.number(call, "weekNo");
        String deliverable = call.param("deliverable");
        return TimesheetHours.reply(call, "activities", TimesheetHours.activities(call.store(), TimesheetHours.entries(
                call.store(), call.requiredParam("userId"), TimesheetHours.number(call, "year"), week, week,
                null, deliverable == null ? "" : deliverable)));
    }
}
