/*
 * Stand-in for the company back end (stubs/server), written for this project: one APQP sub-activity, read again.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * POST apqp/part_subactivity {BUID, userid, project_id, partgroup_id, part_id, task_id,
 * MainActivityId, SubActivityId}: the task as it now stands (its remarks included), in the shape
 * of part_activity_details: its main activity holding only this sub-activity. An unknown task is
 * 404; an unknown user is 401.
 */
final class ApqpSubActivity implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = Apqp.body(body);
        if (store.user(Apqp.text(request, "userid")) == null) {
            return Reply.json(401, "{\"message\":\"Unknown user\"}");
        }
        JsonObject task = Apqp.task(store, request);
        if (task == null || !Apqp.matches(task, "MainActivityId", Apqp.text(request, "MainActivityId"),
                "SubActivityId", Apqp.text(request, "SubActivityId"))) {
            return Reply.json(404, "{\"message\":\"No such task\"}");
        }
        JsonArray main = Apqp.select(store, "apqp_main_activities", "project_id", Apqp.text(task, "project_id"),
                "PartId", Apqp.text(task, "PartId"), "MainActivityId", Apqp.text(task, "MainActivityId"));
        JsonArray only = new JsonArray();
        only.add(task);
        JsonArray activities = new JsonArray();
        activities.add(Apqp.mainActivity(store, main.size() == 0 ? task : main.get(0).getAsJsonObject(), only));
        JsonObject reply = new JsonObject();
        reply.add("MainActivity", activities);
        return Reply.json(200, reply.toString());
    }
}
