/*
 * Stand-in for the company back end (stubs/server), written for this project: a PR's line items.
 */
package com.torvirel.server;

/** GetLineItems(prNo, refNo): the PR's line items as pr_items. */
final class GetLineItems implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        return call.cordysReply(Inbox.prReply("pr_items",
                Inbox.pr(call, call.param("prNo"), call.param("refNo")).get("line_items")));
    }
}
