/*
 * Stand-in for the company back end (stubs/server), written for this project: the sign-in call.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * GetUserDetails(userId): the details of the signed-in user, from the store. NTLM has already
 * checked the password; the user may read only their own record. Reply: the Cordys shape with a
 * JSON object of the keys UserRepo.insert reads.
 */
final class GetUserDetails implements SoapOperation {

    static final String[] KEYS = {
        "user_name", "user_email", "user_location", "user_role", "user_sector",
        "dept_id", "dept_name", "dept_hod_name", "rep_mgnr_token", "rep_manager", "band",
    };

    @Override
    public String reply(SoapCall call) throws Fault {
        String userId = call.requiredParam("userId");
        Store.User user = call.store().user(userId);
        if (user == null) {
            throw Fault.client("No user with id " + userId);
        }
        if (!user.id().equalsIgnoreCase(call.user())) {
            throw Fault.client("User " + call.user() + " may not read the details of " + userId);
        }
        JsonObject details = new JsonObject();
        for (String key : KEYS) {
            details.addProperty(key, user.field(key));
        }
        return call.cordysReply(details.toString());
    }
}
