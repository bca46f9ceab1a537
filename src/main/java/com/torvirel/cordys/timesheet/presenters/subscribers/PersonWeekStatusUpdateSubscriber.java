/*
 * Reads a status and a message from a JSON update response and passes them to the person week view
 * on completion. It also passes a status string fixed when the subscriber was created.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.PersonWeekView;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonWeekStatusUpdateSubscriber<View extends PersonWeekView> extends BaseSubscriber<String> {

    private final View personWeekView;
    String code;
    String message;
    /**
     * The status given at construction. It is passed back unchanged and is separate from the code
     * parsed from the response.
     */
    String status;

    public PersonWeekStatusUpdateSubscriber(View personWeekView, String status) {
        this.personWeekView = personWeekView;
        this.status = status;
    }

    @Override
    public void onNext(String s) {
        Log.i("AssociateWeekUpdate", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Both fields stay null if the body does not parse. If message is missing, code is set
            // and message stays null.
            code = jsonObject.getString("status");
            message = jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCompleted() {
        // There is no try block, so an exception from the view propagates.
        personWeekView.onUpdateAssociateWeekStatus(code, message, status);
    }
}
