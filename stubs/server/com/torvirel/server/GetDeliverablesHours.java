/*
 * Stand-in for the company back end (stubs/server), written for this project: the timesheet entry
 * report by deliverable.
 */
package com.torvirel.server;

/**
 * GetDeliverablesHours(userId, project, fromWeekNo, toWeekNo, year): the user's hours per
 * deliverable of the project over the weeks, summed from the stored timesheet entries:
 * {"status","message","deliverables":[{ts_fd_sub_activity, ts_fdrefnos, total_hrs}]}.
 */
final class GetDeliverablesHours implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        return TimesheetHours.reply(call, "deliverables", TimesheetHours.deliverables(TimesheetHours.entries(
                call.store(), call.requiredParam("userId"), TimesheetHours.number(call, "year"),
                TimesheetHours.number(call, "fromWeekNo"), TimesheetHours.number(call, "toWeekNo"),
                call.requiredParam("project"), null)));
    }
}
