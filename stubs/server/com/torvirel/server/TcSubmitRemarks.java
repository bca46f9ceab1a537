/*
 * Stand-in for the company back end (stubs/server), written for this project: a remark on a
 * deliverable or activity.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * POST submitremarks {BUID, userid, project_id, gateway_id, dm_id, activity_id, remarks_desc}:
 * stores the text as the remark of the DM (activity_id "") or of its activity; "" deletes it.
 * Only the project's program manager may change remarks (403). Unknown item: 404.
 */
final class TcSubmitRemarks implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        Reply refusal = TcJson.refuseChange(store, request, "remarks");
        if (refusal != null) {
            return refusal;
        }
        JsonObject item = TcJson.item(store, request);
        String remarks = TcJson.text(request, "remarks_desc");
        item.addProperty("remarks", remarks);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", remarks.isEmpty() ? "Remarks deleted" : "Remarks saved");
        return Reply.json(200, reply.toString());
    }
}
