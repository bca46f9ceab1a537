/*
 * Parses the body of a week submit response into a JSON object and hands it to the week submit
 * view when the stream completes.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.WeekSubmitView;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiSubmitSubscriber<View extends WeekSubmitView> extends BaseSubscriber<String> {

    private final View weekSubmitView;
    JSONObject response_obj;

    public ApiSubmitSubscriber(View weekSubmitView) {
        this.weekSubmitView = weekSubmitView;
    }

    @Override
    public void onNext(String s) {
        Log.i("Week_Entry_Submit", s);
        try {
            // If the body is not valid JSON, response_obj keeps its previous value. That is null
            // when nothing has parsed yet, and it is what the view then receives.
            response_obj = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCompleted() {
        // There is no try block here, so an exception thrown by the view leaves onCompleted.
        weekSubmitView.onSubmitResponse(response_obj);
    }
}
