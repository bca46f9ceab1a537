/*
 * Stand-in for the company back end (stubs/server), written for this project: approving or
 * rejecting a PSO task.
 */
package com.torvirel.server;

import java.time.LocalDate;
import java.util.LinkedHashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * PerformTaskActionforPSO(taskID, status, userID, approverDept, refNo, statusID, remark): the
 * caller's pending task on the request is approved (status "1") or rejected (status "0", with a
 * remark), so it leaves their inbox. Approving a task with a Role gives each approver chosen in
 * approverDept (JSON of department to user id; STA is required) a final-approval task; the
 * request is Approved when no task on it is pending, Rejected at the first rejection. The app
 * sends an approval twice (statusID "1" and "2"): a repeat of the action already taken changes
 * nothing. Every call is logged in pso_actions. Reply: {"TaskId","State","Status"}.
 */
final class PerformTaskActionforPso implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String taskId = call.requiredParam("taskID");
        String refNo = call.requiredParam("refNo");
        String status = call.requiredParam("status");
        if (!call.requiredParam("userID").equalsIgnoreCase(call.user())) {
            throw Fault.client("User " + call.user() + " may not act for " + call.param("userID"));
        }
        if (!"1".equals(status) && !"0".equals(status)) {
            throw Fault.client("Unknown status " + status);
        }
        JsonObject task = Pso.find(call.store(), "pso_tasks", "TaskId", taskId);
        if (task == null || !refNo.equals(Pso.text(task, "Ref_No"))
                || !call.user().equalsIgnoreCase(Pso.text(task, "User_ID"))) {
            throw Fault.client("No task " + taskId + " of " + call.user() + " on " + refNo);
        }
        JsonObject request = Pso.request(call, refNo);
        String remark = call.param("remark") == null ? "" : call.param("remark").trim();
        String state = "1".equals(status) ? "Approved" : "Rejected";
        JsonObject chosen = departments(call.param("approverDept"));

        JsonObject action = new JsonObject();
        action.addProperty("TaskId", taskId);
        action.addProperty("Ref_No", refNo);
        action.addProperty("User_ID", call.user());
        action.addProperty("Status", status);
        action.addProperty("StatusID", call.param("statusID"));
        action.add("Approver_Dept", chosen);
        action.addProperty("Remark", remark);
        call.store().list("pso_actions").add(action);

        if (!"Pending".equals(Pso.text(task, "State"))) {
            if (!state.equals(Pso.text(task, "State"))) {
                throw Fault.client("Task " + taskId + " is already " + Pso.text(task, "State"));
            }
        } else if ("0".equals(status)) {
            if (remark.isEmpty()) {
                throw Fault.client("A rejection needs a remark");
            }
            close(task, state, remark);
            request.addProperty("Status", state);
        } else {
            Set<String> approvers = new LinkedHashSet<String>();
            if (!Pso.text(task, "Role").isEmpty()) {
                if (Pso.text(chosen, "STA").isEmpty()) {
                    throw Fault.client("Choose the STA approver");
                }
                for (String department : chosen.keySet()) {
                    if (!Pso.text(chosen, department).isEmpty()) {
                        approvers.add(Pso.text(chosen, department).toUpperCase());
                    }
                }
            }
            close(task, state, remark);
            for (String approver : approvers) {
                JsonObject next = new JsonObject();
                next.addProperty("TaskId", newTaskId(call.store(), refNo));
                next.addProperty("Ref_No", refNo);
                next.addProperty("User_ID", approver);
                next.addProperty("Role", "");
                next.addProperty("State", "Pending");
                call.store().list("pso_tasks").add(next);
            }
            request.addProperty("Status", pending(call.store(), refNo) ? "In Approval" : state);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("TaskId", taskId);
        reply.addProperty("State", Pso.text(task, "State"));
        reply.addProperty("Status", Pso.text(request, "Status"));
        return Pso.reply(call, reply);
    }

    private static JsonObject departments(String json) throws Fault {
        try {
            JsonElement parsed = json == null || json.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(json);
            return parsed.getAsJsonObject();
        } catch (RuntimeException e) {
            throw Fault.client("approverDept is not a JSON object: " + json);
        }
    }

    private static void close(JsonObject task, String state, String remark) {
        task.addProperty("State", state);
        task.addProperty("Remark", remark);
        task.addProperty("Acted_On", LocalDate.now().toString());
    }

    private static boolean pending(Store store, String refNo) {
        for (JsonElement element : store.list("pso_tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (refNo.equals(Pso.text(task, "Ref_No")) && "Pending".equals(Pso.text(task, "State"))) {
                return true;
            }
        }
        return false;
    }

    private static String newTaskId(Store store, String refNo) {
        int n = store.list("pso_tasks").size() + 1;
        while (Pso.find(store, "pso_tasks", "TaskId", refNo + "-T" + n) != null) {
            n++;
        }
        return refNo + "-T" + n;
    }
}
