/*
 * Copies activities from a JSON payload into the local ActiveAndroid activity table, adding only
 * those whose remote id is not yet stored, so sending the same payload twice adds no duplicates.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;

import com.activeandroid.query.Select;
import com.torvirel.cordys.timesheet.data.models.ActivityModel;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitiesRepo implements Queries<ActivityModel> {
    private final Context context;

    @Inject
    public ActivitiesRepo(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<ActivityModel> all() {
        return null;
    }

    /**
     * Walks the "activities" array and looks each activity_id up by remote_activity_id; returns 0
     * on every path, and an entry that raises a JSONException is skipped.
     */
    @Override
    public long insert(JSONObject JSONdataObj) {
        long existing_id = 0;
        try {
            // A payload without an "activities" array throws here, and the outer catch ends the
            // method with nothing saved.
            JSONArray activitiesArr = JSONdataObj.getJSONArray("activities");
            for (int i = 0; i < activitiesArr.length(); i++) {
                try {
                // The lookup binds activity_id as an int while the saved column gets its string
                // form; for id 7 the query binds 7 and the new row stores "7".
                int count = new Select()
                        .from(ActivityModel.class)
                        .where("remote_activity_id = ?", activitiesArr.getJSONObject(i).getInt("activity_id"))
                        .count();
                // A count of zero means the activity is new; a matching row is left as it is, so a
                // changed description is not written.
                if(count == 0) {
                    ActivityModel modelObj = new ActivityModel();
                    modelObj.remote_activity_id = activitiesArr.getJSONObject(i).getString("activity_id");
                    modelObj.activity_description = activitiesArr.getJSONObject(i).getString("activity_description");
                    modelObj.save();
                }
                } catch (JSONException e) {
                    // skip this entry and continue with the rest
                }
            }
        } catch (JSONException e) {

        }
        return existing_id;
    }

    @Override
    public void insert(JSONObject jsonObject, String[] weeks, int year) {

    }
}
