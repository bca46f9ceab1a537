/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetInboxTaskForTravelRequest(userID): the submitted requests whose HOD (TR_DH_ID) is the signed-in
 * user and that still wait for the HOD, with their count. Each Travel_Request is JSON text.
 */
final class GetInboxTaskForTravelRequest implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        call.requiredParam("userID");
        JsonArray tasks = new JsonArray();
        for (JsonElement element : Travel.recordsOf(call.store(), Travel.REQUESTS, "TR_DH_ID", call.user())) {
            JsonObject request = element.getAsJsonObject();
            if ("Created".equals(Travel.text(request, "TR_STATUS"))
                    && "3".equals(Travel.text(request, "TR_APPROVAL_STATUS"))
                    && !Travel.text(request, "TaskId").isEmpty()) {
                JsonObject task = new JsonObject();
                task.addProperty("Travel_Request", Travel.view(request, Travel.INBOX_KEYS).toString());
                tasks.add(task);
            }
        }
        JsonObject inbox = new JsonObject();
        inbox.addProperty("Total_Task_Count", tasks.size());
        inbox.add("taskDetails", tasks);
        return call.cordysReply("getInboxTaskForTravelRequest", inbox.toString());
    }
}
