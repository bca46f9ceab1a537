/*
 * Subscriber that logs the completed-task response, keeps the top-level completed_task array when
 * status is "200", and delivers it to the MyCompletedTaskView on completion.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.inbox.views.MyCompletedTaskView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudMyCompletedTaskSubscriber<View extends MyCompletedTaskView> extends BaseSubscriber<String> {

    private final View myCompletedTask;
    /**
     * Null until a 200 response with completed_task is parsed; onCompleted forwards it regardless.
     */
    JSONArray jsonArray;

    public CloudMyCompletedTaskSubscriber(View myCompletedTask) {
        this.myCompletedTask = myCompletedTask;
    }

    @Override
    public void onCompleted() {
        myCompletedTask.loadMyCompleted(jsonArray);
    }

    @Override
    public void onNext(String objStr) {
        Log.i("MyCompletedTask", objStr.toString());

        try {
            JSONObject jsonObject = new JSONObject(objStr);
            // A missing status or completed_task key throws JSONException, which is printed; the
            // field then keeps its earlier value.
            if (jsonObject.getString("status").equals("200")) {
                jsonArray = jsonObject.getJSONArray("completed_task");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
