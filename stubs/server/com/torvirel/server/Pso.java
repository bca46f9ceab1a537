/*
 * Stand-in for the company back end (stubs/server), written for this project: the PSO records
 * that the PSO operations share.
 */
package com.torvirel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The PSO collections of the data file: {@code pso_requests}, one packaging sign-off request each
 * (key {@code Ref_No}; its basic fields, {@code Part_Details}, {@code Supply_Method},
 * {@code Part_Definition}, {@code Image_with_Data}, {@code Document_Details} and {@code CFT}, the
 * candidate approvers by department), and {@code pso_tasks}, one task of a user on a request
 * ({@code TaskId}, {@code Ref_No}, {@code User_ID}, {@code Role}: "" for a final approval,
 * {@code State}: Pending, Approved or Rejected). {@code pso_actions} logs each task action.
 */
final class Pso {

    private Pso() {
    }

    /** The request with this Ref_No; a client fault when there is none. */
    static JsonObject request(SoapCall call, String refNo) throws Fault {
        JsonObject request = find(call.store(), "pso_requests", "Ref_No", refNo);
        if (request == null) {
            throw Fault.client("No PSO request " + refNo);
        }
        return request;
    }

    /** The record of the collection whose field has this value, or null. */
    static JsonObject find(Store store, String collection, String field, String value) {
        for (JsonElement element : store.list(collection)) {
            JsonObject record = element.getAsJsonObject();
            if (value != null && value.equals(text(record, field))) {
                return record;
            }
        }
        return null;
    }

    /** The field's text, "" when it is missing. */
    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The reply shape both PSO helpers walk; the inner element is the lower-camel operation name. */
    static String reply(SoapCall call, JsonObject json) {
        String op = call.operation();
        return call.cordysReply(Character.toLowerCase(op.charAt(0)) + op.substring(1), json.toString());
    }
}
