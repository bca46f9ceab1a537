/*
 * Stand-in for the company back end (stubs/server), written for this project: the PRs the PR
 * report operations count and list.
 */
package com.torvirel.server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Reads the collection {@code prs} (written by the PR approval operations: requisition_no,
 * reference_number, status = report status code, approver, requestor_id, initiation_date,
 * signatures, the amounts). A user's PRs are those they requested or sign in the workflow.
 */
final class PrReports {

    private static final DateTimeFormatter DATE = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("dd-MMM-yyyy").toFormatter(Locale.ENGLISH);

    private PrReports() {
    }

    /** The JSON object of the named parameter; a client fault when it is not one. */
    static JsonObject input(SoapCall call, String name) throws Fault {
        try {
            return JsonParser.parseString(call.requiredParam(name)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw Fault.client(call.operation() + ": " + name + " is not a JSON object");
        }
    }

    /**
     * The user's PRs (input userId) initiated between the input's fromDate and toDate
     * ("dd-MMM-yyyy", either may be empty), of the status code given (null: any).
     */
    static List<JsonObject> of(SoapCall call, JsonObject input, String status) throws Fault {
        String user = TimesheetHours.field(input, "userId");
        LocalDate from = date(call, TimesheetHours.field(input, "fromDate"));
        LocalDate to = date(call, TimesheetHours.field(input, "toDate"));
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement element : call.store().list("prs")) {
            JsonObject pr = element.getAsJsonObject();
            String initiated = TimesheetHours.field(pr, "initiation_date");
            LocalDate day = initiated.length() >= 10 ? LocalDate.parse(initiated.substring(0, 10)) : null;
            if (involves(pr, user) && (status == null || TimesheetHours.field(pr, "status").equals(status))
                    && (from == null || day != null && !day.isBefore(from))
                    && (to == null || day != null && !day.isAfter(to))) {
                found.add(pr);
            }
        }
        return found;
    }

    /** One row of the PR report lists, the current owner named as the users' records name them. */
    static JsonObject row(Store store, JsonObject pr) {
        JsonObject row = new JsonObject();
        String[] copied = {"amendment_remarks", "initiation_date", "description", "initiator_name", "total_amount",
            "total_budget", "total_value", "prd_amendment_version", "aging"};
        for (String name : copied) {
            row.addProperty(name, TimesheetHours.field(pr, name));
        }
        row.addProperty("prno", TimesheetHours.field(pr, "requisition_no"));
        row.addProperty("pr_refno", TimesheetHours.field(pr, "reference_number"));
        String approver = TimesheetHours.field(pr, "approver");
        Store.User owner = store.user(approver);
        row.addProperty("current_owner", owner == null ? approver : owner.field("user_name"));
        return row;
    }

    private static boolean involves(JsonObject pr, String user) {
        if (TimesheetHours.field(pr, "requestor_id").equalsIgnoreCase(user)) {
            return true;
        }
        JsonElement signatures = pr.get("signatures");
        if (signatures != null && signatures.isJsonArray()) {
            for (JsonElement signature : signatures.getAsJsonArray()) {
                if (TimesheetHours.field(signature.getAsJsonObject(), "remarks_requestor_id").equalsIgnoreCase(user)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static LocalDate date(SoapCall call, String text) throws Fault {
        if (text.trim().isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(text.trim(), DATE);
        } catch (DateTimeParseException e) {
            throw Fault.client(call.operation() + ": not a date: " + text);
        }
    }
}
