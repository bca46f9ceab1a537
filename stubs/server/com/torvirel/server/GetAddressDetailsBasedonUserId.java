/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** GetAddressDetailsBasedonUserId(userId): the signed-in user's saved addresses. */
final class GetAddressDetailsBasedonUserId implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        call.requiredParam("userId");
        JsonArray addresses = new JsonArray();
        for (JsonElement element : call.store().list(Travel.ADDRESSES)) {
            JsonObject address = element.getAsJsonObject();
            if (Travel.same(Travel.text(address, "TAD_TOKEN_ID"), call.user())) {
                addresses.add(Travel.view(address, "TAD_SHORT_NAME", "TAD_ADDRESS1", "TAD_ID"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("Address_Object", addresses);
        return call.cordysReply("getAddressDetailsBasedonUserId", reply.toString());
    }
}
