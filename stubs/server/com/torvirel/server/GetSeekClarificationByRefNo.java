/*
 * Stand-in for the company back end (stubs/server), written for this project: a PR's
 * clarifications.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** GetSeekClarificationByRefNo(prRefNo): the clarifications sought on the PR, as "seek" rows. */
final class GetSeekClarificationByRefNo implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String refNo = call.requiredParam("prRefNo");
        JsonArray rows = new JsonArray();
        for (JsonElement element : call.store().list("clarifications")) {
            JsonObject c = element.getAsJsonObject();
            if ("PR".equals(Inbox.text(c, "project_type")) && Inbox.text(c, "pr_refno").equals(refNo)) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"requestor_details", "requestor_query", "requested_date", "advisor", "advisor_remarks"}) {
                    row.addProperty(key, Inbox.text(c, key));
                }
                row.addProperty("advisor_details", Inbox.text(c, "advisor_id") + " - " + Inbox.text(c, "advisor"));
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("seek", rows);
        return call.cordysReply(reply.toString());
    }
}
