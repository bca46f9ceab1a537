/*
 * Stand-in for the company back end (stubs/server), written for this project: the Teamcenter
 * project list.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * POST json/getAssignedProjectList {BUID, userid, user_auth_token}: the projects of tc_projects
 * the user is assigned to (named in "members" or the Program_manager). The token must be the one
 * the Teamcenter sign-in gave this user, else 401.
 */
final class TcProjectList implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        if (request == null) {
            return TcJson.status(400, "Bad request");
        }
        Store.User record = store.user(TcJson.text(request, "userid"));
        String token = TcJson.text(request, "user_auth_token");
        if (record == null || token.isEmpty() || !token.equals(record.field("tc_auth_token"))) {
            return TcJson.status(401, "Invalid user or token");
        }
        JsonArray projects = new JsonArray();
        for (JsonElement element : store.list("tc_projects")) {
            JsonObject project = element.getAsJsonObject();
            boolean assigned = record.id().equalsIgnoreCase(TcJson.text(project, "Program_manager"));
            JsonArray members = project.has("members") ? project.getAsJsonArray("members") : new JsonArray();
            for (JsonElement member : members) {
                assigned |= record.id().equalsIgnoreCase(member.getAsString());
            }
            if (assigned) {
                projects.add(TcJson.pick(project, "Project_code", "Program_manager", "Project_name", "current_gateway"));
            }
        }
        return TcJson.success("projects", projects);
    }
}
