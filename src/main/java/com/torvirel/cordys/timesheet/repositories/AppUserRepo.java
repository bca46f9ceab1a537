/*
 * Saves one user record built from a flat JSON object into the local user table and returns its
 * row id; it appends without checking whether the user already exists.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;

import com.torvirel.cordys.timesheet.data.models.UserModel;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUserRepo implements Queries<UserModel> {

    private final Context context;

    @Inject
    public AppUserRepo(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<UserModel> all() {
        return null;
    }

    @Override
    public long insert(JSONObject JSONdataObj) {
        UserModel modelObj = new UserModel();
        // Every key read below is required: if any is missing, getString throws before save, so
        // nothing is written and -1 is returned.
        try {
            modelObj.user_name = JSONdataObj.getString("user_name");
            modelObj.user_email = JSONdataObj.getString("user_email");
            modelObj.user_location = JSONdataObj.getString("user_location");
            modelObj.user_role = JSONdataObj.getString("user_role");
            modelObj.user_sector = JSONdataObj.getString("user_sector");
            modelObj.department_id = JSONdataObj.getString("department_id");
            modelObj.department_name = JSONdataObj.getString("department_name");
            modelObj.department_hod_name = JSONdataObj.getString("department_hod_name");
            modelObj.reporting_mngr_id = JSONdataObj.getString("reporting_mngr_id");
            modelObj.save();
        } catch (JSONException e) {
            return -1;
        }
        // The id ActiveAndroid assigned during save, reached only when every key was present and
        // save ran.
        return modelObj.getId();
    }

    @Override
    public void insert(JSONObject jsonObject, String[] weeks, int year) {

    }
}
