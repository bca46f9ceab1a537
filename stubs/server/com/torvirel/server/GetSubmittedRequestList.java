/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetSubmittedRequestList(userID): the signed-in user's requests, saved and submitted, with the
 * travel dates as yyyy-MM-dd (the app stores dd-MM-yyyy and turns the list's dates back).
 */
final class GetSubmittedRequestList implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        call.requiredParam("userID");
        JsonArray details = new JsonArray();
        for (JsonElement element : Travel.requestsOf(call.store(), call.user())) {
            JsonObject row = Travel.view(element.getAsJsonObject(), Travel.INBOX_KEYS);
            for (String date : new String[] {"TR_TRAVEL_DATE", "TR_TRAVEL_RETURN_DATE"}) {
                String[] parts = Travel.text(row, date).split("-");
                if (parts.length == 3) {
                    row.addProperty(date, parts[2] + "-" + parts[1] + "-" + parts[0]);
                }
            }
            details.add(row);
        }
        return Travel.reply(call, "getSubmittedRequestList", "Details", details);
    }
}
