/*
 * Parses a JSON list of activities into an id-to-description map and an ordered list of
 * descriptions. onCompleted hands both to the activities view.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import com.torvirel.cordys.timesheet.views.ActivitiesView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ActivitiesCloudSubscriber<View extends ActivitiesView> extends BaseSubscriber<String> {

    private final View activitiesView;

    /**
     * Activity id to description; a later row with the same id replaces the earlier description.
     */
    Map<String, String> activities = new HashMap<>();
    /**
     * Descriptions in response order, duplicates included.
     */
    ArrayList<String> activities_name = new ArrayList<>();

    public ActivitiesCloudSubscriber(View activitiesView) {this.activitiesView = activitiesView;}

    @Override
    public void onNext(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONArray jsonArray_activities = jsonObject.getJSONArray("activities");
            for(int i =0 ; i<jsonArray_activities.length(); i++) {
                // Both put arguments are read before the map changes, so a row missing either key
                // is never added to the map or the list. It also ends the loop. With id A1 given
                // twice as Design and then Test, the map holds A1 to Test while the list holds
                // Design and Test.
                activities.put(jsonArray_activities.getJSONObject(i).getString("activity_id"),
                        jsonArray_activities.getJSONObject(i).getString("activity_description"));
                activities_name.add(jsonArray_activities.getJSONObject(i).getString("activity_description"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        // Exceptions from the view are printed and not rethrown.
        try{activitiesView.loadActivities(activities, activities_name);}catch (Exception e){e.printStackTrace();}
    }
}
