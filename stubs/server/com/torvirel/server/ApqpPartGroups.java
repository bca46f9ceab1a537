/*
 * Stand-in for the company back end (stubs/server), written for this project: the APQP part groups of a project.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * POST apqp/partgroupdetails {userid, BUID, project_id}: the part groups of the project, each with
 * its parts (an empty PartList when it has none). An unknown user is 401.
 */
final class ApqpPartGroups implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = Apqp.body(body);
        if (store.user(Apqp.text(request, "userid")) == null) {
            return Reply.json(401, "{\"message\":\"Unknown user\"}");
        }
        String project = Apqp.text(request, "project_id");
        JsonArray groups = new JsonArray();
        for (JsonElement element : Apqp.select(store, "apqp_part_groups", "project_id", project)) {
            JsonObject record = element.getAsJsonObject();
            JsonObject group = new JsonObject();
            group.addProperty("PartGroupId", Apqp.text(record, "PartGroupId"));
            group.addProperty("PartGroupName", Apqp.text(record, "PartGroupName"));
            JsonArray parts = new JsonArray();
            for (JsonElement part : Apqp.select(store, "apqp_parts", "project_id", project,
                    "PartGroupId", Apqp.text(record, "PartGroupId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("PartId", Apqp.text(part.getAsJsonObject(), "PartId"));
                item.addProperty("PartName", Apqp.text(part.getAsJsonObject(), "PartName"));
                parts.add(item);
            }
            group.add("PartList", parts);
            groups.add(group);
        }
        JsonObject reply = new JsonObject();
        reply.add("PartGroup", groups);
        return Reply.json(200, reply.toString());
    }
}
