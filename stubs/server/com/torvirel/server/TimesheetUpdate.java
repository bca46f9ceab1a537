/*
 * Stand-in for the company back end (stubs/server), written for this project: changed timesheet
 * entries.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * TimesheetUpdate(userId, weekno, timeSheet {"timesheet":[row with ts_id]}): rewrites the
 * signed-in user's entry with that ts_id (project, gateway, activity, days, remarks ...). Reply:
 * {"200":"...","timesheet":[stored rows]}, or {"404":"..."} for an entry the user doesn't own.
 */
final class TimesheetUpdate implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonArray updated = new JsonArray();
        JsonObject reply = new JsonObject();
        for (JsonElement e : Timesheets.rows(call, "timeSheet")) {
            JsonObject row = e.getAsJsonObject();
            String id = Timesheets.text(row, "ts_id");
            JsonObject entry = Timesheets.find(call.store().list(Timesheets.ENTRIES), "ts_id", id);
            if (entry == null || !Timesheets.text(entry, "user_id").equalsIgnoreCase(call.user())) {
                reply.addProperty("404", "No timesheet entry " + id);
                return call.cordysReply(reply.toString());
            }
            Timesheets.fill(entry, row, call.store());
            updated.add(entry.deepCopy());
        }
        reply.addProperty("200", "Time sheet updated");
        reply.add("timesheet", updated);
        return call.cordysReply(reply.toString());
    }
}
