/*
 * Stand-in for the company back end (stubs/server), written for this project: the PR list of one
 * status.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * GetListPrnos(inputData = {userId, fromDate, toDate, status}): the user's PRs of the status
 * initiated in the range: {"status":"200","pr_list":[rows]}, or status "404" when there are none.
 */
final class GetListPrnos implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject input = PrReports.input(call, "inputData");
        JsonArray rows = new JsonArray();
        for (JsonObject pr : PrReports.of(call, input, TimesheetHours.field(input, "status"))) {
            rows.add(PrReports.row(call.store(), pr));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", rows.size() > 0 ? "200" : "404");
        reply.add("pr_list", rows);
        return call.cordysReply(reply.toString());
    }
}
