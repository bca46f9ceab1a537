/*
 * Parses the upcoming-task JSON reply and passes the resulting array to the view on completion.
 * onNext stores the array only when status is "200"; a null reply, a parse failure or any other
 * status leaves the field as it was.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.inbox.views.UpcomingTaskView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudUpcomingTaskSubscriber<View extends UpcomingTaskView> extends BaseSubscriber<String> {

    private final View upcomingTaskView;
    /**
     * Null until a "200" reply has been parsed. optJSONArray also returns null when upcoming_task
     * is missing or is not an array.
     */
    JSONArray jsonArray;

    public CloudUpcomingTaskSubscriber(View upcomingTaskView) {
        this.upcomingTaskView = upcomingTaskView;
    }

    @Override
    public void onCompleted() {
        upcomingTaskView.loadUpcomingTask(jsonArray);
    }

    @Override
    public void onNext(String objStr) {
        Log.i("UpcomingTask", "" + objStr);
        if (objStr == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(objStr);
            // The array comes from top-level upcoming_task and is read only when status equals
            // "200". Otherwise the view receives null on completion.
            if (jsonObject.optString("status").equals("200")) {
                jsonArray = jsonObject.optJSONArray("upcoming_task");
            }
        } catch (JSONException e) {
            // A malformed reply is only printed, and the array stored before it still reaches the
            // view on completion.
            e.printStackTrace();
        }
    }
}
