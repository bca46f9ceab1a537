/*
 * Stand-in for the company back end (stubs/server), written for this project: the weeks submitted
 * to an approver, as the timesheet approval reports read them.
 */
package com.torvirel.server;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The records of {@code timesheet_weeks} (written by the timesheet submit and approval
 * operations: user_id, weekno, year, status, hod_id) submitted to the request's approverId for its
 * weekNo and year.
 */
final class TimesheetWeeks {

    private TimesheetWeeks() {
    }

    static List<JsonObject> of(SoapCall call) throws Fault {
        String approver = call.requiredParam("approverId");
        int week = TimesheetHours.number(call, "weekNo");
        int year = TimesheetHours.number(call, "year");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement element : call.store().list("timesheet_weeks")) {
            JsonObject record = element.getAsJsonObject();
            if (TimesheetHours.field(record, "hod_id").equalsIgnoreCase(approver)
                    && TimesheetHours.field(record, "weekno").trim().equals(String.valueOf(week))
                    && TimesheetHours.field(record, "year").trim().equals(String.valueOf(year))) {
                found.add(record);
            }
        }
        return found;
    }
}
