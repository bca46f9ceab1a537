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
        JsonObject task = Apqp.task(store, request);
        if (task == null) {
            return Reply.json(404, "{\"message\":\"No such task\"}");
        }
        if (!Apqp.text(task, "task_owner_user_id").equalsIgnoreCase(Apqp.text(request, "userid"))) {
            return Reply.json(403, "{\"message\":\"Only the task owner may change its remarks\"}");
        }
        String remarks = Apqp.text(request, "remarks_desc");
        task.addProperty("Remarks", remarks);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", remarks.isEmpty() ? "Remarks deleted" : "Remarks saved");
        return Reply.json(200, reply.toString());
    }
}
