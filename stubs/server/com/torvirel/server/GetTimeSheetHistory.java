/*
 * Stand-in for the company back end (stubs/server), written for this project: a user's weeks.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetTimeSheetHistory(userId, weekno "12" or "12,11,10", year): the stored entries of those weeks
 * of that user, as {"timesheet":[...]} (the rows WeekTimeSheetRepo.insert reads).
 */
final class GetTimeSheetHistory implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String user = call.requiredParam("userId");
        String year = call.requiredParam("year");
        JsonArray rows = new JsonArray();
        for (String week : call.requiredParam("weekno").split(",")) {
            for (JsonElement e : call.store().list(Timesheets.ENTRIES)) {
                if (Timesheets.inWeek(e.getAsJsonObject(), user, week, year)) {
                    rows.add(e.deepCopy());
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("timesheet", rows);
        return call.cordysReply(reply.toString());
    }
}
