/*
 * Stand-in for the company back end (stubs/server), written for this project: a PR's header.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * GetPrNoDetails(prNo, refNo): the PR's header, the record's header keys as prNo_details, with the
 * int status the screen reads (4 = rejected, else 2); status "404" for an unknown PR.
 */
final class GetPrNoDetails implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject pr;
        try {
            pr = Inbox.pr(call, call.param("prNo"), call.param("refNo"));
        } catch (Fault notFound) {
            return call.cordysReply("{\"status\":\"404\",\"message\":\"Data not found\"}");
        }
        return call.cordysReply(Inbox.prReply("prNo_details", header(pr)));
    }

    /** The record without the server's own keys, with the int status the app reads. */
    static JsonObject header(JsonObject pr) {
        JsonObject details = pr.deepCopy();
        for (String own : new String[] {"signatures", "line_items", "documents", "approver", "requestor_id"}) {
            details.remove(own);
        }
        details.addProperty("status", "REJECT".equals(Inbox.text(pr, "status")) ? 4 : 2);
        return details;
    }
}
