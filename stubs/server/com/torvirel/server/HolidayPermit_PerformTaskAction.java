/*
 * Stand-in for the company back end (stubs/server), written for this project: one holiday-permit
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * HolidayPermit_PerformTaskAction(ApproveReq): the approver acts on the pending permit whose TaskId
 * is CIW_TASK_ID: CIW_STATUS "1" approves, "2" rejects, "3" ("L and above") hands it to the
 * approver's reporting manager as a new task. Reply {"Data":{"Message":"Completed"}} when done,
 * else the reason in Message.
 */
final class HolidayPermit_PerformTaskAction implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject action = Travel.json(call, "ApproveReq");
        String taskId = Travel.text(action, "CIW_TASK_ID");
        String status = Travel.text(action, "CIW_STATUS");
        JsonObject permit = Travel.find(call.store(), Travel.PERMITS, "TaskId", taskId);
        JsonObject initial = permit == null ? null : permit.getAsJsonObject("Initial Details");
        String message = "Completed";
        if (permit == null || !"Pending".equals(Travel.text(permit, "Status"))
                || !Travel.same(Travel.text(initial, "CIW_APPR_TOKEN"), call.user())) {
            message = "Task " + taskId + " is not waiting for " + call.user();
        } else if ("1".equals(status) || "2".equals(status)) {
            permit.addProperty("Status", "1".equals(status) ? "Approved" : "Rejected");
        } else if ("3".equals(status)) {
            Store.User above = call.store().user(call.store().user(call.user()).field("rep_mgnr_token"));
            if (above == null) {
                message = "No approver above " + call.user();
            } else {
                permit.addProperty("TaskId", taskId + "-L");
                permit.addProperty("Activity", "L and above Approval");
                initial.addProperty("CIW_APPR_TOKEN", above.id());
                initial.addProperty("CIW_APPR_BAND", above.field("band"));
            }
        } else {
            message = "Unknown action " + status;
        }
        JsonObject data = new JsonObject();
        data.addProperty("Message", message);
        return Travel.reply(call, "HolidayPermit_PerformTaskAction", "Data", data);
    }
}
