/*
 * Subscriber that logs the line-item response, extracts data.response_object.pr_items when status
 * is "200", and delivers that array, or null, to the GetLineItemsView on completion.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.inbox.views.GetLineItemsView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudGetLineItemsSubscriber<View extends GetLineItemsView> extends BaseSubscriber<String> {

    private final View getLineItemsView;
    /**
     * Written only by onNext; the last successful parse wins if several values arrive.
     */
    JSONArray jsonArray;

    public CloudGetLineItemsSubscriber(View getLineItemsView) {

        this.getLineItemsView = getLineItemsView;
    }

    @Override
    public void onCompleted() {
        getLineItemsView.loadGetLineItems(jsonArray);
    }

    @Override
    public void onNext(String objStr) {
        Log.i("pr_items", objStr);

        try {
            JSONObject jsonObject = new JSONObject(objStr);
            if (jsonObject.getString("status").equals("200")) {
                // A 200 response without response_object leaves jsonArray null; a missing data or
                // pr_items key throws, is printed, and likewise leaves the last value.
                if (jsonObject.getJSONObject("data").has("response_object")) {
                    jsonArray = jsonObject.getJSONObject("data").getJSONObject("response_object").getJSONArray("pr_items");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
