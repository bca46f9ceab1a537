/*
 * Stand-in for the company back end (stubs/server), written for this project: the part weights
 * of a Teamcenter project.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * POST getWeightAllPartDetails {userid, project_id}: the parts of wm_parts for the project, as
 * {"project_id", "parts":[{part_no, part_name, target_weight, cad_weight, actual_weight}]} (weights
 * in kg, as text). An unknown user or project is refused.
 */
final class WmPartDetails implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        Reply refusal = TcJson.refuseUserOrProject(store, request, "project_id");
        if (refusal != null) {
            return refusal;
        }
        String project = TcJson.text(request, "project_id");
        JsonArray parts = new JsonArray();
        for (JsonObject part : TcJson.where(store.list("wm_parts"), "project_id", project)) {
            parts.add(TcJson.pick(part, "part_no", "part_name", "target_weight", "cad_weight", "actual_weight"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("project_id", project);
        reply.add("parts", parts);
        return Reply.json(200, reply.toString());
    }
}
