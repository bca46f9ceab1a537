/*
 * Stand-in for the company back end (stubs/server), written for this project: a PR's documents.
 */
package com.torvirel.server;

/** GetDocuments(refNo, prNo): the PR's documents as pr_documents. */
final class GetDocuments implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        return call.cordysReply(Inbox.prReply("pr_documents",
                Inbox.pr(call, call.param("prNo"), call.param("refNo")).get("documents")));
    }
}
