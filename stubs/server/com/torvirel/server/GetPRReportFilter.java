/*
 * Stand-in for the company back end (stubs/server), written for this project: the PR report
 * filter.
 */
package com.torvirel.server;

import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * GetPRReportFilter(input = {userId, fromDate, toDate, prNumber, status}): the user's PRs of the
 * status, initiated in the range when one is given, whose number holds prNumber (any case; empty:
 * all): {"status":"200","pr_list":[rows]}, or status "404" when none match.
 */
final class GetPRReportFilter implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject input = PrReports.input(call, "input");
        String number = TimesheetHours.field(input, "prNumber").trim().toUpperCase(Locale.ROOT);
        JsonArray rows = new JsonArray();
        for (JsonObject pr : PrReports.of(call, input, TimesheetHours.field(input, "status"))) {
            if (TimesheetHours.field(pr, "requisition_no").toUpperCase(Locale.ROOT).contains(number)) {
                rows.add(PrReports.row(call.store(), pr));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", rows.size() > 0 ? "200" : "404");
        reply.add("pr_list", rows);
        return call.cordysReply(reply.toString());
    }
}
