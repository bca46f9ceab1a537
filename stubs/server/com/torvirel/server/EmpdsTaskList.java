/*
 * Stand-in for the company back end (stubs/server), written for this project: the eMPDS task
 * folders of the inbox.
 */
package com.torvirel.server;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GetUpcomingTasks / GetCompletedTasks(tokenId, filters ""): the user's eMPDS tasks with status
 * Upcoming, or Approved/Rejected; GetEscalatedTasksforUser(taskOwnerManager, filters ""): the tasks
 * in progress past their end date of the users who report to that manager. Reply: status "200" and
 * the rows under the given key.
 */
final class EmpdsTaskList implements SoapOperation {

    private final String key;
    private final List<String> statuses;

    EmpdsTaskList(String key, String... statuses) {
        this.key = key;
        this.statuses = Arrays.asList(statuses);
    }

    @Override
    public String reply(SoapCall call) throws Fault {
        boolean escalated = "escalated_task".equals(key);
        String user = call.requiredParam(escalated ? "taskOwnerManager" : "tokenId");
        JsonArray rows = new JsonArray();
        for (JsonElement element : call.store().list("empds_tasks")) {
            JsonObject task = element.getAsJsonObject();
            String owner = Inbox.text(task, "aah_actownerid");
            if (!statuses.contains(Inbox.text(task, "aah_actstatus"))) {
                continue;
            }
            if (escalated) {
                Store.User ownerRecord = call.store().user(owner);
                if (ownerRecord != null && ownerRecord.field("rep_mgnr_token").equalsIgnoreCase(user)
                        && LocalDateTime.parse(Inbox.text(task, "aah_actenddate")).isBefore(LocalDateTime.now())) {
                    rows.add(task);
                }
            } else if (owner.equalsIgnoreCase(user)) {
                rows.add(task);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "200");
        reply.add(key, rows);
        return call.cordysReply(reply.toString());
    }
}
