/*
 * Stand-in for the company back end (stubs/server), written for this project: the deliverables
 * (DMs) of a gateway.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * POST dmlist {BUID, userid, project_id, gateway_id, gateway_name}: the gateway's tc_dms in store
 * order, with the keys Dmlist reads. An unknown gateway of the project is a 404.
 */
final class TcDmList implements HttpOperation {

    static final String[] ITEM_KEYS = {
        "gateway_id", "current_stage", "owner_name", "current_holder", "task_type", "plan_finish", "remarks",
        "function_name", "role_name", "owner_id", "applicable", "project_id", "doc_exist", "milestone",
        "percent_completion", "moderated_percent_completion", "status_completion", "visibilty_date",
    };

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        if (request == null) {
            return TcJson.status(400, "Bad request");
        }
        String project = TcJson.text(request, "project_id");
        String gateway = TcJson.text(request, "gateway_id");
        if (TcJson.where(store.list("tc_gateways"), "project_id", project, "gateway_id", gateway).isEmpty()) {
            return TcJson.status(404, "No gateway " + gateway + " in project " + project);
        }
        JsonArray dms = new JsonArray();
        for (JsonObject dm : TcJson.where(store.list("tc_dms"), "project_id", project, "gateway_id", gateway)) {
            JsonObject item = TcJson.pick(dm, ITEM_KEYS);
            item.addProperty("dm_id", TcJson.text(dm, "dm_id"));
            item.addProperty("dm_name", TcJson.text(dm, "dm_name"));
            item.addProperty("audit_data", TcJson.text(dm, "audit_data"));
            dms.add(item);
        }
        return TcJson.success("dmlist", dms);
    }
}
