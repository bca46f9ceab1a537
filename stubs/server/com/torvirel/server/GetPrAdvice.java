/*
 * Stand-in for the company back end (stubs/server), written for this project: seeking and
 * answering a clarification on a PR.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * GetPrAdvice(requestorDetails, advisorId, advisorName, reqRemarks, advRemarks, prNo, prRefNo,
 * advReplyDate, advRefNo, instance_r_taskID), the unused fields "NA". With advRefNo "NA" the
 * caller asks advisorId about the PR (a new pending clarification); otherwise the caller, the
 * advisor, answers clarification advRefNo with advRemarks. Reply: message ("SUCCESS" or
 * "FAILURE") and info.
 */
final class GetPrAdvice implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String advRefNo = call.requiredParam("advRefNo");
        if ("NA".equals(advRefNo)) {
            JsonObject pr = Inbox.pr(call, call.param("prNo"), call.param("prRefNo"));
            Store.User advisor = call.store().user(call.param("advisorId"));
            if (advisor == null) {
                return result(call, "FAILURE", "No user " + call.param("advisorId"));
            }
            JsonArray all = call.store().list("clarifications");
            JsonObject c = new JsonObject();
            c.addProperty("refno", "CLR" + (7001 + all.size()));
            c.addProperty("project_type", "PR");
            c.addProperty("pr_refno", Inbox.text(pr, "reference_number"));
            c.addProperty("prno", Inbox.text(pr, "requisition_no"));
            c.addProperty("empds_refno", "");
            c.addProperty("requestor_id", call.user());
            c.addProperty("requestor_details", call.param("requestorDetails"));
            c.addProperty("advisor_id", advisor.id());
            c.addProperty("advisor", advisor.field("user_name"));
            c.addProperty("requestor_query", call.param("reqRemarks"));
            c.addProperty("requested_date", Inbox.now());
            c.addProperty("advisor_status", "pending");
            c.addProperty("advisor_remarks", "");
            c.addProperty("reply_date", "");
            c.addProperty("instance_id", "INST" + (7001 + all.size()));
            c.add("documents", new JsonArray());
            all.add(c);
            return result(call, "SUCCESS", "Clarification " + Inbox.text(c, "refno") + " sent to " + advisor.field("user_name"));
        }
        JsonObject c = Inbox.find(call, "clarifications", "refno", advRefNo);
        if (c == null || !"pending".equals(Inbox.text(c, "advisor_status"))
                || !Inbox.text(c, "advisor_id").equalsIgnoreCase(call.user())) {
            return result(call, "FAILURE", "No open clarification " + advRefNo + " for " + call.user());
        }
        c.addProperty("advisor_remarks", call.param("advRemarks"));
        c.addProperty("advisor_status", "answered");
        c.addProperty("reply_date", Inbox.now());
        return result(call, "SUCCESS", "Clarification " + advRefNo + " answered");
    }

    private static String result(SoapCall call, String message, String info) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.addProperty("info", info);
        return call.cordysReply(reply.toString());
    }
}
