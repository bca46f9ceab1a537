/*
 * Stand-in for the company back end (stubs/server), written for this project: the records that
 * the travel-request and holiday-permit operations share.
 */
package com.torvirel.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Collections: {@code travelRequests} (one object per request, the TR_ keys the app sends plus
 * TR_REFNO, TR_REQUEST_NO, TR_CREATION_DATE and, once submitted, the approval task's TaskId,
 * ParentTaskId, TaskStartDate and Activity), {@code travelAddresses} (TAD_ID, TAD_TOKEN_ID,
 * TAD_NAME, TAD_ADDRESS1, TAD_SHORT_NAME), {@code travelHods} (deptID, Department_HOD_ID,
 * Token_No, Department_HOD_Name) and {@code holidayPermits}. TR_APPROVAL_STATUS is "3" while the
 * HOD has to act, "2" once approved and "4" once rejected.
 */
final class Travel {

    static final String REQUESTS = "travelRequests";
    static final String ADDRESSES = "travelAddresses";
    static final String HODS = "travelHods";
    static final String PERMITS = "holidayPermits";

    /** The keys of one request in the approver's inbox (GetInboxTaskForTravelRequest). */
    static final String[] INBOX_KEYS = {
        "TR_TRAVEL_RETURN_DATE", "TaskId", "TR_CONTACT_NO", "TR_RETURN_PICK_ADDRESS", "Activity",
        "TR_WORKFLOW_STATUS", "TR_REFNO", "TR_WBS_CODE", "TR_CREATION_DATE", "TR_REQUEST_NO", "TR_DEPT_NAME",
        "TR_RETURN_DROP_ADDRESS", "TR_TOKEN_NO", "TR_TRAVEL_PURPOSE", "TR_TRAVEL_RETURN_TIME", "TR_DH_NAME",
        "TR_DEPT_ID", "TR_TRAVEL_TYPE", "TR_VEHICLE_TYPE", "TR_TRAVEL_DATE", "TR_DH_ID", "TR_TRAVEL_TIME",
        "TR_COST_CENTER", "TR_PASSENGER_NAME", "TR_PICKUP_ADDRESS", "TR_STATUS", "TaskStartDate",
        "TR_PLACE_OF_TRAVEL", "TR_DROP_ADDRESS", "TR_APPROVAL_STATUS", "ParentTaskId",
    };

    private Travel() {
    }

    /** The field's text; "" when missing or null. */
    static String text(JsonObject record, String key) {
        JsonElement value = record.get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static boolean same(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    /** The first record of the collection whose field holds this value, or null. */
    static JsonObject find(Store store, String collection, String key, String value) {
        for (JsonElement element : store.list(collection)) {
            if (same(text(element.getAsJsonObject(), key), value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest number in this field of the collection (1000 for the first). */
    static long nextId(Store store, String collection, String key) {
        long max = 999;
        for (JsonElement element : store.list(collection)) {
            try {
                max = Math.max(max, Long.parseLong(text(element.getAsJsonObject(), key).replaceAll("\\D", "")));
            } catch (NumberFormatException e) {
                // not a numbered record
            }
        }
        return max + 1;
    }

    /** The JSON object a parameter carries; a client fault when it is not one. */
    static JsonObject json(SoapCall call, String param) throws Fault {
        try {
            JsonElement parsed = JsonParser.parseString(call.requiredParam(param));
            if (parsed.isJsonObject()) {
                return parsed.getAsJsonObject();
            }
        } catch (JsonParseException | IllegalStateException e) {
            // answered below
        }
        throw Fault.client(call.operation() + ": " + param + " is not a JSON object");
    }

    /** The given keys of the record, each as text ("" when missing). */
    static JsonObject view(JsonObject record, String... keys) {
        JsonObject view = new JsonObject();
        for (String key : keys) {
            view.addProperty(key, text(record, key));
        }
        return view;
    }

    /** The user's own requests, oldest first. */
    static JsonArray requestsOf(Store store, String user) {
        return recordsOf(store, REQUESTS, "TR_TOKEN_NO", user);
    }

    /** The records of the collection whose field names the user, oldest first. */
    static JsonArray recordsOf(Store store, String collection, String key, String user) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : store.list(collection)) {
            if (same(text(element.getAsJsonObject(), key), user)) {
                mine.add(element);
            }
        }
        return mine;
    }

    /** The record of the collection with this value under key and the caller under ownerKey; a client fault when there is none. */
    static JsonObject owned(SoapCall call, String collection, String key, String value, String ownerKey, String noun)
            throws Fault {
        JsonObject record = find(call.store(), collection, key, value);
        if (record == null || !same(text(record, ownerKey), call.user())) {
            throw Fault.client("No " + noun + " " + value + " of user " + call.user());
        }
        return record;
    }

    /** The reply {key: value}, in elements of this name. */
    static String reply(SoapCall call, String name, String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.add(key, value);
        return call.cordysReply(name, reply.toString());
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
