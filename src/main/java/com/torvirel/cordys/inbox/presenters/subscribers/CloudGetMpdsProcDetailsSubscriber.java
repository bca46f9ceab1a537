/*
 * Subscriber that parses data.response_array from the process-details response and passes it to
 * the GetMpdsProcDetailsView when the stream completes. Unlike the status-checked subscribers
 * here, it does not look at a status field.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.inbox.views.GetMpdsProcDetailsView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudGetMpdsProcDetailsSubscriber<View extends GetMpdsProcDetailsView> extends BaseSubscriber<String> {

    private final View getMpdsProcDetailsView;
    JSONArray jsonArray;

    public CloudGetMpdsProcDetailsSubscriber(View getMpdsProcDetailsView) {

        this.getMpdsProcDetailsView = getMpdsProcDetailsView;
    }

    @Override
    public void onCompleted() {
    getMpdsProcDetailsView.loadCloudMpdsProcDetails(jsonArray);
    }

    @Override
    public void onNext(String objStr) {
        Log.i("GetMpdsProcDetails", objStr);

        try {
            // A null payload resets jsonArray to null rather than parsing.
            if(objStr != null){
                JSONObject jsonObject = new JSONObject(objStr);
                // Without response_array the field keeps its prior value; a missing data object
                // throws, is printed, and does the same.
                if (jsonObject.getJSONObject("data").has("response_array")) {
                    jsonArray = jsonObject.getJSONObject("data").getJSONArray("response_array");
                }
            }else{
                jsonArray = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
