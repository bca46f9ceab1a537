/*
 * Stand-in for the company back end (stubs/server), written for this project: finding an eMPDS
 * task by its workflow instance.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetMpdsTaskIdByInstanceId(InstanceId, AppRefNo, ahhRefNo, WorkFlowRemarks, workflowStatus,
 * AppStatus, requestorId): the eMPDS tasks of that workflow instance (or of that task ref no), as
 * data.response_array rows of taskid, aah_refno, app_refno and aah_actstatus. Changes nothing.
 */
final class GetMpdsTaskIdByInstanceId implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonArray rows = new JsonArray();
        for (JsonElement element : call.store().list("empds_tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (Inbox.text(task, "aah_instance_id").equals(call.param("InstanceId"))
                    || Inbox.text(task, "aah_refno").equals(call.param("ahhRefNo"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"taskid", "aah_refno", "app_refno", "aah_actstatus"}) {
                    row.addProperty(key, Inbox.text(task, key));
                }
                rows.add(row);
            }
        }
        return call.cordysReply(Inbox.arrayReply(rows, "success"));
    }
}
