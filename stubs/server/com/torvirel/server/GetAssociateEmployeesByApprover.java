/*
 * Stand-in for the company back end (stubs/server), written for this project: an approver's
 * associates and their week.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetAssociateEmployeesByApprover(approverId, weekno, year, userId): every user whose
 * rep_mgnr_token is the approver, with the state of that week: the submitted week's record
 * (tss_id, status submitted / approved / rejected, total_hrs, submited_date), else "Not
 * submitted" with the hours entered so far. Reply: {"employee_data":[...]}.
 */
final class GetAssociateEmployeesByApprover implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String approver = call.requiredParam("approverId");
        String weekno = call.requiredParam("weekno");
        String year = call.requiredParam("year");
        JsonArray employees = new JsonArray();
        for (Store.User user : call.store().users()) {
            if (!user.field("rep_mgnr_token").equalsIgnoreCase(approver)) {
                continue;
            }
            JsonObject week = Timesheets.week(call.store(), user.id(), weekno, year);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", user.id());
            row.addProperty("user_name", user.field("user_name"));
            row.addProperty("weekno", weekno);
            if (week == null) {
                double hours = 0;
                for (JsonElement e : call.store().list(Timesheets.ENTRIES)) {
                    if (Timesheets.inWeek(e.getAsJsonObject(), user.id(), weekno, year)) {
                        hours += Timesheets.hours(e.getAsJsonObject());
                    }
                }
                row.addProperty("status", "Not submitted");
                row.addProperty("total_hrs", Timesheets.hoursText(hours));
            } else {
                for (String key : new String[] {"tss_id", "status", "total_hrs", "submited_date"}) {
                    row.addProperty(key, Timesheets.text(week, key));
                }
            }
            employees.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("employee_data", employees);
        return call.cordysReply(reply.toString());
    }
}
