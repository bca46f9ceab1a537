/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** GetDeptHOD_Details(deptID): the heads of department who approve the department's travel. */
final class GetDeptHOD_Details implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String dept = call.requiredParam("deptID");
        JsonArray hods = new JsonArray();
        for (JsonElement element : call.store().list(Travel.HODS)) {
            JsonObject hod = element.getAsJsonObject();
            if (Travel.same(Travel.text(hod, "deptID"), dept)) {
                hods.add(Travel.view(hod, "Department_HOD_ID", "Token_No", "Department_HOD_Name"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("HOD_Details", hods);
        return call.cordysReply("getDeptHOD_Details", reply.toString());
    }
}
