/*
 * Turns a JSON response of reconciliation rows into five parallel lists, one each for project
 * code, gateway, WBS activity, system code and DVP code. onNext fills the lists and onCompleted
 * passes all five to the week entry view. Index i in every list is meant to describe the same row.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.WeekEntryView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ATSReconciliationCloudSubscriber<View extends WeekEntryView> extends BaseSubscriber<String> {

    private final View weekEntryView;

    /**
     * These lists keep the same length only while every row supplies all five keys.
     */
    ArrayList<String> projects = new ArrayList<>();
    ArrayList<String> wbs_activities = new ArrayList<>();
    ArrayList<String> gateways = new ArrayList<>();
    ArrayList<String> systems = new ArrayList<>();
    ArrayList<String> dvp = new ArrayList<>();

    public ATSReconciliationCloudSubscriber(View weekviewEntry){
        this.weekEntryView = weekviewEntry;
    }

    @Override
    public void onNext(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getJSONArray throws if ats_users is absent, so no rows are added and the view
            // receives five empty lists.
            JSONArray jsonArray_projects = jsonObject.getJSONArray("ats_users");
            Log.i("ats_users", jsonArray_projects.toString());
            for (int i = 0; i < jsonArray_projects.length(); i++){
                // The five getString calls run in order: project, gateway, WBS activity, system,
                // DVP. If a row lacks dvp_code, the first four lists end one entry longer than
                // dvp, and all later rows are skipped.
                projects.add(jsonArray_projects.getJSONObject(i).getString("project_code"));
                gateways.add(jsonArray_projects.getJSONObject(i).getString("gateway"));
                wbs_activities.add(jsonArray_projects.getJSONObject(i).getString("wbs_activity"));
                systems.add(jsonArray_projects.getJSONObject(i).getString("sys_code"));
                dvp.add(jsonArray_projects.getJSONObject(i).getString("dvp_code"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        // The view takes wbs_activities before gateways, which differs from the order they are
        // filled above. Exceptions thrown by the view are printed, not rethrown.
        try{weekEntryView.loadATSReconciliation(projects, wbs_activities, gateways, systems, dvp);}catch (Exception e){e.printStackTrace();}
    }
}
