/*
 * Stand-in for the company back end (stubs/server), written for this project: the timesheet entry
 * report by activity.
 */
package com.torvirel.server;

/**
 * GetActivitiesHours(userId, deliverable, fromWeekNo, toWeekNo, year): the user's hours per
 * activity of the deliverable (ts_fd_sub_activity; "" is the work without one, as the AD sector
 * books it) over the weeks, summed from the stored timesheet entries:
 * {"status","message","activities":[{ts_activitytype (the activity's name), activity_id,
 * ts_fd_sub_activity, total_hrs}]}.
 */
final class GetActivitiesHours implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String deliverable = call.param("deliverable");
        return TimesheetHours.reply(call, "activities", TimesheetHours.activities(call.store(), TimesheetHours.entries(
                call.store(), call.requiredParam("userId"), TimesheetHours.number(call, "year"),
                TimesheetHours.number(call, "fromWeekNo"), TimesheetHours.number(call, "toWeekNo"),
                null, deliverable == null ? "" : deliverable)));
    }
}
