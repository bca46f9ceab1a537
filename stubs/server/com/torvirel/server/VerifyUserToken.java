/*
 * Stand-in for the company back end (stubs/server), written for this project: finding users to
 * ask for a clarification.
 */
package com.torvirel.server;

import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * VerifyUserToken(userId, userName), the unused one "NA": the users whose id starts with userId,
 * or whose name contains userName (any case), other than the caller. Reply: status 200 and
 * data.response_array of {user_id, user_name}, or status 404 with "No user found".
 */
final class VerifyUserToken implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String id = lower(call.param("userId"));
        String name = lower(call.param("userName"));
        JsonArray rows = new JsonArray();
        for (Store.User user : call.store().users()) {
            boolean match = !id.equals("na") && lower(user.id()).startsWith(id)
                    || !name.equals("na") && lower(user.field("user_name")).contains(name);
            if (match && !user.id().equalsIgnoreCase(call.user())) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", user.id());
                row.addProperty("user_name", user.field("user_name"));
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            return call.cordysReply("{\"status\":404,\"message\":\"No user found\"}");
        }
        return call.cordysReply(Inbox.arrayReply(rows, "success"));
    }

    private static String lower(String text) {
        return text == null || text.trim().isEmpty() ? "na" : text.trim().toLowerCase(Locale.ROOT);
    }
}
