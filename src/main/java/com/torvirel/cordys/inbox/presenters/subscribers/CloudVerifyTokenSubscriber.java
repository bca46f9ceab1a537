/*
 * Turns the token-check reply into a user array, a status code and a message, which the view
 * receives together on completion. The plain-text replies "OFFLINE" and "401" are matched before
 * any parsing. Anything else is parsed as JSON, whose status and message replace the defaults.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.inbox.views.VerifyTokenView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudVerifyTokenSubscriber<View extends VerifyTokenView> extends BaseSubscriber<String> {

    private final View verifyTokenView;
    /**
     * Null unless a parsed reply had status 200.
     */
    JSONArray jsonArray;
    /**
     * 200 with the users found in data.response_array (an empty array when there are none);
     * otherwise the server's status, or 0 when there was no usable reply, and a message to show.
     */
    int code;
    /**
     * Kept when onNext gets null or is never called; code then stays 0.
     */
    String message = "No response from the server";

    public CloudVerifyTokenSubscriber(View verifyTokenView) {
        this.verifyTokenView = verifyTokenView;
    }

    @Override
    public void onCompleted() {
        verifyTokenView.loadVerifyToken(jsonArray, code, message);
    }

    @Override
    public void onNext(String objStr) {
        Log.i("VerifyToken", "" + objStr);
        if (objStr == null) {
            return;
        }
        if (objStr.equals("OFFLINE")) {
            message = "No internet connection";
            return;
        }
        if (objStr.equals("401")) {
            code = 401;
            message = "Unauthorized";
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(objStr);
            // optInt gives 0 when status is absent, so such a reply reaches the view like a reply
            // that could not be used.
            code = jsonObject.optInt("status");
            message = jsonObject.optString("message", "No user found");
            if (code == 200) {
                JSONObject data = jsonObject.optJSONObject("data");
                jsonArray = data == null ? null : data.optJSONArray("response_array");
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
            }
        } catch (JSONException e) {
            // A parse failure resets code to 0 but keeps the message set before it.
            code = 0;
            e.printStackTrace();
        }
    }
}
