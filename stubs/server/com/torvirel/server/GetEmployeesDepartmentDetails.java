/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetEmployeesDepartmentDetails(tokenID): the travel module's view of the signed-in user. ROLE is
 * "DH" for a head of department of travelHods, else "Employee"; DEPARMENT_HOD_ID is the first head
 * of the user's department.
 */
final class GetEmployeesDepartmentDetails implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String token = call.requiredParam("tokenID");
        Store.User user = call.store().user(token);
        if (user == null || !Travel.same(user.id(), call.user())) {
            throw Fault.client("User " + call.user() + " may not read the details of " + token);
        }
        String role = Travel.find(call.store(), Travel.HODS, "Department_HOD_ID", user.id()) != null ? "DH" : "Employee";
        String hodId = "";
        for (JsonElement element : call.store().list(Travel.HODS)) {
            if (hodId.isEmpty() && Travel.same(Travel.text(element.getAsJsonObject(), "deptID"), user.field("dept_id"))) {
                hodId = Travel.text(element.getAsJsonObject(), "Department_HOD_ID");
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("DEPT_ID", user.field("dept_id"));
        details.addProperty("LOCATION", user.field("user_location"));
        details.addProperty("ROLE", role);
        details.addProperty("DEPARTMENT_NAME", user.field("dept_name"));
        details.addProperty("DEPARMENT_HOD_NAME", user.field("dept_hod_name"));
        details.addProperty("UM_FULLNAME", user.field("user_name"));
        details.addProperty("UM_TOKEN_NO", user.id());
        details.addProperty("BAND", user.field("band"));
        details.addProperty("DEPARMENT_HOD_ID", hodId);
        return call.cordysReply("getEmployeesDepartmentDetails", details.toString());
    }
}
