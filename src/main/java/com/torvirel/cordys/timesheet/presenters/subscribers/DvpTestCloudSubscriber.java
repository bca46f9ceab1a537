/*
 * Collects DVP test names from a JSON response string and passes them, together with a map, to the
 * week entry view on completion. Names from every onNext call are appended to one list.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.WeekEntryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DvpTestCloudSubscriber<View extends WeekEntryView> extends BaseSubscriber<String> {
    private final View weekEntryView;
    ArrayList<String> dvp_tests = new ArrayList<>();
    Map<String, String> dvp_test = new HashMap<>();

    public DvpTestCloudSubscriber(View weekEntryView) {this.weekEntryView = weekEntryView;}

    @Override
    public void onNext(String s) {
        Log.i("DvpTestCloud", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // A response without dvp_test adds nothing, so the view may get an empty list.
            if (jsonObject.has("dvp_test")) {
                JSONArray dvps = jsonObject.getJSONArray("dvp_test");
                for(int i=0;i<dvps.length(); i++){
                    // getString throws when an entry lacks dvp_name. Later entries are skipped,
                    // and names already added stay.
                    dvp_tests.add(dvps.getJSONObject(i).getString("dvp_name"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        // The map comes first in this call and the list second. There is no try block, so an
        // exception from the view propagates.
        weekEntryView.loadATSDvpTest(dvp_test, dvp_tests);
    }
}
