/*
 * Stand-in for the company back end (stubs/server), written for this project: the APQP main activities of a part.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * POST apqp/part_activity_details {userid, project_id, partgroup_id, part_id}: the part's main
 * activities, each with its sub-activities. A part not in that group of the project is 404; an
 * unknown user is 401.
 */
final class ApqpPartActivities implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = Apqp.body(body);
        if (store.user(Apqp.text(request, "userid")) == null) {
            return Reply.json(401, "{\"message\":\"Unknown user\"}");
        }
        String project = Apqp.text(request, "project_id");
        String part = Apqp.text(request, "part_id");
        if (Apqp.select(store, "apqp_parts", "project_id", project, "PartGroupId", Apqp.text(request, "partgroup_id"),
                "PartId", part).size() == 0) {
            return Reply.json(404, "{\"message\":\"No such part\"}");
        }
        JsonArray activities = new JsonArray();
        for (JsonElement element : Apqp.select(store, "apqp_main_activities", "project_id", project, "PartId", part)) {
            JsonObject record = element.getAsJsonObject();
            activities.add(Apqp.mainActivity(store, record, Apqp.select(store, "apqp_sub_activities",
                    "project_id", project, "PartId", part, "MainActivityId", Apqp.text(record, "MainActivityId"))));
        }
        JsonObject reply = new JsonObject();
        reply.add("MainActivity", activities);
        return Reply.json(200, reply.toString());
    }
}
