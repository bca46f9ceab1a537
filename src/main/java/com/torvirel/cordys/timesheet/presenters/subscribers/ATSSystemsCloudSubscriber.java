/*
 * Reads system codes from a JSON response string and passes them, together with a map, to the week
 * entry view when the stream completes. Codes from every onNext call build up in one list in the
 * order they arrive.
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

public class ATSSystemsCloudSubscriber<View extends WeekEntryView> extends BaseSubscriber<String> {
    private final View weekEntryView;
    ArrayList<String> systems_code = new ArrayList<>();

    public ATSSystemsCloudSubscriber(View weekEntryView) {this.weekEntryView = weekEntryView;}

    Map<String, String> systems = new HashMap<>();

    @Override
    public void onNext(String s) {
        Log.i("systems", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // A response without the system key adds nothing, so the view may get an empty list.
            if (jsonObject.has("system")) {
                JSONArray jsonArray_system = jsonObject.getJSONArray("system");
                for(int i=0; i<jsonArray_system.length(); i++){
                    // getString throws when an entry has no sys_code. Parsing stops there, and
                    // codes added for earlier entries are kept.
                    systems_code.add(jsonArray_system.getJSONObject(i).getString("sys_code"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        // There is no try block here, so an exception thrown by the view leaves onCompleted.
        weekEntryView.loadATSSystems(systems, systems_code);
    }
}
