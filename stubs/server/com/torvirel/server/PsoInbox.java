/*
 * Stand-in for the company back end (stubs/server), written for this project: the PSO task
 * inboxes.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetTaskfrom_Inbox_pso(userID) and GetTaskfrom_Inbox_for_final_approval_pso(userID): the
 * caller's pending tasks where they pick the next approvers (with their Role), or the pending
 * final approvals (no Role). Reply: {"Task_Details":[{"Initiator_Name", "Task_Ref_No",
 * "Initiation_Date", "Ref_No", "TaskId"(, "Role")}]}.
 */
final class PsoInbox implements SoapOperation {

    private final boolean finalApproval;

    PsoInbox(boolean finalApproval) {
        this.finalApproval = finalApproval;
    }

    @Override
    public String reply(SoapCall call) throws Fault {
        String userId = call.requiredParam("userID");
        if (!userId.equalsIgnoreCase(call.user())) {
            throw Fault.client("User " + call.user() + " may not read the inbox of " + userId);
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement element : call.store().list("pso_tasks")) {
            JsonObject task = element.getAsJsonObject();
            String role = Pso.text(task, "Role");
            if (userId.equalsIgnoreCase(Pso.text(task, "User_ID")) && "Pending".equals(Pso.text(task, "State"))
                    && role.isEmpty() == finalApproval) {
                JsonObject request = Pso.request(call, Pso.text(task, "Ref_No"));
                JsonObject row = new JsonObject();
                row.addProperty("Initiator_Name", Pso.text(request, "Initiated_By"));
                row.addProperty("Task_Ref_No", Pso.text(request, "Task_Ref_No"));
                row.addProperty("Initiation_Date", Pso.text(request, "Initiation_Date"));
                row.addProperty("Ref_No", Pso.text(request, "Ref_No"));
                row.addProperty("TaskId", Pso.text(task, "TaskId"));
                if (!finalApproval) {
                    row.addProperty("Role", role);
                }
                tasks.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("Task_Details", tasks);
        return Pso.reply(call, reply);
    }
}
