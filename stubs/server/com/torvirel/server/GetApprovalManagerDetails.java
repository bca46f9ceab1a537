/*
 * Stand-in for the company back end (stubs/server), written for this project: the candidates for
 * a PSO request's next approvers.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetApprovalManagerDetails(PT_CFT_ID, UM_USER_ROLE): the cross-functional team of the request
 * whose Ref_No is PT_CFT_ID (its CFT field), as {"Prod":[{"User_ID","User_Name"}], "SCM_B", "STA",
 * "SQA", "CME", "SCM_L", "IE"}; a department with nobody is an empty list. Only a user holding a
 * pending task with that role on the request may ask.
 */
final class GetApprovalManagerDetails implements SoapOperation {

    static final String[] DEPARTMENTS = {"Prod", "SCM_B", "STA", "SQA", "CME", "SCM_L", "IE"};

    @Override
    public String reply(SoapCall call) throws Fault {
        String refNo = call.requiredParam("PT_CFT_ID");
        String role = call.requiredParam("UM_USER_ROLE");
        JsonObject request = Pso.request(call, refNo);
        boolean holder = false;
        for (JsonElement element : call.store().list("pso_tasks")) {
            JsonObject task = element.getAsJsonObject();
            holder |= refNo.equals(Pso.text(task, "Ref_No")) && role.equals(Pso.text(task, "Role"))
                    && call.user().equalsIgnoreCase(Pso.text(task, "User_ID")) && "Pending".equals(Pso.text(task, "State"));
        }
        if (!holder) {
            throw Fault.client("User " + call.user() + " has no pending " + role + " task on " + refNo);
        }
        JsonObject cft = request.has("CFT") ? request.getAsJsonObject("CFT") : new JsonObject();
        JsonObject reply = new JsonObject();
        for (String department : DEPARTMENTS) {
            reply.add(department, cft.has(department) ? cft.get(department).deepCopy() : new JsonArray());
        }
        return Pso.reply(call, reply);
    }
}
