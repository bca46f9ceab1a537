/*
 * Stand-in for the company back end (stubs/server), written for this project: new timesheet
 * entries.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * SaveTimesheet(userId, weekno, timeSheet {"timesheet":[row]}): stores each row as a new entry of
 * the signed-in user with a fresh ts_id and status SAVED. A week already submitted or approved
 * takes no entries. Reply: {"200":"...","timesheet":[stored rows]} (the key "200" is what the
 * app looks for), else {"403":"..."}.
 */
final class SaveTimesheet implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonArray entries = call.store().list(Timesheets.ENTRIES);
        JsonArray saved = new JsonArray();
        JsonObject reply = new JsonObject();
        for (JsonElement e : Timesheets.rows(call, "timeSheet")) {
            JsonObject row = e.getAsJsonObject();
            String week = Timesheets.text(row, "weekno");
            String year = Timesheets.text(row, "year");
            JsonObject summary = Timesheets.week(call.store(), call.user(), week, year);
            if (summary != null && !"rejected".equals(Timesheets.text(summary, "status"))) {
                reply.addProperty("403", "Week " + week + " is " + Timesheets.text(summary, "status"));
                return call.cordysReply(reply.toString());
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("ts_id", String.valueOf(Timesheets.nextId(entries, "ts_id")));
            entry.addProperty("user_id", Timesheets.me(call));
            entry.addProperty("weekno", week);
            entry.addProperty("year", year);
            entry.addProperty("status", "SAVED");
            Timesheets.fill(entry, row, call.store());
            entries.add(entry);
            saved.add(entry.deepCopy());
        }
        reply.addProperty("200", "Timesheet saved");
        reply.add("timesheet", saved);
        return call.cordysReply(reply.toString());
    }
}
