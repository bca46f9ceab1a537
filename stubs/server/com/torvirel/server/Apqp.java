/*
 * Stand-in for the company back end (stubs/server), written for this project: what the APQP
 * operations share.
 */
package com.torvirel.server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The APQP collections of the data file, linked by the Teamcenter project codes:
 * <ul>
 * <li>{@code apqp_part_groups}: project_id, PartGroupId, PartGroupName</li>
 * <li>{@code apqp_parts}: project_id, PartGroupId, PartId, PartName</li>
 * <li>{@code apqp_main_activities}: project_id, PartId, MainActivityId, MainActivityName, Type</li>
 * <li>{@code apqp_sub_activities}: project_id, PartId, MainActivityId, task_id, SubActivityId,
 *     SubActivityName, task_owner_user_id, Percentage, PlanEnd, EndDate, VisibilityEnd, Remarks
 *     and the other keys the app reads (type, Applicability, WBS, SubActivitySequence, Role)</li>
 * <li>{@code apqp_documents}: task_id, kind (E2_Has_Primary, E2_Has_Supporting or
 *     E2_Has_InputDocs), FILE_ID, FILE_NAME, FILE_Creation_Date, FILE_Last_Modified_Date,
 *     content (the file's text)</li>
 * <li>{@code apqp_part_cft}: project_id, PartId, CFT_functionName, CFT_user_id</li>
 * </ul>
 * The owner's and CFT members' names come from the users, doc_exist from the documents, FILE_SIZE
 * and FILE_PATH_URL from the document, and complete_status from the percentage and the end date.
 */
final class Apqp {

    /** The dates of the sub-activities: "5-Mar-2027 00:00". */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d-MMM-yyyy HH:mm", Locale.ENGLISH);

    private Apqp() {
    }

    static JsonObject body(byte[] body) {
        JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Does the record hold these values under these keys (pairs of key, value)? */
    static boolean matches(JsonObject record, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (!text(record, pairs[i]).equals(pairs[i + 1])) {
                return false;
            }
        }
        return true;
    }

    /** The records of the collection that match (see {@link #matches}). */
    static JsonArray select(Store store, String collection, String... pairs) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.list(collection)) {
            if (matches(element.getAsJsonObject(), pairs)) {
                found.add(element);
            }
        }
        return found;
    }

    /** The sub-activity of this task in this part, or null. */
    static JsonObject task(Store store, JsonObject request) {
        JsonArray found = select(store, "apqp_sub_activities", "project_id", text(request, "project_id"),
                "PartId", text(request, "part_id"), "task_id", text(request, "task_id"));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** A 404 when the request names no task, a 403 when its userid is not the task's owner; null when neither. */
    static HttpOperation.Reply refuseChange(Store store, JsonObject request, String what) {
        JsonObject task = task(store, request);
        if (task == null) {
            return HttpOperation.Reply.json(404, "{\"message\":\"No such task\"}");
        }
        if (!text(task, "task_owner_user_id").equalsIgnoreCase(text(request, "userid"))) {
            return HttpOperation.Reply.json(403, "{\"message\":\"Only the task owner may change its " + what + "\"}");
        }
        return null;
    }

    static String userName(Store store, String id) {
        Store.User user = store.user(id);
        return user == null ? "" : user.field("user_name");
    }

    /** A sub-activity as the app reads it. */
    static JsonObject subActivity(Store store, JsonObject record) {
        JsonObject reply = record.deepCopy();
        reply.remove("project_id");
        reply.remove("PartId");
        reply.remove("MainActivityId");
        String owner = text(record, "task_owner_user_id");
        reply.addProperty("task_owner_name", userName(store, owner));
        reply.addProperty("doc_exist", select(store, "apqp_documents", "task_id", text(record, "task_id")).size() > 0 ? "Yes" : "No");
        reply.addProperty("complete_status", status(text(record, "Percentage"), text(record, "EndDate")));
        return reply;
    }

    private static String status(String percentage, String endDate) {
        double done = Double.parseDouble(percentage);
        if (done >= 100) {
            return "Complete";
        }
        LocalDate end = date(endDate);
        if (end != null && end.isBefore(LocalDate.now())) {
            return "Late";
        }
        return done == 0 ? "Not Started" : "In Progress";
    }

    /** The day of a date as the app sends it, or null when it is not one. */
    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text, DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** A main activity with the given sub-activity records. */
    static JsonObject mainActivity(Store store, JsonObject record, JsonArray subActivities) {
        JsonObject reply = new JsonObject();
        reply.addProperty("MainActivityId", text(record, "MainActivityId"));
        reply.addProperty("MainActivityName", text(record, "MainActivityName"));
        reply.addProperty("Type", text(record, "Type"));
        JsonArray list = new JsonArray();
        for (JsonElement sub : subActivities) {
            list.add(subActivity(store, sub.getAsJsonObject()));
        }
        reply.add("Sub_ActivitiesList", list);
        return reply;
    }
}
