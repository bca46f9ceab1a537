/*
 * Collects unplanned project codes from a JSON response into a list and passes it to the week
 * entry view on completion. Each onNext call appends to the same list.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.WeekEntryView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FDUnplannedProjectsCloudSubscriber<View extends WeekEntryView> extends BaseSubscriber<String> {

    private final View weekEntryView;
    ArrayList<String> projects = new ArrayList<>();

    public FDUnplannedProjectsCloudSubscriber(View weekviewEntry) {
        this.weekEntryView = weekviewEntry;
    }

    @Override
    public void onNext(String s) {
        Log.i("response", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getJSONArray throws if fd_projects is absent, leaving the list as it was.
            JSONArray jsonArray_projects = jsonObject.getJSONArray("fd_projects");
            Log.i("fd_projects", jsonArray_projects.toString());
            for(int i =0; i< jsonArray_projects.length();i++){
                // Every entry must have project_code. The first entry without it throws, ends the
                // loop and keeps the codes already added.
                projects.add(jsonArray_projects.getJSONObject(i).getString("project_code"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        try{
            weekEntryView.loadFDUnplannedProjects(projects);
        }catch (Exception e){
            // getStackTrace only returns the trace array, so an exception from the view is dropped
            // without any output.
            e.getStackTrace();
        }
    }
}
