/*
 * insert stores a user row built from a JSON payload, skipping it when a row with the same
 * user_name already exists, while getLocation reads one row from the location table by its
 * location value.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;
import android.util.Log;

import com.activeandroid.query.Select;
import com.torvirel.cordys.timesheet.data.models.LocationModel;
import com.torvirel.cordys.timesheet.data.models.UserModel;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationRepo implements Queries<LocationModel> {

    private final Context context;

    @Inject
    public LocationRepo(Context context) {
        this.context = context;
    }


    @Override
    public ArrayList<LocationModel> all() {
        return null;
    }

    @Override
    public long insert(JSONObject JSONdataObj) {

        UserModel modelObj = new UserModel();
        long existing_id = 0;
        try {
            // Duplicates are judged by user_name only; a payload that differs in other fields
            // still counts as the same user, and the stored row is not updated.
            int count = new Select()
                    .from(UserModel.class)
                    .where("user_name = ?", JSONdataObj.getString("user_name"))
                    .count();


            // Every key below must be present, and they use the dept_ and rep_ names rather than
            // the department_ names read by AppUserRepo; a missing one throws before save, leaving
            // nothing written.
            if (count == 0) {
                modelObj.user_name = JSONdataObj.getString("user_name");
                modelObj.user_email = JSONdataObj.getString("user_email");
                modelObj.user_location = JSONdataObj.getString("user_location");
                modelObj.user_role = JSONdataObj.getString("user_role");
                modelObj.user_sector = JSONdataObj.getString("user_sector");
                modelObj.department_id = JSONdataObj.getString("dept_id");
                modelObj.department_name = JSONdataObj.getString("dept_name");
                modelObj.department_hod_name = JSONdataObj.getString("dept_hod_name");
                modelObj.reporting_mngr_id = JSONdataObj.getString("rep_mgnr_token");
                modelObj.reporting_mngr_name = JSONdataObj.getString("rep_manager");
                modelObj.band = JSONdataObj.getString("band");
                modelObj.save();
                Log.d("User id", String.valueOf(modelObj.getId()));
            } else {
                Log.i("User already exist", "Yes");
            }

        } catch (JSONException jsonE) {
            Log.e("LocationRepo", "User payload missing a key", jsonE);
        }
        // Returns 0 on every path: a saved user, a duplicate, or a failed parse.
        return existing_id;
    }

    /**
     * Returns the first row whose location column equals the given value.
     */
    public LocationModel getLocation(String location){
        return (LocationModel) new Select()
                .from(LocationModel.class)
                .where("location = ?", location)
                .executeSingle();
    }

    @Override
    public void insert(JSONObject jsonObject, String[] weeks, int year) {

    }
}
