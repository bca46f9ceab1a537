/*
 * Subscriber that logs the document-list response and, for a "200" status, pulls
 * data.response_object.pr_documents into jsonArray, which onCompleted passes to the
 * GetDocumentsView.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.inbox.views.GetDocumentsView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudGetDocumentsSubscriber<View extends GetDocumentsView> extends BaseSubscriber<String> {

    private final View getDocumentsView;
    JSONArray jsonArray;

    public CloudGetDocumentsSubscriber(View getDocumentsView) {

        this.getDocumentsView = getDocumentsView;
    }

    @Override
    public void onCompleted() {
    // Runs after the stream ends, with whatever onNext last stored.
    getDocumentsView.loadGetDocuments(jsonArray);
    }

    @Override
    public void onNext(String objStr) {
        Log.i("GetDocuments", objStr);

        try {
            JSONObject jsonObject = new JSONObject(objStr);
            if (jsonObject.getString("status").equals("200")) {
                // The has check guards only the response_object step; a missing data object or
                // pr_documents array throws JSONException, which is printed and leaves jsonArray
                // as it was, so the view can get null.
                if (jsonObject.getJSONObject("data").has("response_object")) {
                    jsonArray = jsonObject.getJSONObject("data").getJSONObject("response_object").getJSONArray("pr_documents");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
