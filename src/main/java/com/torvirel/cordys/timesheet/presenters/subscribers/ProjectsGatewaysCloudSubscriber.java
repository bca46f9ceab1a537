/*
 * Parses a JSON list of projects into an ordered list of project codes and a map from each code to
 * its gateway array. onCompleted hands both to the week entry view.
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

public abstract class ProjectsGatewaysCloudSubscriber<View extends WeekEntryView> extends BaseSubscriber<String> {

    private final View weekEntryView;
    ArrayList<String> projects = new ArrayList<>();
    /**
     * Project code to that project's gateways array. A later row with the same code replaces the
     * earlier array.
     */
    Map<String, JSONArray> gateways = new HashMap<>();

    public ProjectsGatewaysCloudSubscriber(View weekviewEntry) {
        this.weekEntryView = weekviewEntry;
    }

    @Override
    public void onNext(String s) {
        Log.i("response", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // If projects is missing, getJSONArray throws and nothing is added.
            JSONArray jsonArray_projects = jsonObject.getJSONArray("projects");
            Log.i("projectsArr", jsonArray_projects.toString());
            for(int i =0; i< jsonArray_projects.length();i++){
                projects.add(jsonArray_projects.getJSONObject(i).getString("PROJECT"));
                // projects.get(i) is this row's code only when the list was empty at the start of
                // the call, which holds for a first onNext. If a row has PROJECT but no gateways
                // array, the code stays in the list without a map entry and the loop ends.
                gateways.put(projects.get(i), jsonArray_projects.getJSONObject(i).getJSONArray("gateways"));
            }
            Log.i("projects", projects.toString());
            Log.i("gateways",gateways.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        Log.i("herein", "onCompleted");
        try{
            weekEntryView.loadProjectsGateways(projects, gateways);
        }catch (Exception e){
            // getStackTrace only returns the trace array, so an exception from the view is dropped
            // without output.
            e.getStackTrace();
        }
    }
}
