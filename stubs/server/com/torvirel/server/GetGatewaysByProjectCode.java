/*
 * Stand-in for the company back end (stubs/server), written for this project: a project's
 * gateways.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetGatewaysByProjectCode(projectCode): the gateways of that project (timesheet_projects).
 * Reply: {"gateways":[{"gateway_id":"KO"}, ...]}; an unknown project has none.
 */
final class GetGatewaysByProjectCode implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject project = Timesheets.find(call.store().list("timesheet_projects"), "project_code",
                call.requiredParam("projectCode"));
        JsonArray gateways = new JsonArray();
        if (project != null && project.has("gateways")) {
            for (JsonElement g : project.getAsJsonArray("gateways")) {
                JsonObject gateway = new JsonObject();
                gateway.add("gateway_id", g.deepCopy());
                gateways.add(gateway);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("gateways", gateways);
        return call.cordysReply(reply.toString());
    }
}
