/*
 * Subscriber that extracts data.response_array from an approval response string and hands it to
 * the ApproveView when the stream completes.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import com.torvirel.cordys.inbox.views.ApproveView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudApproveSubscriber<View extends ApproveView> extends BaseSubscriber<String> {

    private final View approve;
    JSONArray jsonArray;

    public CloudApproveSubscriber(View approve) {
        this.approve = approve;
    }

    @Override
    public void onCompleted() {
        approve.loadApprove(jsonArray);
    }

    @Override
    public void onNext(String objStr) {
        try {
            // optJSONArray yields null if response_array is absent; a missing data object or bad
            // JSON throws, is printed, and leaves jsonArray unchanged, so loadApprove may receive
            // null.
            jsonArray = new JSONObject(objStr).getJSONObject("data").optJSONArray("response_array");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
