/*
 * Stand-in for the company back end (stubs/server), written for this project: a new risk of a
 * Teamcenter project.
 */
package com.torvirel.server;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * POST createNewRisk {userid, e2_Project, e2_Gateway, e2_RiskStatement, ...}: adds a risk to
 * rm_risks, status "Identified", with a new item_id (RSK-n) and every field of the request but
 * userid as its risk_details (owning_group from e2_RiskSource). Reply {"success": message}. An
 * unknown user or project is refused; an empty statement is a 400.
 */
final class RmCreateRisk implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        Reply refusal = TcJson.refuseUserOrProject(store, request, "e2_Project");
        if (refusal != null) {
            return refusal;
        }
        String project = TcJson.text(request, "e2_Project");
        if (TcJson.text(request, "e2_RiskStatement").trim().isEmpty()) {
            return TcJson.status(400, "Risk statement is empty");
        }
        int number = store.list("rm_risks").size() + 1;
        while (!TcJson.where(store.list("rm_risks"), "item_id", "RSK-" + number).isEmpty()) {
            number++;
        }
        JsonObject details = new JsonObject();
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            if (!"userid".equals(field.getKey())) {
                details.add(field.getKey(), field.getValue());
            }
        }
        details.addProperty("owning_group", TcJson.text(request, "e2_RiskSource"));
        JsonObject risk = new JsonObject();
        risk.addProperty("project_id", project);
        risk.addProperty("item_id", "RSK-" + number);
        risk.addProperty("e2_RiskStatus", "Identified");
        risk.add("risk_details", details);
        store.list("rm_risks").add(risk);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "Risk RSK-" + number + " created");
        return Reply.json(200, reply.toString());
    }
}
