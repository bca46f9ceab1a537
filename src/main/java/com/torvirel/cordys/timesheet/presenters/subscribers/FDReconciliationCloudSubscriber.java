/*
 * Turns a JSON response of reconciliation rows into five parallel lists: project code, gateway,
 * WBS activity, reference number and remarks. onCompleted hands the five lists to the week entry
 * view. Index i in each list is meant to describe the same row.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.WeekEntryView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FDReconciliationCloudSubscriber<View extends WeekEntryView> extends BaseSubscriber<String> {

    private final View weekEntryView;

    ArrayList<String> projects = new ArrayList<>();
    ArrayList<String> wbs_activities = new ArrayList<>();
    ArrayList<String> gateways = new ArrayList<>();
    /**
     * Reference numbers are required per row, unlike WBS activity and remarks.
     */
    ArrayList<String> refnos = new ArrayList<>();
    ArrayList<String> fd_remarks = new ArrayList<>();


    public FDReconciliationCloudSubscriber(View weekviewEntry){
        this.weekEntryView = weekviewEntry;
    }

    @Override
    public void onNext(String s) {
        Log.i("response", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // If fd_user is missing, getJSONArray throws and the view receives five empty lists.
            JSONArray jsonArray_projects = jsonObject.getJSONArray("fd_user");
            Log.i("fd_user", jsonArray_projects.toString());
            for (int i = 0; i < jsonArray_projects.length(); i++){
                // project_code, gateway and refno use getString and throw when absent.
                // wbs_activity and fd_remarks use optString, which yields an empty string instead.
                // If a row lacks refno, the project, gateway and WBS lists end one entry longer
                // than refnos and fd_remarks, and later rows are skipped.
                projects.add(jsonArray_projects.getJSONObject(i).getString("project_code"));
                gateways.add(jsonArray_projects.getJSONObject(i).getString("gateway"));
                wbs_activities.add(jsonArray_projects.getJSONObject(i).optString("wbs_activity"));
                refnos.add(jsonArray_projects.getJSONObject(i).getString("refno"));
                fd_remarks.add(jsonArray_projects.getJSONObject(i).optString("fd_remarks"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        // The view receives fd_remarks before refnos, the reverse of the fill order. Exceptions
        // from the view are printed, not rethrown.
        try{weekEntryView.loadFDReconciliation(projects, wbs_activities, gateways, fd_remarks,refnos);}catch (Exception e){e.printStackTrace();}
    }
}
