/*
 * Stand-in for the company back end (stubs/server), written for this project: the CFT mapping of
 * a Teamcenter project.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * POST cftmapping {BUID, userid, project_id}: the project's managers (from tc_projects; the
 * program manager by the name of that user) and its CFT groups (tc_cft, without project_id).
 * An unknown project is a 404.
 */
final class TcCftMapping implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        Reply refusal = TcJson.refuseProject(store, request);
        if (refusal != null) {
            return refusal;
        }
        String code = TcJson.text(request, "project_id");
        JsonObject project = TcJson.project(store, code);
        JsonObject reply = TcJson.pick(project, "project_owner", "project_leader", "platform_program_manager", "launch_manager");
        Store.User manager = store.user(TcJson.text(project, "Program_manager"));
        reply.addProperty("program_manager", manager == null ? TcJson.text(project, "Program_manager") : manager.field("user_name"));
        reply.addProperty("status", "success");
        JsonArray groups = new JsonArray();
        for (JsonObject group : TcJson.where(store.list("tc_cft"), "project_id", code)) {
            JsonObject copy = group.deepCopy();
            copy.remove("project_id");
            groups.add(copy);
        }
        reply.add("CFT", groups);
        return Reply.json(200, reply.toString());
    }
}
