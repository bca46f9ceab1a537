/*
 * Stand-in for the company back end (stubs/server), written for this project: the timesheet
 * approval report's counts.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * GetTimesheetStatusCount(approverId, weekNo, year): how many of the weeks submitted to the
 * approver (timesheet_weeks with hod_id = approver) for that week are approved, rejected and still
 * submitted: {"status":"200","data":{"approved":"n","rejected":"n","submitted":"n"}}.
 */
final class GetTimesheetStatusCount implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject counts = new JsonObject();
        String[] statuses = {"approved", "rejected", "submitted"};
        int[] found = new int[statuses.length];
        for (JsonObject week : TimesheetWeeks.of(call)) {
            for (int i = 0; i < statuses.length; i++) {
                if (TimesheetHours.field(week, "status").equalsIgnoreCase(statuses[i])) {
                    found[i]++;
                }
            }
        }
        for (int i = 0; i < statuses.length; i++) {
            counts.addProperty(statuses[i], String.valueOf(found[i]));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "200");
        reply.add("data", counts);
        return call.cordysReply(reply.toString());
    }
}
