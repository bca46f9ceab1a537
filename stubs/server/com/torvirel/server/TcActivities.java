/*
 * Stand-in for the company back end (stubs/server), written for this project: the activities of
 * a deliverable.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * POST activities {BUID, userid, project_id, gateway_id, dm_id}: the DM's tc_activities in store
 * order, with the keys Activitylist reads. An unknown DM is a 404.
 */
final class TcActivities implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        if (request == null) {
            return TcJson.status(400, "Bad request");
        }
        String project = TcJson.text(request, "project_id");
        String gateway = TcJson.text(request, "gateway_id");
        String dm = TcJson.text(request, "dm_id");
        if (TcJson.where(store.list("tc_dms"), "project_id", project, "gateway_id", gateway, "dm_id", dm).isEmpty()) {
            return TcJson.status(404, "No deliverable " + dm);
        }
        JsonArray activities = new JsonArray();
        for (JsonObject activity : TcJson.where(store.list("tc_activities"),
                "project_id", project, "gateway_id", gateway, "dm_id", dm)) {
            JsonObject item = TcJson.pick(activity, TcDmList.ITEM_KEYS);
            item.addProperty("dm_id", dm);
            item.addProperty("act_id", TcJson.text(activity, "act_id"));
            item.addProperty("act_name", TcJson.text(activity, "act_name"));
            activities.add(item);
        }
        return TcJson.success("activitylist", activities);
    }
}
