/*
 * Stand-in for the company back end (stubs/server), written for this project: submitting,
 * approving and rejecting a week.
 */
package com.torvirel.server;

import java.util.Locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * SaveTimeSheetSummary(userId, timesheet {"timesheet":[summary]}, remarks, approved_date, band,
 * hod_id). A summary with status "submitted" submits the signed-in user's week (a new or a
 * rejected one that has entries); "approved" / "rejected" decide the submitted week tss_id = ts_id
 * of an associate who reports to the signed-in user. The week's entries take the same status.
 * Reply: {"status","message","timesheet":{"status","message"}} (the submit screen reads the inner
 * object, the approval screens the outer keys); status "200" or "403".
 */
final class SaveTimeSheetSummary implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String me = Timesheets.me(call);
        String message = null;
        String refusal = null;
        for (JsonElement e : Timesheets.rows(call, "timesheet")) {
            JsonObject row = e.getAsJsonObject();
            String status = Timesheets.text(row, "status").toLowerCase(Locale.ROOT);
            JsonObject week;
            if ("submitted".equals(status)) {
                String weekno = Timesheets.text(row, "weekno");
                String year = Timesheets.text(row, "year");
                week = Timesheets.week(call.store(), me, weekno, year);
                double hours = 0;
                for (JsonElement entry : call.store().list(Timesheets.ENTRIES)) {
                    if (Timesheets.inWeek(entry.getAsJsonObject(), me, weekno, year)) {
                        hours += Timesheets.hours(entry.getAsJsonObject());
                    }
                }
                if (week != null && !"rejected".equals(Timesheets.text(week, "status"))) {
                    refusal = "Week " + weekno + " is already " + Timesheets.text(week, "status");
                } else if (hours == 0) {
                    refusal = "Week " + weekno + " has no hours to submit";
                } else {
                    if (week == null) {
                        week = new JsonObject();
                        week.addProperty("tss_id", String.valueOf(Timesheets.nextId(call.store().list(Timesheets.WEEKS), "tss_id")));
                        week.addProperty("user_id", me);
                        week.addProperty("weekno", weekno);
                        week.addProperty("year", year);
                        call.store().list(Timesheets.WEEKS).add(week);
                    }
                    week.addProperty("status", "submitted");
                    week.addProperty("total_hrs", Timesheets.hoursText(hours));
                    week.addProperty("submited_date", Timesheets.text(row, "submited_date"));
                    week.addProperty("week_start_day", Timesheets.text(row, "week_start_day"));
                    week.addProperty("hod_id", call.store().user(me) == null ? "" : call.store().user(me).field("rep_mgnr_token"));
                    week.addProperty("approved_date", "");
                    week.addProperty("approver_id", "");
                    week.addProperty("remarks", "");
                    message = "Timesheet submitted for week " + weekno;
                }
            } else if ("approved".equals(status) || "rejected".equals(status)) {
                week = Timesheets.find(call.store().list(Timesheets.WEEKS), "tss_id", Timesheets.text(row, "ts_id"));
                Store.User associate = week == null ? null : call.store().user(Timesheets.text(week, "user_id"));
                if (week == null || associate == null || !associate.field("rep_mgnr_token").equalsIgnoreCase(me)) {
                    refusal = "No submitted week " + Timesheets.text(row, "ts_id") + " of your associates";
                } else if (!"submitted".equals(Timesheets.text(week, "status"))) {
                    refusal = "The week of " + associate.id() + " is " + Timesheets.text(week, "status");
                } else {
                    week.addProperty("status", status);
                    week.addProperty("approved_date", Timesheets.text(row, "approved_date"));
                    week.addProperty("approver_id", me);
                    week.addProperty("remarks", Timesheets.text(row, "remarks"));
                    message = "Status updated";
                }
            } else {
                refusal = "Unknown status " + status;
                week = null;
            }
            if (refusal != null) {
                break;
            }
            for (JsonElement entry : call.store().list(Timesheets.ENTRIES)) {
                if (Timesheets.inWeek(entry.getAsJsonObject(), Timesheets.text(week, "user_id"),
                        Timesheets.text(week, "weekno"), Timesheets.text(week, "year"))) {
                    entry.getAsJsonObject().addProperty("status", Timesheets.text(week, "status"));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", refusal == null ? "200" : "403");
        result.addProperty("message", refusal == null ? (message == null ? "Nothing to update" : message) : refusal);
        JsonObject reply = result.deepCopy();
        reply.add("timesheet", result);
        return call.cordysReply(reply.toString());
    }
}
