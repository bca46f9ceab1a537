/*
 * Subscriber that reads a clarification completion status from the response and reports it to the
 * view as 1 or 0 on completion. onNext walks data.response_array[0].Return_Status[0].Status, and
 * onCompleted passes the resulting status.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import com.torvirel.cordys.inbox.views.CompleteSeekClarificationView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudCompleteSeekClarificationSubscriber<View extends CompleteSeekClarificationView> extends BaseSubscriber<String> {

    private final View completeSeekClarificationView;
    /**
     * Defaults to 0, so any path that never sets it reports 0.
     */
    int status = 0;

    public CloudCompleteSeekClarificationSubscriber(View completeSeekClarificationView) {
        this.completeSeekClarificationView = completeSeekClarificationView;
    }

    @Override
    public void onCompleted() {
        completeSeekClarificationView.getClarificationProcess1Response(status);
    }

    @Override
    public void onNext(String objStr) {
        try {
            if (objStr != null) {
                JSONObject jsonObject = new JSONObject(objStr);
                JSONObject objJsonObject = jsonObject.getJSONObject("data");
                JSONArray objJSONArray = objJsonObject.getJSONArray("response_array");
                JSONObject objJsonObject1 = objJSONArray.getJSONObject(0);
                JSONArray objJSONArray1 = objJsonObject1.getJSONArray("Return_Status");
                JSONObject obj = objJSONArray1.getJSONObject(0);
                if (obj != null) {

                    // Example:
                    // {"data":{"response_array":[{"Return_Status":[{"Status":"COMPLETED"}]}]}}
                    // gives 1. Any Status other than COMPLETED or "-1" leaves the previous value,
                    // which is 0 on the first call.
                    if (obj.get("Status").equals("COMPLETED")) {
                        status = 1;
                    } else if (obj.get("Status").equals("-1")) {
                        status = 0;
                    }
                }
            } else {
                status = 0;
            }
        } catch (JSONException e) {
            // Malformed JSON, a missing key or an empty array lands here and reports 0.
            status = 0;
        }
    }


}
