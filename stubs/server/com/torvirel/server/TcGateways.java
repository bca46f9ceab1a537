/*
 * Stand-in for the company back end (stubs/server), written for this project: the gateways of a
 * Teamcenter project.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * POST gateways {BUID, userid, project_id}: the project's tc_gateways in store order. An unknown
 * project is a 404.
 */
final class TcGateways implements HttpOperation {

    static final String[] KEYS = {
        "gateway_id", "gateway_name", "percent_completion", "status_completion", "milestone", "task_type",
        "project_id", "applicable",
    };

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        Reply refusal = TcJson.refuseProject(store, request);
        if (refusal != null) {
            return refusal;
        }
        String code = TcJson.text(request, "project_id");
        JsonArray gateways = new JsonArray();
        for (JsonObject gateway : TcJson.where(store.list("tc_gateways"), "project_id", code)) {
            gateways.add(TcJson.pick(gateway, KEYS));
        }
        return TcJson.success("gateways", gateways);
    }
}
