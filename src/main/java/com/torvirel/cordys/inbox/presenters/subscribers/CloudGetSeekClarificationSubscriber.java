/*
 * Subscriber that logs the seek-clarification response, takes its top-level seek array when
 * present, and hands it to the GetSeekClarificationView on completion.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.inbox.views.GetSeekClarificationView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudGetSeekClarificationSubscriber<View extends GetSeekClarificationView> extends BaseSubscriber<String> {

    private final View getSeekClarificationView;
    JSONArray jsonArray;

    public CloudGetSeekClarificationSubscriber(View getSeekClarificationView) {

        this.getSeekClarificationView = getSeekClarificationView;
    }

    @Override
    public void onCompleted() {
        getSeekClarificationView.loadGetSeekClarificationByRefNo(jsonArray);
    }

    @Override
    public void onNext(String objStr) {
        Log.i("SeekClarification", objStr);
        try {
            JSONObject jsonObject = new JSONObject(objStr);

            // No status check: only the presence of seek matters. A seek value that is not an
            // array throws, is printed, and leaves jsonArray unchanged, possibly null.
            if (jsonObject.has("seek")) {


                jsonArray = jsonObject.getJSONArray("seek");


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
