/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * SaveAddressDetails(addressDetails, refNo): adds an address (no refNo; at most five a user) or
 * changes the user's address TAD_ID = refNo. Reply {Id, Description}: the new TAD_ID, or "0.0"
 * with "update success" for a change and with "limit reached" when five are stored.
 */
final class SaveAddressDetails implements SoapOperation {

    static final int MAX = 5;

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject details = Travel.json(call, "addressDetails").getAsJsonObject("JSONObj");
        if (details == null) {
            throw Fault.client("SaveAddressDetails: addressDetails holds no JSONObj");
        }
        String refNo = call.param("refNo") == null ? "" : call.param("refNo").trim();
        JsonObject reply = new JsonObject();
        if (!refNo.isEmpty()) {
            JsonObject address = Travel.owned(call, Travel.ADDRESSES, "TAD_ID", refNo, "TAD_TOKEN_ID", "address");
            fill(address, details);
            reply.addProperty("Id", "0.0");
            reply.addProperty("Description", "update success");
        } else {
            if (Travel.recordsOf(call.store(), Travel.ADDRESSES, "TAD_TOKEN_ID", call.user()).size() >= MAX) {
                reply.addProperty("Id", "0.0");
                reply.addProperty("Description", "limit reached");
            } else {
                JsonObject address = new JsonObject();
                String id = String.valueOf(Travel.nextId(call.store(), Travel.ADDRESSES, "TAD_ID"));
                address.addProperty("TAD_ID", id);
                address.addProperty("TAD_TOKEN_ID", call.store().user(call.user()).id());
                fill(address, details);
                call.store().list(Travel.ADDRESSES).add(address);
                reply.addProperty("Id", id);
                reply.addProperty("Description", "insert success");
            }
        }
        return call.cordysReply("saveAddressDetails", reply.toString());
    }

    /** The app sends the address as TAD_ADDRESS; the list gives it back as TAD_ADDRESS1. */
    private static void fill(JsonObject address, JsonObject details) {
        address.addProperty("TAD_NAME", Travel.text(details, "TAD_NAME"));
        address.addProperty("TAD_ADDRESS1", Travel.text(details, "TAD_ADDRESS"));
        address.addProperty("TAD_SHORT_NAME", Travel.text(details, "TAD_SHORT_NAME"));
    }
}
