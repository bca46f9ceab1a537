/*
 * Stand-in for the company back end (stubs/server), written for this project: the cross-functional team of an APQP part.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * POST apqp/partcft_details {userid, project_id, partgroup_id, part_id}: the part's CFT, one
 * entry per function with the member's id and name (PartCFT's keys). An unknown user is 401.
 */
final class ApqpPartCft implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = Apqp.body(body);
        if (store.user(Apqp.text(request, "userid")) == null) {
            return Reply.json(401, "{\"message\":\"Unknown user\"}");
        }
        JsonArray members = new JsonArray();
        for (JsonElement element : Apqp.select(store, "apqp_part_cft", "project_id", Apqp.text(request, "project_id"),
                "PartId", Apqp.text(request, "part_id"))) {
            JsonObject record = element.getAsJsonObject();
            JsonObject member = new JsonObject();
            member.addProperty("CFT_functionName", Apqp.text(record, "CFT_functionName"));
            member.addProperty("CFT_user_id", Apqp.text(record, "CFT_user_id"));
            member.addProperty("CFT_user_name", Apqp.userName(store, Apqp.text(record, "CFT_user_id")));
            members.add(member);
        }
        JsonObject reply = new JsonObject();
        reply.add("PartCFT", members);
        return Reply.json(200, reply.toString());
    }
}
