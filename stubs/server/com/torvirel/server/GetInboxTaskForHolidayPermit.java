/*
 * Stand-in for the company back end (stubs/server), written for this project: one holiday-permit
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetInboxTaskForHolidayPermit(userID): the pending permits whose approver (Initial Details
 * CIW_APPR_TOKEN) is the signed-in user, each as {"HOLIDAY_PERMIT":{TaskId, ParentTaskId,
 * Activity, "Initial Details", "Employee Details", "Contract Employee Details"}}.
 */
final class GetInboxTaskForHolidayPermit implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        call.requiredParam("userID");
        JsonArray tasks = new JsonArray();
        for (JsonElement element : call.store().list(Travel.PERMITS)) {
            JsonObject permit = element.getAsJsonObject();
            if ("Pending".equals(Travel.text(permit, "Status")) && Travel.same(
                    Travel.text(permit.getAsJsonObject("Initial Details"), "CIW_APPR_TOKEN"), call.user())) {
                JsonObject task = new JsonObject();
                for (String key : new String[] {"TaskId", "ParentTaskId", "Activity"}) {
                    task.addProperty(key, Travel.text(permit, key));
                }
                for (String key : new String[] {"Initial Details", "Employee Details", "Contract Employee Details"}) {
                    task.add(key, permit.get(key).deepCopy());
                }
                JsonObject wrapped = new JsonObject();
                wrapped.add("HOLIDAY_PERMIT", task);
                tasks.add(wrapped);
            }
        }
        return Travel.reply(call, "getInboxTaskForHolidayPermit", "taskDetails", tasks);
    }
}
