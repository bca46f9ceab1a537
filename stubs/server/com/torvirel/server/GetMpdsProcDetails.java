/*
 * Stand-in for the company back end (stubs/server), written for this project: an eMPDS
 * application's details.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * GetMpdsProcDetails(Refno): the eMPDS application's record (header, documents, histories) as
 * data.response_array[0]; an empty array for an unknown one.
 */
final class GetMpdsProcDetails implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject empds = Inbox.find(call, "empds", "empds_refno", call.requiredParam("Refno"));
        JsonObject data = new JsonObject();
        data.add("response_array", empds == null ? new com.google.gson.JsonArray() : GetSeekClarificationDocDetails.single(empds));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return call.cordysReply(reply.toString());
    }
}
