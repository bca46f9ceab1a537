/*
 * Reads a status and a message from a JSON update response and reports both to the associate week
 * status view on completion. onNext stores the two strings in fields, and onCompleted reads those
 * fields.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.AssociateWeekStatusView;

import org.json.JSONException;
import org.json.JSONObject;

public class AssociateWeekStatusUpdateSubscriber<View extends AssociateWeekStatusView> extends BaseSubscriber<String> {

    private final View associateWeekStatusView;
    String code;
    String message;

    public AssociateWeekStatusUpdateSubscriber(View associateWeekStatusView) {
        this.associateWeekStatusView = associateWeekStatusView;
    }

    @Override
    public void onNext(String s) {
        Log.i("AssociateWeekUpdate", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // If the body does not parse, both fields stay null. If status parses but message is
            // missing, code is set and message stays null.
            code = jsonObject.getString("status");
            message = jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCompleted() {
        // Values from the last onNext that parsed are reported. Both are null when no response
        // parsed.
        associateWeekStatusView.onUpdateAssociateWeekStatus(code, message);
    }
}
