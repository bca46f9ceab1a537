/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * GetSavedRequest_usingUserLoginTokenNo(userID): the signed-in user's latest request still in
 * "Saved" state; none is the gateway's "Error Occured in WS-AppServer" fault.
 */
final class GetSavedRequest_usingUserLoginTokenNo implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        call.requiredParam("userID");
        JsonArray mine = Travel.requestsOf(call.store(), call.user());
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject request = mine.get(i).getAsJsonObject();
            if ("Saved".equals(Travel.text(request, "TR_STATUS"))) {
                JsonObject saved = Travel.view(request, Travel.INBOX_KEYS);
                return call.cordysReply("getSavedRequest_usingUserLoginTokenNo", saved.toString());
            }
        }
        throw Fault.server("Error Occured in WS-AppServer");
    }
}
