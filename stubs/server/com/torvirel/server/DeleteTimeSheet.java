/*
 * Stand-in for the company back end (stubs/server), written for this project: a deleted
 * timesheet entry.
 */
package com.torvirel.server;

import java.util.Iterator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * DeleteTimeSheet(timeSheet {"timesheet":[{ts_id, user_id, weekno, year}]}): removes the signed-in
 * user's entries with those ts_ids. Reply: {"status":"200"|"404","message":"..."}.
 */
final class DeleteTimeSheet implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        int deleted = 0;
        for (JsonElement e : Timesheets.rows(call, "timeSheet")) {
            String id = Timesheets.text(e.getAsJsonObject(), "ts_id");
            for (Iterator<JsonElement> it = call.store().list(Timesheets.ENTRIES).iterator(); it.hasNext(); ) {
                JsonObject entry = it.next().getAsJsonObject();
                if (Timesheets.text(entry, "ts_id").equals(id) && Timesheets.text(entry, "user_id").equalsIgnoreCase(call.user())) {
                    it.remove();
                    deleted++;
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", deleted > 0 ? "200" : "404");
        reply.addProperty("message", deleted + " entries deleted");
        return call.cordysReply(reply.toString());
    }
}
