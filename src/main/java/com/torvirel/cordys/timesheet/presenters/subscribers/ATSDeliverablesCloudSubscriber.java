/*
 * Collects deliverable names from JSON response strings and hands them to the week entry view when
 * the stream completes. Every onNext call appends to the same list, so names from several
 * emissions build up, and duplicates are kept. onCompleted passes the whole list on in the order
 * the names were added.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import com.torvirel.cordys.timesheet.views.WeekEntryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ATSDeliverablesCloudSubscriber<View extends WeekEntryView> extends BaseSubscriber<String> {
    private final View weekEntryView;
    ArrayList<String> deliverables = new ArrayList<>();
    Map<String, JSONArray> gateways = new HashMap<>();

    public ATSDeliverablesCloudSubscriber(View weekviewEntry){this.weekEntryView = weekviewEntry;}

    @Override
    public void onNext(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // A response without this key adds nothing; if no emission carries it, the view
            // receives an empty list.
            if (jsonObject.has("ats_deleverables")) {
                JSONArray jsonArray_deliverables = jsonObject.getJSONArray("ats_deleverables");
                for(int i =0; i< jsonArray_deliverables.length();i++){
                    // getString throws when an entry has no name key, which stops the loop there.
                    // Names already added for earlier entries stay in the list.
                    deliverables.add(jsonArray_deliverables.getJSONObject(i).getString("deliverables_Name"));
                }
            }
        } catch (JSONException e) {
            // A parse failure is only printed, so the stream still reaches onCompleted and the
            // view gets whatever was collected.
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        weekEntryView.loadATSDeliverables(deliverables);
    }
}
