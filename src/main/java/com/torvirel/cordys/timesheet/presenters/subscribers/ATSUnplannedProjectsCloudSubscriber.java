/*
 * Reads project codes for unplanned work from a JSON response and gives them to the week entry
 * view on completion. Codes go into an ordered list and into a map whose values are all empty
 * strings.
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

public abstract class ATSUnplannedProjectsCloudSubscriber<View extends WeekEntryView> extends BaseSubscriber<String> {

    private final View weekEntryView;
    ArrayList<String> projects = new ArrayList<>();
    /**
     * Keys are project codes, and every value is the empty string.
     */
    Map<String, String> gateways = new HashMap<>();

    public ATSUnplannedProjectsCloudSubscriber(View weekviewEntry) {
        this.weekEntryView = weekviewEntry;
    }

    @Override
    public void onNext(String s) {
        Log.i("response", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getJSONArray throws if ats_projects is missing, so the view receives an empty list
            // and an empty map.
            JSONArray jsonArray_projects = jsonObject.getJSONArray("ats_projects");
            Log.i("ats_projects", jsonArray_projects.toString());
            for(int i =0; i< jsonArray_projects.length();i++){
                // Entries without project_code are skipped without ending the loop, unlike sibling
                // parsers that throw on a missing key.
                if(jsonArray_projects.getJSONObject(i).has("project_code")){
                    projects.add(jsonArray_projects.getJSONObject(i).getString("project_code"));
                    // A repeated code appears twice in the list but only once in the map. For
                    // example, P1, P2, P1 gives a list of three entries and a map with two keys.
                    gateways.put(jsonArray_projects.getJSONObject(i).getString("project_code"), "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        try{
            weekEntryView.loadATSUnplannedProjects(projects, gateways);
        }catch (Exception e){
            // getStackTrace only returns the trace array, so an exception from the view is dropped
            // without output.
            e.getStackTrace();
        }
    }
}
