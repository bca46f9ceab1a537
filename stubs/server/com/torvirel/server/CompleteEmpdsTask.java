/*
 * Stand-in for the company back end (stubs/server), written for this project: approving or
 * rejecting an eMPDS task.
 */
package com.torvirel.server;

import java.time.LocalDate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * CompleteEmpdsTask(AppRefNo, AAHRefNo, StageNo, InstanceId, AplicationName, WorkFlowRemarks,
 * LogInUser, ApprStatus, AAHStatus, DocId, DocRev, HistrySatatus): the owner of task AAHRefNo, in
 * progress, approves or rejects it (ApprStatus "Approved"/"Rejected"). The task and its stage in
 * the application's WorkFlow_History take that status; on approval the next stage's task starts.
 * Reply: data.response_array[0].Return_Status[0].Status "COMPLETED", or "-1" when the task is not
 * open for the caller.
 */
final class CompleteEmpdsTask implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject task = Inbox.find(call, "empds_tasks", "aah_refno", call.requiredParam("AAHRefNo"));
        String status = call.requiredParam("ApprStatus");
        if (task == null || !"In Progress".equals(Inbox.text(task, "aah_actstatus"))
                || !Inbox.text(task, "aah_actownerid").equalsIgnoreCase(call.user())) {
            return call.cordysReply(CompleteSeekClarification.status("-1"));
        }
        task.addProperty("aah_actstatus", status);
        String app = Inbox.text(task, "app_refno");
        int stage = Integer.parseInt(Inbox.text(task, "aah_actstage"));
        JsonObject empds = Inbox.find(call, "empds", "empds_refno", app);
        for (JsonElement element : empds == null ? new com.google.gson.JsonArray() : empds.getAsJsonArray("WorkFlow_History")) {
            JsonObject row = element.getAsJsonObject();
            if (Inbox.text(row, "stage_number").equals(String.valueOf(stage))) {
                row.addProperty("status", status);
                row.addProperty("approval_date", LocalDate.now().toString());
                row.addProperty("reamrks", call.param("WorkFlowRemarks"));
            } else if ("Approved".equals(status) && Inbox.text(row, "stage_number").equals(String.valueOf(stage + 1))) {
                row.addProperty("status", "In Progress");
            }
        }
        if ("Approved".equals(status)) {
            for (JsonElement element : call.store().list("empds_tasks")) {
                JsonObject next = element.getAsJsonObject();
                if (Inbox.text(next, "app_refno").equals(app) && Inbox.text(next, "aah_actstage").equals(String.valueOf(stage + 1))
                        && "Upcoming".equals(Inbox.text(next, "aah_actstatus"))) {
                    next.addProperty("aah_actstatus", "In Progress");
                }
            }
        }
        return call.cordysReply(CompleteSeekClarification.status("COMPLETED"));
    }
}
