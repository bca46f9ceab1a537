/*
 * Stand-in for the company back end (stubs/server), written for this project: the top-level
 * specification of a Teamcenter project.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * POST tlslist {BUID, userid, project_id}: the project's tc_tls rows grouped by section, each of
 * the eight sections an object {"data": [{specName, specUnit, specValue}]} (empty when the project
 * has none). An unknown project is a 404.
 */
final class TcTlsList implements HttpOperation {

    private static final String[] SECTIONS = {
        "Steering", "Suspension", "Tyres", "Transmission", "Brakes", "Dimension", "Capacity", "Engine",
    };

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        Reply refusal = TcJson.refuseProject(store, request);
        if (refusal != null) {
            return refusal;
        }
        String code = TcJson.text(request, "project_id");
        JsonObject tls = new JsonObject();
        for (String section : SECTIONS) {
            JsonArray data = new JsonArray();
            for (JsonObject row : TcJson.where(store.list("tc_tls"), "project_id", code, "section", section)) {
                data.add(TcJson.pick(row, "specName", "specUnit", "specValue"));
            }
            JsonObject part = new JsonObject();
            part.add("data", data);
            tls.add(section, part);
        }
        return TcJson.success("TLS", tls);
    }
}
