/*
 * Pulls the employee_data array out of a JSON response and passes it to the summary view, which
 * opens the approval screen when the stream completes.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.SummaryView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAssociatesEmployeesApproverSubscriber<View extends SummaryView> extends BaseSubscriber<String> {

    private final View summaryView;
    JSONArray responseArray;

    public GetAssociatesEmployeesApproverSubscriber(View getAssociatesEmployeesApproverView) {
        this.summaryView = getAssociatesEmployeesApproverView;
    }

    @Override
    public void onNext(String s) {
        Log.i("response", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // If the body does not parse or has no employee_data, responseArray keeps its previous
            // value, null if nothing was ever set.
            responseArray = jsonObject.getJSONArray("employee_data");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        // There is no try block, so an exception thrown by the view propagates out of onCompleted.
        summaryView.toApprovalScreen(responseArray);
    }
}
