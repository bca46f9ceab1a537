/*
 * Turns the single String reply of the current-task request into a status code, a message and a
 * row array, and hands all three to the view in onCompleted. onNext checks for the "OFFLINE" and
 * "401" markers before parsing JSON, and a null reply keeps the defaults.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.inbox.views.MyCurrentTaskView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudMyCurrentTaskSubscriber<View extends MyCurrentTaskView> extends BaseSubscriber<String> {

    private final View myCurrentTaskView;
    /**
     * Null unless a reply with status "200" was parsed; then a missing data object or
     * response_array becomes an empty array instead.
     */
    JSONArray jsonArray;
    /**
     * The status of the reply as text; never null, so that the view can compare it. Rows are read
     * from data.response_array only when it is "200".
     */
    String code = "0";
    String message = "No response from the server";

    public CloudMyCurrentTaskSubscriber(View myCurrentTaskView) {
        this.myCurrentTaskView = myCurrentTaskView;
    }

    @Override
    public void onCompleted() {
        myCurrentTaskView.loadMyCurrentTask(jsonArray, code, message);
    }

    @Override
    public void onNext(String objStr) {
        Log.i("MyCurrentTask", "" + objStr);
        if (objStr == null) {
            return;
        }
        if (objStr.equals("OFFLINE")) {
            message = "No internet connection";
            return;
        }
        if (objStr.equals("401")) {
            code = "401";
            message = "Unauthorized";
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(objStr);
            // A reply with no status field gives "0", and any status but "200", say "500", leaves
            // jsonArray as it was.
            code = jsonObject.optString("status", "0");
            message = jsonObject.optString("message", "");
            if (code.equals("200")) {
                JSONObject data = jsonObject.optJSONObject("data");
                jsonArray = data == null ? new JSONArray() : data.optJSONArray("response_array");
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
            }
        } catch (JSONException e) {
            // Malformed JSON keeps the previous code and message.
            e.printStackTrace();
        }
    }
}
