/*
 * Stand-in for the company back end (stubs/server), written for this project: the remark of an APQP task.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * POST apqp/submitremarks {userid, project_id, partgroup_id, part_id, task_id, remarks_desc}: the
 * task owner sets the task's remark; an empty one deletes it. Refused: an unknown task (404),
 * another user (403).
 */
final class ApqpRemarks implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = Apqp.body(body);
        Reply refusal = Apqp.refuseChange(store, request, "remarks");
        if (refusal != null) {
            return refusal;
        }
        JsonObject task = Apqp.task(store, request);
        String remarks = Apqp.text(request, "remarks_desc");
        task.addProperty("Remarks", remarks);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", remarks.isEmpty() ? "Remarks deleted" : "Remarks saved");
        return Reply.json(200, reply.toString());
    }
}
