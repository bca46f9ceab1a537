/*
 * Parses each JSON response string for its data.response_array and, once the stream completes,
 * passes the last array parsed to the reject view.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import com.torvirel.cordys.inbox.views.RejectView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudRejectSubscriber<View extends RejectView> extends BaseSubscriber<String> {

    private final View reject;
    /**
     * Stays null if no item arrived or parsing threw; a later item replaces an earlier one.
     */
    JSONArray jsonArray;

    public CloudRejectSubscriber(View reject) {
        this.reject = reject;
    }

    @Override
    public void onCompleted() {
        // This also runs when nothing was parsed, so loadReject may receive null.
        reject.loadReject(jsonArray);
    }

    @Override
    public void onNext(String objStr) {
        if (objStr == null) {
            return;
        }
        try {
            // A missing data object or response_array gives null here rather than throwing.
            JSONObject data = new JSONObject(objStr).optJSONObject("data");
            jsonArray = data == null ? null : data.optJSONArray("response_array");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
