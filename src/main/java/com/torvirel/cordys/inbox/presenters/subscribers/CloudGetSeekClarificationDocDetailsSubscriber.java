/*
 * Subscriber that logs the clarification-document response, reads data.response_array when both
 * keys exist, and passes the array to the GetSeekClarificationDocDetailsView on completion. No
 * status field is checked.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.inbox.views.GetSeekClarificationDocDetailsView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudGetSeekClarificationDocDetailsSubscriber<View extends GetSeekClarificationDocDetailsView> extends BaseSubscriber<String> {

    private final View getSeekClarificationDocDetailsView;
    JSONArray jsonArray;

    public CloudGetSeekClarificationDocDetailsSubscriber(View getSeekClarificationDocDetailsView) {

        this.getSeekClarificationDocDetailsView = getSeekClarificationDocDetailsView;
    }

    @Override
    public void onCompleted() {
        getSeekClarificationDocDetailsView.getSeekClarificationDocDetailsResponse(jsonArray);
    }

    @Override
    public void onNext(String objStr) {
        Log.i("SeekClarificationDocs", objStr);
        try {
            JSONObject jsonObject = new JSONObject(objStr);
            if (jsonObject.has("data")) {
                // optJSONObject returns null if data is not an object; the next has call then
                // throws NullPointerException, which the multi-catch handles like a JSON error.
                jsonObject = jsonObject.optJSONObject("data");
                if (jsonObject.has("response_array")) {
                    // optJSONArray gives null if response_array is not an array, so the view can
                    // receive null.
                    jsonArray = jsonObject.optJSONArray("response_array");
                }
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }

    }
}
