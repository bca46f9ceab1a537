/*
 * Stand-in for the company back end (stubs/server), written for this project: the user's inbox
 * tasks.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * MyCurrentTask(userId, type). Type "task": the PRs waiting for the user's approval and the user's
 * eMPDS tasks in progress; type "clarification": the clarifications the user is asked and has not
 * answered. Reply: the status, message and data.response_array the subscriber reads, rows with the
 * keys of MyCurrentTask / MyClarificationTask.
 */
final class MyCurrentTask implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String userId = call.requiredParam("userId");
        JsonArray rows = new JsonArray();
        if ("clarification".equals(call.param("type"))) {
            for (JsonElement element : call.store().list("clarifications")) {
                JsonObject c = element.getAsJsonObject();
                if (Inbox.text(c, "advisor_id").equalsIgnoreCase(userId) && "pending".equals(Inbox.text(c, "advisor_status"))) {
                    rows.add(clarification(call, c));
                }
            }
        } else {
            for (JsonElement element : call.store().list("prs")) {
                JsonObject pr = element.getAsJsonObject();
                if (Inbox.text(pr, "approver").equalsIgnoreCase(userId)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("project_type", "PR");
                    row.addProperty("prno", Inbox.text(pr, "requisition_no"));
                    row.addProperty("pr_refno", Inbox.text(pr, "reference_number"));
                    row.addProperty("pr_description", "PR #" + Inbox.text(pr, "requisition_no") + "# - " + Inbox.text(pr, "description"));
                    row.addProperty("taskid", "PRT" + Inbox.text(pr, "reference_number"));
                    row.addProperty("received_date", Inbox.text(pr, "received_date"));
                    row.addProperty("processname", "PR Approval");
                    row.addProperty("state", "ACTIVE");
                    row.addProperty("parentid", Inbox.text(pr, "instance_id"));
                    rows.add(row);
                }
            }
            for (JsonElement element : call.store().list("empds_tasks")) {
                JsonObject task = element.getAsJsonObject();
                if (Inbox.text(task, "aah_actownerid").equalsIgnoreCase(userId) && "In Progress".equals(Inbox.text(task, "aah_actstatus"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("project_type", "EMPDS");
                    row.addProperty("empds_refno", Inbox.text(task, "app_refno"));
                    row.addProperty("empds_stage_refno", Inbox.text(task, "aah_actstage"));
                    row.addProperty("empds_aahRefNo", Inbox.text(task, "aah_refno"));
                    row.addProperty("pr_description", Inbox.text(task, "app_refno") + " - " + Inbox.text(task, "aah_taskname"));
                    row.addProperty("taskid", Inbox.text(task, "taskid"));
                    row.addProperty("received_date", Inbox.text(task, "aah_actstartdate"));
                    row.addProperty("processname", "eMPDS");
                    row.addProperty("state", "ACTIVE");
                    row.addProperty("parentid", Inbox.text(task, "aah_instance_id"));
                    rows.add(row);
                }
            }
        }
        return call.cordysReply(Inbox.arrayReply(rows, "success"));
    }

    private static JsonObject clarification(SoapCall call, JsonObject c) {
        boolean pr = "PR".equals(Inbox.text(c, "project_type"));
        JsonObject row = new JsonObject();
        row.addProperty("refno", Inbox.text(c, "refno"));
        row.addProperty("sub_refno", pr ? Inbox.text(c, "refno") : Inbox.text(c, "empds_refno"));
        row.addProperty("project_type", Inbox.text(c, "project_type"));
        row.addProperty("pr_refno", Inbox.text(c, "pr_refno"));
        row.addProperty("empds_seek_refno", Inbox.text(c, "empds_refno"));
        row.addProperty("requested_date", Inbox.text(c, "requested_date"));
        row.addProperty("received_date", Inbox.text(c, "requested_date"));
        row.addProperty("advisor", Inbox.text(c, "advisor"));
        row.addProperty("advisor_status", Inbox.text(c, "advisor_status"));
        row.addProperty("requestor_details", Inbox.text(c, "requestor_details"));
        row.addProperty("requestor_query", Inbox.text(c, "requestor_query"));
        row.addProperty("empds_seek_remarks", Inbox.text(c, "requestor_query"));
        row.addProperty("instance_id", Inbox.text(c, "instance_id"));
        row.addProperty("sourceInstanceId", Inbox.text(c, "instance_id"));
        row.addProperty("parentid", Inbox.text(c, "instance_id"));
        row.addProperty("taskid", "CLT" + Inbox.text(c, "refno"));
        row.addProperty("processname", pr ? "PR Clarification" : "eMPDS Clarification");
        row.addProperty("clarificatin_type", "seek");
        row.addProperty("type", "clarification");
        row.addProperty("state", "ACTIVE");
        if (pr) {
            JsonObject record = Inbox.find(call, "prs", "requisition_no", Inbox.text(c, "prno"));
            row.addProperty("pr_description", "PR #" + Inbox.text(c, "prno") + "# - "
                    + (record == null ? "" : Inbox.text(record, "description")));
        } else {
            JsonObject record = Inbox.find(call, "empds", "empds_refno", Inbox.text(c, "empds_refno"));
            String name = record == null ? "" : record.getAsJsonObject("Activity_Header_Details").get("Activity_Name").getAsString();
            row.addProperty("pr_description", Inbox.text(c, "empds_refno") + " - " + name);
            row.addProperty("empds_seek_task_name", name);
        }
        return row;
    }
}
