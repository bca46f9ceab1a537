/*
 * Subscriber that logs the remarks response, extracts data.response_object.pr_remarks on a "200"
 * status, and gives the array to the GetRemarksHistoryView when the stream completes.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.inbox.views.GetRemarksHistoryView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudGetRemarksHistorySubscriber<View extends GetRemarksHistoryView> extends BaseSubscriber<String> {

    private final View getRemarksHistoryView;
    JSONArray jsonArray;

    public CloudGetRemarksHistorySubscriber(View getRemarksHistoryView) {

        this.getRemarksHistoryView = getRemarksHistoryView;
    }

    @Override
    public void onCompleted() {
    // Receives null when no qualifying response was parsed.
    getRemarksHistoryView.loadGetRemarksHistory(jsonArray);
    }

    @Override
    public void onNext(String objStr) {
        Log.i("pr_remarks", objStr);

        try {
            JSONObject jsonObject = new JSONObject(objStr);
            if (jsonObject.getString("status").equals("200")) {
                // A missing response_object skips extraction; a missing data object or pr_remarks
                // key throws JSONException, which is printed and ignored, leaving the previous
                // value.
                if (jsonObject.getJSONObject("data").has("response_object")) {
                        jsonArray = jsonObject.getJSONObject("data").getJSONObject("response_object").getJSONArray("pr_remarks");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
