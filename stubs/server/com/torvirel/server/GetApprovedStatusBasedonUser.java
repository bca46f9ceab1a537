/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetApprovedStatusBasedonUser(userID): where each submitted request of the signed-in user stands:
 * "In Progress", "Approved" or "Rejected".
 */
final class GetApprovedStatusBasedonUser implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        call.requiredParam("userID");
        JsonArray statuses = new JsonArray();
        for (JsonElement element : Travel.requestsOf(call.store(), call.user())) {
            JsonObject request = element.getAsJsonObject();
            if ("Created".equals(Travel.text(request, "TR_STATUS"))) {
                String approval = Travel.text(request, "TR_APPROVAL_STATUS");
                JsonObject status = new JsonObject();
                status.addProperty("Status", "2".equals(approval) ? "Approved" : "4".equals(approval) ? "Rejected" : "In Progress");
                status.addProperty("Request_No", Travel.text(request, "TR_REQUEST_NO"));
                statuses.add(status);
            }
        }
        return Travel.reply(call, "getApprovedStatusBasedonUser", "Status_Details", statuses);
    }
}
