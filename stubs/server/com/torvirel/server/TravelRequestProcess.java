/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * TravelRequestProcess(RefNo, Remarks), namespace "default": starts the approval of the user's
 * request TR_REFNO = RefNo: a task in its HOD's inbox (TaskId, ParentTaskId, TaskStartDate,
 * Activity) and TR_APPROVAL_STATUS "3".
 */
final class TravelRequestProcess implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String refNo = call.requiredParam("RefNo");
        JsonObject request = Travel.owned(call, Travel.REQUESTS, "TR_REFNO", refNo, "TR_TOKEN_NO", "request");
        request.addProperty("TaskId", "TASK-" + refNo);
        request.addProperty("ParentTaskId", "PROC-" + refNo);
        request.addProperty("TaskStartDate", Travel.now());
        request.addProperty("Activity", "HOD Approval");
        request.addProperty("TR_APPROVAL_STATUS", "3");
        JsonObject reply = new JsonObject();
        reply.addProperty("TaskId", "TASK-" + refNo);
        return call.cordysReply("TravelRequestProcessResponse", reply.toString());
    }
}
