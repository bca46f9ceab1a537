/*
 * Stand-in for the company back end (stubs/server), written for this project: what the inbox
 * operations (PR approvals, clarifications, eMPDS) share.
 */
package com.torvirel.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The inbox collections (see /work/notes/schema-pr.md): {@code prs}, {@code clarifications},
 * {@code empds}, {@code empds_tasks} and {@code document_files}.
 */
final class Inbox {

    private Inbox() {
    }

    /** Now as the ISO date-time the records keep. */
    static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    /** The field's text; "" when it is missing or null. */
    static String text(JsonObject record, String name) {
        JsonElement value = record.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The first record of the collection whose field has this text, or null. */
    static JsonObject find(SoapCall call, String collection, String field, String value) {
        for (JsonElement element : call.store().list(collection)) {
            if (text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The PR with this number or reference number; a client fault when there is none. */
    static JsonObject pr(SoapCall call, String prNo, String refNo) throws Fault {
        for (JsonElement element : call.store().list("prs")) {
            JsonObject pr = element.getAsJsonObject();
            if (text(pr, "requisition_no").equals(prNo) || text(pr, "reference_number").equals(refNo)) {
                return pr;
            }
        }
        throw Fault.client("No PR " + prNo + " / " + refNo);
    }

    /** {"status":"200","data":{"response_object":{key: value}}}, the shape the PR calls read. */
    static String prReply(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        JsonObject data = new JsonObject();
        data.add("response_object", object);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "200");
        reply.add("data", data);
        return reply.toString();
    }

    /** {"status":"200","message":message,"data":{"response_array":rows}}. */
    static String arrayReply(JsonArray rows, String message) {
        JsonObject data = new JsonObject();
        data.add("response_array", rows);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "200");
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply.toString();
    }

    /** The user's name, or the id when the store has no such user. */
    static String name(SoapCall call, String id) {
        Store.User user = call.store().user(id);
        return user == null || user.field("user_name").isEmpty() ? id : user.field("user_name");
    }
}
