/*
 * Stand-in for the company back end (stubs/server), written for this project: the employees of
 * the timesheet approval report.
 */
package com.torvirel.server;

import java.util.LinkedHashSet;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * GetTimesheetEmployeeHours(approverId, weekNo, year): the employees who submitted that week to
 * the approver, each with the hours of their timesheet entries of the week:
 * {"status","employee_details":[{user_id, user_name, total_hrs}]}.
 */
final class GetTimesheetEmployeeHours implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        int week = TimesheetHours.number(call, "weekNo");
        int year = TimesheetHours.number(call, "year");
        Set<String> users = new LinkedHashSet<String>();
        for (JsonObject record : TimesheetWeeks.of(call)) {
            users.add(TimesheetHours.field(record, "user_id").toUpperCase());
        }
        JsonArray employees = new JsonArray();
        for (String id : users) {
            double hours = 0;
            for (JsonObject entry : TimesheetHours.entries(call.store(), id, year, week, week, null, null)) {
                hours += TimesheetHours.hours(entry);
            }
            Store.User user = call.store().user(id);
            JsonObject employee = new JsonObject();
            employee.addProperty("user_id", user == null ? id : user.id());
            employee.addProperty("user_name", user == null ? id : user.field("user_name"));
            employee.addProperty("total_hrs", TimesheetHours.text(hours));
            employees.add(employee);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", employees.size() > 0 ? "200" : "404");
        reply.add("employee_details", employees);
        return call.cordysReply(reply.toString());
    }
}
