/*
 * Subscriber that takes data.response_array from a PR header response whose status is "200" and
 * passes it to the PRHeaderDetailsView on completion.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import com.torvirel.cordys.inbox.views.PRHeaderDetailsView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudGetPRHeaderDetailsSubscriber<View extends PRHeaderDetailsView> extends BaseSubscriber<String> {

    private final View prHeaderDetailsView;
    /**
     * Null until a matching response arrives; onCompleted forwards it as is.
     */
    JSONArray jsonArray;

    public CloudGetPRHeaderDetailsSubscriber(View prHeaderDetailsView) {

        this.prHeaderDetailsView = prHeaderDetailsView;
    }

    @Override
    public void onCompleted() {
        prHeaderDetailsView.loadCloudPRHeaderDetails(jsonArray);
    }

    @Override
    public void onNext(String objStr) {

        try {
            JSONObject jsonObject = new JSONObject(objStr);
            // Non-200 responses and responses without response_array leave the field untouched;
            // JSON errors are printed and swallowed.
            if (jsonObject.getString("status").equals("200")) {
                    if (jsonObject.getJSONObject("data").has("response_array")) {
                        jsonArray = jsonObject.getJSONObject("data").getJSONArray("response_array");
                    }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
