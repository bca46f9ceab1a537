/*
 * Stand-in for the company back end (stubs/server), written for this project: a changed risk.
 */
package com.torvirel.server;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * POST updateRisk {userid, item_id, e2_RiskStatus, e2_Gateway, ...}: the risk of rm_risks with
 * this item_id takes the request's status and every other field of the request into its
 * risk_details (fields left out keep their values). Reply {"success": message}. An unknown user
 * or risk is refused; an empty statement is a 400.
 */
final class RmUpdateRisk implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        Reply refusal = TcJson.refuseUser(store, request);
        if (refusal != null) {
            return refusal;
        }
        List<JsonObject> found = TcJson.where(store.list("rm_risks"), "item_id", TcJson.text(request, "item_id"));
        if (found.isEmpty()) {
            return TcJson.status(404, "Unknown risk");
        }
        if (request.has("e2_RiskStatement") && TcJson.text(request, "e2_RiskStatement").trim().isEmpty()) {
            return TcJson.status(400, "Risk statement is empty");
        }
        JsonObject risk = found.get(0);
        JsonObject details = risk.getAsJsonObject("risk_details");
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            String key = field.getKey();
            if ("e2_RiskStatus".equals(key)) {
                risk.add(key, field.getValue());
            } else if (!"userid".equals(key) && !"item_id".equals(key)) {
                details.add(key, field.getValue());
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "Risk " + TcJson.text(risk, "item_id") + " updated");
        return Reply.json(200, reply.toString());
    }
}
