/*
 * Subscriber that parses a PR number lookup, keeping data.response_object.prNo_details plus a code
 * and message derived from status, and passes all three to the GetPrNoDetailsView on completion.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.inbox.views.GetPrNoDetailsView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudGetPrNoDetailsSubscriber<View extends GetPrNoDetailsView> extends BaseSubscriber<String> {

    private final View getPrNoDetailsView;
    JSONObject jsonObjects;
    /**
     * Stays 0, with a null message, when status is neither "200" nor "404" or parsing fails first.
     */
    int code;
    String message;

    public CloudGetPrNoDetailsSubscriber(View getPrNoDetailsView) {

        this.getPrNoDetailsView = getPrNoDetailsView;
    }

    @Override
    public void onCompleted() {
        getPrNoDetailsView.loadCloudPrNoDetails(jsonObjects, code,message);
    }

    @Override
    public void onNext(String objStr) {
        Log.i("PRHeaderDetails", objStr);

        try {
            JSONObject jsonObject = new JSONObject(objStr);
            if (jsonObject.getString("status").equals("200")) {
                if (jsonObject.getJSONObject("data").has("response_object")) {
                    jsonObjects = jsonObject.getJSONObject("data").getJSONObject("response_object").getJSONObject("prNo_details");
                }
                // Example: status "200" without response_object still yields code 200 and
                // "success", with jsonObjects null.
                code = 200;
                message = "success";
            } else if (jsonObject.getString("status").equals("404")) {
                // For status "404" jsonObjects is left as it was.
                code = 404;
                message = "Data not found";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
