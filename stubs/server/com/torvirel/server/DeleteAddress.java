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
        JsonObject address = Travel.owned(call, Travel.ADDRESSES, "TAD_ID", refNo, "TAD_TOKEN_ID", "address");
        call.store().list(Travel.ADDRESSES).remove(address);
        return call.cordysReply("deleteAddress", "Deleted Successfully");
    }
}
