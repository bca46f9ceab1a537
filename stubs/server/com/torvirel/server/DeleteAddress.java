/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/** DeleteAddress(refNo): removes the user's address TAD_ID = refNo; reply "Deleted Successfully". */
final class DeleteAddress implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String refNo = call.requiredParam("refNo");
        JsonObject address = Travel.find(call.store(), Travel.ADDRESSES, "TAD_ID", refNo);
        if (address == null || !Travel.same(Travel.text(address, "TAD_TOKEN_ID"), call.user())) {
            throw Fault.client("No address " + refNo + " of user " + call.user());
        }
        call.store().list(Travel.ADDRESSES).remove(address);
        return call.cordysReply("deleteAddress", "Deleted Successfully");
    }
}
