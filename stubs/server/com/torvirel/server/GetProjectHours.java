/*
 * Stand-in for the company back end (stubs/server), written for this project: the timesheet entry
 * report by project.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * GetProjectHours(userId, sector, fromWeekNo, toWeekNo, year, format): the user's hours per project
 * over the weeks, summed from the stored timesheet entries: {"status":"200","projects":[{project_code,
 * total_hrs}]}; with no hours, status "404" and no projects (the screen then says so).
 */
final class GetProjectHours implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonArray rows = TimesheetHours.rows(TimesheetHours.entries(call.store(), call.requiredParam("userId"),
                TimesheetHours.number(call, "year"), TimesheetHours.number(call, "fromWeekNo"),
                TimesheetHours.number(call, "toWeekNo"), null, null), "project_code");
        if (rows.size() > 0) {
            return TimesheetHours.reply(call, "projects", rows);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "404");
        reply.addProperty("message", "No timesheet hours found");
        return call.cordysReply(reply.toString());
    }
}
