/*
 * Stand-in for the company back end (stubs/server), written for this project: the timesheet
 * approval report's projects of one employee.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * GetEmployeeProjectHours(userId, weekNo, year): the employee's hours per project in the week,
 * summed from the stored timesheet entries: {"status","message","timesheets":[{project_code,
 * user_id, total_hrs}]}.
 */
final class GetEmployeeProjectHours implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String user = call.requiredParam("userId");
        int week = TimesheetHours.number(call, "weekNo");
        JsonArray rows = TimesheetHours.rows(TimesheetHours.entries(call.store(), user,
                TimesheetHours.number(call, "year"), week, week, null, null), "project_code");
        for (JsonElement row : rows) {
            row.getAsJsonObject().addProperty("user_id", user);
        }
        return TimesheetHours.reply(call, "timesheets", rows);
    }
}
