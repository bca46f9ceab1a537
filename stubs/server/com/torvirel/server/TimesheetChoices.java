/*
 * Stand-in for the company back end (stubs/server), written for this project: the choice lists
 * of the timesheet entry screens.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One list operation over one collection (GetActivities, FetchProjectsByUserID, GetFDTimesheetDetails
 * ...): the records whose filter fields match the request's parameters, each with the reply's
 * field names. A filter "param=field" matches when the parameter is empty, the record's field is
 * empty (any) or equal to it, or the field is an array holding it. Reply: {"key":[...]}.
 */
final class TimesheetChoices implements SoapOperation {

    private final String collection;
    private final String key;
    private final String[] filters;
    private final String[] fields;

    /**
     * @param filters "param=field" pairs
     * @param fields "reply name=record field" pairs
     */
    TimesheetChoices(String collection, String key, String[] filters, String... fields) {
        this.collection = collection;
        this.key = key;
        this.filters = filters;
        this.fields = fields;
    }

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonArray rows = new JsonArray();
        for (JsonElement e : call.store().list(collection)) {
            JsonObject record = e.getAsJsonObject();
            if (matches(call, record)) {
                JsonObject row = new JsonObject();
                for (String field : fields) {
                    String[] names = field.split("=");
                    JsonElement value = record.get(names[1]);
                    row.add(names[0], value == null ? new com.google.gson.JsonPrimitive("") : value.deepCopy());
                }
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add(key, rows);
        return call.cordysReply(reply.toString());
    }

    private boolean matches(SoapCall call, JsonObject record) {
        for (String filter : filters) {
            String[] names = filter.split("=");
            String wanted = call.param(names[0]) == null ? "" : call.param(names[0]).trim();
            JsonElement value = record.get(names[1]);
            if (wanted.isEmpty() || value == null) {
                continue;
            }
            boolean found = false;
            for (JsonElement v : value.isJsonArray() ? value.getAsJsonArray() : single(value)) {
                String text = v.isJsonPrimitive() ? v.getAsString() : "";
                found |= text.isEmpty() || Timesheets.same(text, wanted) || text.equalsIgnoreCase(wanted);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static JsonArray single(JsonElement value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }
}
