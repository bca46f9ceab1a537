/*
 * Stand-in for the company back end (stubs/server), written for this project: answering an
 * eMPDS clarification.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * CompleteSeekClarification(ASCRefNo, InstanceID, LoginUser, Remarks, Status): the advisor answers
 * clarification ASCRefNo; it is closed and, for an eMPDS one, added to the application's
 * Clarification_History. Reply: data.response_array[0].Return_Status[0].Status "COMPLETED", or "-1"
 * when the clarification is not open for the caller.
 */
final class CompleteSeekClarification implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject c = Inbox.find(call, "clarifications", "refno", call.requiredParam("ASCRefNo"));
        if (c == null || !"pending".equals(Inbox.text(c, "advisor_status"))
                || !Inbox.text(c, "advisor_id").equalsIgnoreCase(call.user())) {
            return call.cordysReply(status("-1"));
        }
        c.addProperty("advisor_remarks", call.param("Remarks"));
        c.addProperty("advisor_status", "answered");
        c.addProperty("reply_date", Inbox.now());
        JsonObject empds = Inbox.find(call, "empds", "empds_refno", Inbox.text(c, "empds_refno"));
        if (empds != null) {
            JsonObject row = new JsonObject();
            row.addProperty("clarified_by", Inbox.text(c, "advisor"));
            row.addProperty("requested_on", Inbox.text(c, "requested_date").substring(0, 10));
            row.addProperty("query", Inbox.text(c, "requestor_query"));
            row.addProperty("clarification_refno", Inbox.text(c, "refno"));
            row.addProperty("requested_by", Inbox.name(call, Inbox.text(c, "requestor_id")));
            row.addProperty("clarification", call.param("Remarks"));
            row.addProperty("clarified_on", Inbox.text(c, "reply_date").substring(0, 10));
            empds.getAsJsonArray("Clarification_History").add(row);
        }
        return call.cordysReply(status("COMPLETED"));
    }

    /** {"data":{"response_array":[{"Return_Status":[{"Status":status}]}]}}. */
    static String status(String status) {
        JsonObject result = new JsonObject();
        result.addProperty("Status", status);
        JsonArray returnStatus = new JsonArray();
        returnStatus.add(result);
        JsonObject element = new JsonObject();
        element.add("Return_Status", returnStatus);
        JsonArray rows = new JsonArray();
        rows.add(element);
        JsonObject data = new JsonObject();
        data.add("response_array", rows);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply.toString();
    }
}
