/*
 * Stand-in for the company back end (stubs/server), written for this project: seeking a
 * clarification on an eMPDS task.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * SubmitSeekClarification(AppRefNo, UserId, RqeryRemarks, Status): the caller asks UserId about
 * eMPDS application AppRefNo; a new pending clarification. Reply: data.response_array with the
 * Return_Status ("SUBMITTED", or "-1" for an unknown application or user).
 */
final class SubmitSeekClarification implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String appRefNo = call.requiredParam("AppRefNo");
        Store.User advisor = call.store().user(call.param("UserId"));
        if (advisor == null || Inbox.find(call, "empds", "empds_refno", appRefNo) == null) {
            return call.cordysReply(CompleteSeekClarification.status("-1"));
        }
        JsonArray all = call.store().list("clarifications");
        JsonObject c = new JsonObject();
        c.addProperty("refno", "CLR" + (7001 + all.size()));
        c.addProperty("project_type", "EMPDS");
        c.addProperty("empds_refno", appRefNo);
        c.addProperty("requestor_id", call.user());
        c.addProperty("requestor_details", call.user() + " - " + Inbox.name(call, call.user()));
        c.addProperty("advisor_id", advisor.id());
        c.addProperty("advisor", advisor.field("user_name"));
        c.addProperty("requestor_query", call.param("RqeryRemarks"));
        c.addProperty("requested_date", Inbox.now());
        c.addProperty("advisor_status", "pending");
        c.addProperty("advisor_remarks", "");
        c.addProperty("instance_id", "INST" + (7001 + all.size()));
        c.add("documents", new JsonArray());
        all.add(c);
        return call.cordysReply(CompleteSeekClarification.status("SUBMITTED"));
    }
}
