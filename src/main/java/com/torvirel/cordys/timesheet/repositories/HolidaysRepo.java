/*
 * Copies holidays from a JSON payload into the local holiday table, treating location, description
 * and date together as a holiday's identity so a repeated payload adds nothing, and reports how
 * many rows are stored.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;
import android.util.Log;

import com.activeandroid.query.Select;
import com.torvirel.cordys.timesheet.data.models.HolidayModel;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HolidaysRepo implements Queries<HolidayModel> {

    private final Context context;

    @Inject
    public HolidaysRepo(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<HolidayModel> all() {
        return null;
    }

    @Override
    public long insert(JSONObject JSONdataObj) {
        long existing_id = 0;
        try {
            // A missing "holiday" array, or a missing key in any entry, throws JSONException to
            // the outer catch, which stops the loop; entries saved before that one stay saved.
            JSONArray holidayArr = JSONdataObj.getJSONArray("holiday");
            for (int i = 0; i < holidayArr.length(); i++) {
                // All three conditions must match, so the same date and description at another
                // location counts as a new holiday.
                int count = new Select()
                        .from(HolidayModel.class)
                        .where("location = ?", holidayArr.getJSONObject(i).getString("location"))
                        .where("lhm_description = ?", holidayArr.getJSONObject(i).getString("lhm_description"))
                        .where("lhm_date = ?", holidayArr.getJSONObject(i).getString("lhm_date"))
                        .count();

                if (count == 0) {
                    HolidayModel modelObj = new HolidayModel();
                    modelObj.location = holidayArr.getJSONObject(i).getString("location");
                    modelObj.lhm_description = holidayArr.getJSONObject(i).getString("lhm_description");
                    modelObj.lhm_date = holidayArr.getJSONObject(i).getString("lhm_date");
                    modelObj.save();
                } else {
                    Log.i("Holiday already exist", "Yes");
                }
            }
        } catch (JSONException e) {

        }
        // Stays 0 whether rows were added or not; count() reports the table size instead.
        return existing_id;
    }

    /**
     * Counts every holiday row in the table, across all locations.
     */
    public int count() {
        return new Select().from(HolidayModel.class).count();
    }

    @Override
    public void insert(JSONObject jsonObject, String[] weeks, int year) {

    }
}
