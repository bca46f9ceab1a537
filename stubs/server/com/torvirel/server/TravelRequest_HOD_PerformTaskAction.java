/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * TravelRequest_HOD_PerformTaskAction(ApproveReq): the HOD approves (STATUS "3") or rejects ("4")
 * the task TASK_ID of their inbox; the request's TR_APPROVAL_STATUS becomes "2" or "4". Reply {"Data":{"Status":"200"|"500","Message"}}.
 */
final class TravelRequest_HOD_PerformTaskAction implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject action = Travel.json(call, "ApproveReq");
        String taskId = Travel.text(action, "TASK_ID");
        String status = Travel.text(action, "STATUS");
        JsonObject request = taskId.isEmpty() ? null : Travel.find(call.store(), Travel.REQUESTS, "TaskId", taskId);
        JsonObject data = new JsonObject();
        if (taskId.isEmpty()) {
            data.addProperty("Status", "500");
            data.addProperty("Message", "No task to act on");
        } else if (request == null || !Travel.same(Travel.text(request, "TR_DH_ID"), call.user())
                || !"3".equals(Travel.text(request, "TR_APPROVAL_STATUS"))) {
            data.addProperty("Status", "500");
            data.addProperty("Message", "Task " + taskId + " is not waiting for " + call.user());
        } else if (!"3".equals(status) && !"4".equals(status)) {
            data.addProperty("Status", "500");
            data.addProperty("Message", "Unknown action " + status);
        } else {
            request.addProperty("TR_APPROVAL_STATUS", "3".equals(status) ? "2" : "4");
            request.addProperty("Activity", "3".equals(status) ? "Approved" : "Rejected");
            data.addProperty("Status", "200");
            data.addProperty("Message", "3".equals(status) ? "Approved" : "Rejected");
        }
        return Travel.reply(call, "TravelRequest_HOD_PerformTaskAction", "Data", data);
    }
}
