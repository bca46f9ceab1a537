/*
 * Stand-in for the company back end (stubs/server), written for this project: the hours of the
 * stored timesheet entries, as the timesheet report operations sum them.
 */
package com.torvirel.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads the collection {@code timesheet_entries} (written by the timesheet operations: user_id,
 * weekno, year, project_code, activity_id, ts_fd_sub_activity, days monday..sunday of hours text)
 * and sums the hours of the entries of one user and weeks per project, deliverable or activity.
 */
final class TimesheetHours {

    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private TimesheetHours() {
    }

    /** A field's text; "" when it is missing or not a single value. */
    static String field(JsonObject record, String name) {
        JsonElement value = record.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    /** A whole-number parameter (a week or a year); a client fault when it is not one. */
    static int number(SoapCall call, String name) throws Fault {
        String value = call.requiredParam(name);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw Fault.client(call.operation() + ": " + name + " is not a number: " + value);
        }
    }

    /** The hours of one entry: the sum of its days (text that is no number counts 0). */
    static double hours(JsonObject entry) {
        JsonElement days = entry.get("days");
        double sum = 0;
        for (String day : DAYS) {
            if (days != null && days.isJsonObject()) {
                try {
                    sum += Double.parseDouble(field(days.getAsJsonObject(), day).trim());
                } catch (NumberFormatException e) {
                    // an empty day
                }
            }
        }
        return sum;
    }

    /**
     * The entries of this user (any case) in weeks from..to of the year; of one project and one
     * deliverable (ts_fd_sub_activity) when these are not null.
     */
    static List<JsonObject> entries(Store store, String user, int year, int from, int to, String project, String deliverable) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement element : store.list("timesheet_entries")) {
            JsonObject entry = element.getAsJsonObject();
            int week = parse(field(entry, "weekno"));
            if (field(entry, "user_id").equalsIgnoreCase(user) && parse(field(entry, "year")) == year
                    && week >= from && week <= to
                    && (project == null || field(entry, "project_code").equals(project))
                    && (deliverable == null || field(entry, "ts_fd_sub_activity").equals(deliverable))) {
                found.add(entry);
            }
        }
        return found;
    }

    /**
     * One row per value of the key field, in the order first met, holding that key, the copied
     * fields of the first entry met and the sum of the hours as total_hrs; rows without hours are
     * left out.
     */
    static JsonArray rows(List<JsonObject> entries, String key, String... copied) {
        Map<String, JsonObject> rows = new LinkedHashMap<String, JsonObject>();
        Map<String, Double> sums = new LinkedHashMap<String, Double>();
        for (JsonObject entry : entries) {
            String value = field(entry, key);
            if (!rows.containsKey(value)) {
                JsonObject row = new JsonObject();
                row.addProperty(key, value);
                for (String name : copied) {
                    row.addProperty(name, field(entry, name));
                }
                rows.put(value, row);
                sums.put(value, 0.0);
            }
            sums.put(value, sums.get(value) + hours(entry));
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonObject> row : rows.entrySet()) {
            double sum = sums.get(row.getKey());
            if (sum > 0) {
                row.getValue().addProperty("total_hrs", text(sum));
                result.add(row.getValue());
            }
        }
        return result;
    }

    /** Hours as the app shows them: "8", "7.5". */
    static String text(double hours) {
        return hours == Math.rint(hours) ? String.valueOf((long) hours) : String.valueOf(hours);
    }

    /**
     * The reply of a report: status "200" with the rows under the key, or status "404" with a
     * message (and the empty list) when there are none.
     */
    static String reply(SoapCall call, String key, JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", rows.size() > 0 ? "200" : "404");
        reply.addProperty("message", rows.size() > 0 ? "" : "No timesheet hours found");
        reply.add(key, rows);
        return call.cordysReply(reply.toString());
    }

    /** The deliverable rows (ts_fd_sub_activity, ts_fdrefnos = the FD reference number, total_hrs) of these entries. */
    static JsonArray deliverables(List<JsonObject> entries) {
        JsonArray rows = rows(entries, "ts_fd_sub_activity", "fdrednos");
        for (JsonElement row : rows) {
            row.getAsJsonObject().add("ts_fdrefnos", row.getAsJsonObject().remove("fdrednos"));
        }
        return rows;
    }

    /**
     * The activity rows (activity_id, ts_fd_sub_activity, total_hrs) of these entries, each named
     * in ts_activitytype by its description in timesheet_activities ("unplanned" added for
     * unplanned work).
     */
    static JsonArray activities(Store store, List<JsonObject> entries) {
        List<JsonObject> keyed = new ArrayList<JsonObject>();
        for (JsonObject entry : entries) {
            JsonObject copy = entry.deepCopy();
            String name = field(entry, "activity_id");
            for (JsonElement activity : store.list("timesheet_activities")) {
                if (field(activity.getAsJsonObject(), "activity_id").equals(name)) {
                    name = field(activity.getAsJsonObject(), "activity_description");
                    break;
                }
            }
            if (!field(entry, "ts_activitytype").isEmpty()) {
                name += " (" + field(entry, "ts_activitytype") + ")";
            }
            copy.addProperty("ts_activitytype", name);
            keyed.add(copy);
        }
        return rows(keyed, "ts_activitytype", "activity_id", "ts_fd_sub_activity");
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
