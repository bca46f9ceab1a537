/*
 * Stand-in for the company back end (stubs/server), written for this project: a clarification's
 * documents.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * GetSeekClarificationDocDetails(SUBREFNO, DOCTYPE): the documents of clarification SUBREFNO, as
 * data.response_array[0].Clarification_Doc_Details (empty for an unknown one).
 */
final class GetSeekClarificationDocDetails implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject c = Inbox.find(call, "clarifications", "refno", call.requiredParam("SUBREFNO"));
        JsonObject element = new JsonObject();
        element.add("Clarification_Doc_Details", c == null ? new JsonArray() : c.getAsJsonArray("documents"));
        return call.cordysReply(Inbox.arrayReply(single(element), "success"));
    }

    static JsonArray single(JsonObject element) {
        JsonArray rows = new JsonArray();
        rows.add(element);
        return rows;
    }
}
