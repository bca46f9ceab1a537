/*
 * Stand-in for the company back end (stubs/server), written for this project: approving or
 * rejecting a PR.
 */
package com.torvirel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * UpdatePrDetails(workflowStatus, prdApprovalStatus, prNo, refNo, requestorId, comments,
 * remarksStatus, instanceId, statusTypeDefinition): the PR's approver approves (prdApprovalStatus
 * 3) or rejects (4) it. The pending signature step is closed with the comments; on approval the
 * next step becomes pending and the PR moves to its approver (or is completed), on rejection it
 * leaves the workflow. Only the PR's current approver may do this. Reply (parsed under
 * "updatePrDetails"): status and message.
 */
final class UpdatePrDetails implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject pr = Inbox.pr(call, call.param("prNo"), call.param("refNo"));
        String user = call.requiredParam("requestorId");
        if (!Inbox.text(pr, "approver").equalsIgnoreCase(user)) {
            throw Fault.client("PR " + Inbox.text(pr, "requisition_no") + " is not waiting for " + user);
        }
        boolean approve = "3".equals(call.param("prdApprovalStatus"));
        JsonObject next = null;
        JsonObject done = null;
        for (JsonElement element : pr.getAsJsonArray("signatures")) {
            JsonObject step = element.getAsJsonObject();
            if (done == null && "2".equals(Inbox.text(step, "remarks_status"))) {
                done = step;
            } else if (done != null && next == null && "0".equals(Inbox.text(step, "remarks_status"))) {
                next = step;
            }
        }
        if (done == null) {
            throw Fault.server("PR " + Inbox.text(pr, "requisition_no") + " has no pending step");
        }
        done.addProperty("remarks_status", approve ? "3" : "4");
        done.addProperty("remarks_date", Inbox.now());
        done.addProperty("remarks_comments", call.param("comments") == null ? "" : call.param("comments"));
        String role = Inbox.text(done, "remarks_role");
        if (!approve) {
            pr.addProperty("status", "REJECT");
            pr.addProperty("approver", "");
        } else if (next == null) {
            pr.addProperty("status", "COMPLETED");
            pr.addProperty("approver", "");
        } else {
            pr.addProperty("status", "PR_SA".equals(role) ? "sanctionby" : "PR_CP".equals(role) ? "COMPLETED" : "APPROVED");
            next.addProperty("remarks_status", "2");
            pr.addProperty("approver", Inbox.text(next, "remarks_requestor_id"));
            pr.addProperty("received_date", Inbox.now());
        }
        return call.cordysReply("updatePrDetails", "{\"status\":\"200\",\"message\":\"PR "
                + Inbox.text(pr, "requisition_no") + (approve ? " approved" : " rejected") + "\"}");
    }
}
