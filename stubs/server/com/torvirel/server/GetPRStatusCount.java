/*
 * Stand-in for the company back end (stubs/server), written for this project: the PR reports
 * dashboard's counts.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * GetPRStatusCount(inputData = {userId, fromDate, toDate}): how many of the user's PRs initiated
 * in the range are in each status: {"status":"200","data":{upcoming_prs, inprogress_prs,
 * approved_prs, SANCTION_BY, completed_prs, reject_prs, amendments_prs (amended, any status)}}.
 */
final class GetPRStatusCount implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject input = PrReports.input(call, "inputData");
        String[][] keys = {{"UPCOMING", "upcoming_prs"}, {"INPROGRESS", "inprogress_prs"}, {"APPROVED", "approved_prs"},
            {"sanctionby", "SANCTION_BY"}, {"COMPLETED", "completed_prs"}, {"REJECT", "reject_prs"}};
        JsonObject counts = new JsonObject();
        for (String[] key : keys) {
            counts.addProperty(key[1], String.valueOf(PrReports.of(call, input, key[0]).size()));
        }
        int amended = 0;
        for (JsonObject pr : PrReports.of(call, input, null)) {
            String version = TimesheetHours.field(pr, "prd_amendment_version").trim();
            if (!version.isEmpty() && !version.equals("0")) {
                amended++;
            }
        }
        counts.addProperty("amendments_prs", String.valueOf(amended));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "200");
        reply.add("data", counts);
        return call.cordysReply(reply.toString());
    }
}
