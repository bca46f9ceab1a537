/*
 * Stand-in for the company back end (stubs/server), written for this project: the Teamcenter
 * sign-in.
 */
package com.torvirel.server;

import java.util.UUID;

import com.google.gson.JsonObject;

/**
 * POST login: the user and password come in an HTTP Basic header (checked by the dispatcher
 * against the stored users); the body only describes the device. A refused sign-in is 401. Reply:
 * the keys TeamCenterLoginResponse reads, with a fresh token stored on the user.
 */
final class TeamcenterLogin implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        if (user == null) {
            return Reply.json(401, "{\"message\":\"Invalid username or password\"}");
        }
        Store.User record = store.user(user);
        String token = UUID.randomUUID().toString();
        record.setField("tc_auth_token", token);
        JsonObject reply = new JsonObject();
        reply.addProperty("user_id", record.id());
        reply.addProperty("user_auth_token", token);
        reply.addProperty("user_role", record.field("user_role"));
        reply.addProperty("user_group", record.field("dept_name"));
        return Reply.json(200, reply.toString());
    }
}
