/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/** GetAddressDetailsBasedonUserId(userId): the signed-in user's saved addresses. */
final class GetAddressDetailsBasedonUserId implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        call.requiredParam("userId");
        JsonArray addresses = new JsonArray();
        for (JsonElement element : Travel.recordsOf(call.store(), Travel.ADDRESSES, "TAD_TOKEN_ID", call.user())) {
            addresses.add(Travel.view(element.getAsJsonObject(), "TAD_SHORT_NAME", "TAD_ADDRESS1", "TAD_ID"));
        }
        return Travel.reply(call, "getAddressDetailsBasedonUserId", "Address_Object", addresses);
    }
}
