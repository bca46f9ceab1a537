/*
 * Stand-in for the company back end (stubs/server), written for this project: changing the end date of an APQP task.
 */
package com.torvirel.server;

import java.time.LocalDate;

import com.google.gson.JsonObject;

/**
 * POST apqp/setvisibilitydate {userid, project_id, partgroup_id, part_id, task_id, old_end_date,
 * new_end_date}: the task owner moves the task's end date ("5-Mar-2027 00:00"). Refused: an
 * unknown task (404), another user (403), a date that is not one or lies in the past (400).
 */
final class ApqpEndDate implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = Apqp.body(body);
        Reply refusal = Apqp.refuseChange(store, request, "end date");
        if (refusal != null) {
            return refusal;
        }
        JsonObject task = Apqp.task(store, request);
        LocalDate date = Apqp.date(Apqp.text(request, "new_end_date"));
        if (date == null || date.isBefore(LocalDate.now())) {
            return Reply.json(400, "{\"message\":\"The end date must be a date from today on\"}");
        }
        task.addProperty("EndDate", date.atStartOfDay().format(Apqp.DATE));
        return Reply.json(200, "{\"status\":\"End date changed\"}");
    }
}
