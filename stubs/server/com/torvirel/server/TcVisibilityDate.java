/*
 * Stand-in for the company back end (stubs/server), written for this project: the visibility
 * date of a deliverable or activity.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * POST setvisibilitydate {BUID, userid, project_id, gateway_id, dm_id, activity_id,
 * task_category, end_date, changed_date}: sets the DM's (activity_id "") or activity's
 * visibilty_date to changed_date ("d-MMM-yyyy HH:mm"). Only the project's program manager may
 * (403); unknown item: 404.
 */
final class TcVisibilityDate implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        Reply refusal = TcJson.refuseChange(store, request, "the visibility date");
        if (refusal != null) {
            return refusal;
        }
        JsonObject item = TcJson.item(store, request);
        String date = TcJson.text(request, "changed_date");
        if (!date.matches("\\d{1,2}-[A-Za-z]{3}-\\d{4} \\d{2}:\\d{2}")) {
            return TcJson.status(400, "Bad date " + date);
        }
        item.addProperty("visibilty_date", date);
        return TcJson.status(200, "success");
    }
}
