/*
 * Keeps user rows in the local user table and clears local data: insert saves a user from JSON
 * once per user_name, getUser reads the first stored user row, and flushDataBase empties a fixed
 * set of the app's tables.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.activeandroid.Cache;
import com.activeandroid.query.Select;
import com.torvirel.cordys.timesheet.data.models.UserModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class UserRepo implements Queries<UserModel> {

    private final Context context;

    @Inject
    public UserRepo(Context context) {
        this.context = context;
    }


    @Override
    public ArrayList<UserModel> all() {
        return null;
    }

    @Override
    public long insert(JSONObject JSONdataObj) {

        UserModel modelObj = new UserModel();
        long existing_id = 0;

        // optString never throws, so a missing key yields a default string instead of an
        // exception, and both the duplicate check and the field copies below accept partial
        // payloads.
        int count = new Select()
                .from(UserModel.class)
                .where("user_name = ?", JSONdataObj.optString("user_name"))
                .count();


        // Unlike AppUserRepo, this path also stores user_id and password, and it reads the same
        // dept_ and rep_ key names as LocationRepo.
        if (count == 0) {
            modelObj.user_id = JSONdataObj.optString("user_id");
            modelObj.password = JSONdataObj.optString("password");
            modelObj.user_name = JSONdataObj.optString("user_name");
            modelObj.user_email = JSONdataObj.optString("user_email");
            modelObj.user_location = JSONdataObj.optString("user_location");
            modelObj.user_role = JSONdataObj.optString("user_role");
            modelObj.user_sector = JSONdataObj.optString("user_sector");
            modelObj.department_id = JSONdataObj.optString("dept_id");
            modelObj.department_name = JSONdataObj.optString("dept_name");
            modelObj.department_hod_name = JSONdataObj.optString("dept_hod_name");
            modelObj.reporting_mngr_id = JSONdataObj.optString("rep_mgnr_token");
            modelObj.reporting_mngr_name = JSONdataObj.optString("rep_manager");
            modelObj.band = JSONdataObj.optString("band");
            modelObj.save();
        } else {
            Log.i("User already exist", "Yes");
        }
        // Stays 0 whether the user was saved or already present.
        return existing_id;
    }

    @Override
    public void insert(JSONObject jsonObject, String[] weeks, int year) {

    }

    /**
     * Reads the first row of the user table with no filter, so when several users are stored the
     * result depends on the database's row order.
     */
    public UserModel getUser(){
        return (UserModel) new Select()
                .from(UserModel.class)
                .executeSingle();
    }

    /**
     * Deletes the rows but keeps the tables, working through each listed table in turn; a null
     * where clause removes every row.
     */
    public void flushDataBase(){
        List<String> tables = new ArrayList<>();
        tables.add("activities");
        tables.add("app_user");
        tables.add("prm_time_sheet_description");
        tables.add("prm_time_sheet");
        tables.add("prm_time_sheet_summary");
        tables.add("user");

        for (String tableName: tables) {
            // The database handle is fetched again from ActiveAndroid's cache on every iteration.
            SQLiteDatabase database = Cache.openDatabase();
            database.delete(tableName, null, null);
        }
    }
}
