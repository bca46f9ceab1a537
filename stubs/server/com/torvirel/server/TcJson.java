/*
 * Stand-in for the company back end (stubs/server), written for this project: what the
 * Teamcenter REST operations share.
 */
package com.torvirel.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * The Teamcenter requests are JSON objects of string fields; the collections are the tc_*
 * arrays of the store (see the data file). A body that is not a JSON object is a 400.
 */
final class TcJson {

    private TcJson() {
    }

    /** The request body as an object, or null when it is not one. */
    static JsonObject body(byte[] body) {
        try {
            JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** A field as text; "" when it is missing or null. */
    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The records of a collection whose fields equal the given values, in the order of the store. */
    static List<JsonObject> where(JsonArray list, String... keysAndValues) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement element : list) {
            JsonObject record = element.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < keysAndValues.length; i += 2) {
                match &= text(record, keysAndValues[i]).equals(keysAndValues[i + 1]);
            }
            if (match) {
                found.add(record);
            }
        }
        return found;
    }

    /** The project with this code, or null. */
    static JsonObject project(Store store, String code) {
        List<JsonObject> found = where(store.list("tc_projects"), "Project_code", code);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The record with only the listed keys, each as text. */
    static JsonObject pick(JsonObject record, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.addProperty(key, text(record, key));
        }
        return picked;
    }

    /** A 200 of {"status":"success", key: value}. */
    static HttpOperation.Reply success(String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.add(key, value);
        return HttpOperation.Reply.json(200, reply.toString());
    }

    static HttpOperation.Reply status(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", message);
        return HttpOperation.Reply.json(status, reply.toString());
    }

    /** The DM (activity_id "") or activity a remark or date request names, or null. */
    static JsonObject item(Store store, JsonObject request) {
        String project = text(request, "project_id");
        String gateway = text(request, "gateway_id");
        String dm = text(request, "dm_id");
        String activity = text(request, "activity_id");
        List<JsonObject> found = activity.isEmpty()
                ? where(store.list("tc_dms"), "project_id", project, "gateway_id", gateway, "dm_id", dm)
                : where(store.list("tc_activities"), "project_id", project, "gateway_id", gateway, "dm_id", dm,
                        "act_id", activity);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A 400 for a request that is not an object, a 401 for an unknown userid; null when neither. */
    static HttpOperation.Reply refuseUser(Store store, JsonObject request) {
        if (request == null) {
            return status(400, "Bad request");
        }
        return store.user(text(request, "userid")) == null ? status(401, "Unknown user") : null;
    }

    /** As {@link #refuseUser}, and a 404 when the project under this key is unknown. */
    static HttpOperation.Reply refuseUserOrProject(Store store, JsonObject request, String key) {
        HttpOperation.Reply refusal = refuseUser(store, request);
        if (refusal == null && project(store, text(request, key)) == null) {
            return status(404, "Unknown project");
        }
        return refusal;
    }

    /** A 400 for a request that is not an object, a 404 when its project_id is unknown; null when neither. */
    static HttpOperation.Reply refuseProject(Store store, JsonObject request) {
        if (request == null) {
            return status(400, "Bad request");
        }
        String code = text(request, "project_id");
        return project(store, code) == null ? status(404, "No project " + code) : null;
    }

    /**
     * A 400 for a request that is not an object, a 404 when it names no DM or activity, a 403 when
     * its userid is not the program manager, who alone may change this; null when none of them.
     */
    static HttpOperation.Reply refuseChange(Store store, JsonObject request, String what) {
        if (request == null) {
            return status(400, "Bad request");
        }
        if (item(store, request) == null) {
            return status(404, "No such deliverable or activity");
        }
        return managesProject(store, request) ? null : status(403, "Only the program manager may change " + what);
    }

    /** Whether the request's userid is the program manager of its project. */
    static boolean managesProject(Store store, JsonObject request) {
        JsonObject project = project(store, text(request, "project_id"));
        return project != null && text(project, "Program_manager").equalsIgnoreCase(text(request, "userid"));
    }
}
