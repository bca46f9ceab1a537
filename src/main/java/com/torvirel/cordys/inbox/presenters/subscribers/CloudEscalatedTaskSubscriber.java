/*
 * Subscriber that logs the raw escalated-task response, takes the top-level escalated_task array
 * when status is "200", and gives it to the EscalatedTaskView on completion.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.inbox.views.EscalatedTaskView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudEscalatedTaskSubscriber<View extends EscalatedTaskView> extends BaseSubscriber<String> {

    private final View escalatedTaskView;
    /**
     * Null until a 200 response is parsed; onCompleted passes it even if still null.
     */
    JSONArray jsonArray;

    public CloudEscalatedTaskSubscriber(View escalatedTaskView) {
        this.escalatedTaskView = escalatedTaskView;
    }

    @Override
    public void onCompleted() {
        escalatedTaskView.loadEscalatedTask(jsonArray);
    }

    @Override
    public void onNext(String objStr) {
        Log.i("EscalatedTask", objStr.toString());

        try {
            JSONObject jsonObject = new JSONObject(objStr);
            // Any other status, or a missing status key (which throws and is printed), keeps the
            // earlier value.
            if (jsonObject.getString("status").equals("200")) {
                jsonArray = jsonObject.getJSONArray("escalated_task");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
