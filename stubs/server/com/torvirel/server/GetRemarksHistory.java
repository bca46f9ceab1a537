/*
 * Stand-in for the company back end (stubs/server), written for this project: a PR's approval
 * trail.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetRemarksHistory(prNo, refNo): the PR's signature steps as pr_remarks; a step not done yet has
 * no remarks_date.
 */
final class GetRemarksHistory implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonArray rows = new JsonArray();
        for (JsonElement element : Inbox.pr(call, call.param("prNo"), call.param("refNo")).getAsJsonArray("signatures")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            if (Inbox.text(row, "remarks_date").isEmpty()) {
                row.remove("remarks_date");
            }
            rows.add(row);
        }
        return call.cordysReply(Inbox.prReply("pr_remarks", rows));
    }
}
