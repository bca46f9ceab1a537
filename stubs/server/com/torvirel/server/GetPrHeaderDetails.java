/*
 * Stand-in for the company back end (stubs/server), written for this project: a PR's header as a
 * list.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;

/**
 * GetPrHeaderDetails(userId, prNo, pr_RefNO): the PR's header (as GetPrNoDetails sends it) as the
 * one row of data.response_array.
 */
final class GetPrHeaderDetails implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonArray rows = new JsonArray();
        rows.add(GetPrNoDetails.header(Inbox.pr(call, call.param("prNo"), call.param("pr_RefNO"))));
        return call.cordysReply(Inbox.arrayReply(rows, "success"));
    }
}
