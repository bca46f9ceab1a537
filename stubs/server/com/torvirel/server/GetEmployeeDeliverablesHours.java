/*
 * Stand-in for the company back end (stubs/server), written for this project: the timesheet
 * approval report's deliverables of one employee's project.
 */
package com.torvirel.server;

/**
 * GetEmployeeDeliverablesHours(userId, project, weekNo, year): the employee's hours per
 * deliverable of the project in the week, summed from the stored timesheet entries:
 * {"status","message","deliverables":[{ts_fd_sub_activity, ts_fdrefnos, total_hrs}]}.
 */
final class GetEmployeeDeliverablesHours implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        int week = TimesheetHours.number(call, "weekNo");
        return TimesheetHours.reply(call, "deliverables", TimesheetHours.deliverables(TimesheetHours.entries(
                call.store(), call.requiredParam("userId"), TimesheetHours.number(call, "year"), week, week,
                call.requiredParam("project"), null)));
    }
}
