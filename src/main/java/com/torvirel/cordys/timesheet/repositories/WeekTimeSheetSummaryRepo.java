/*
 * Stores weekly timesheet summaries in the ActiveAndroid table for PRMTimeSheetSummaryModel and
 * reads their status back. insert(JSONObject) upserts one summary, keyed by remote id and week
 * number, and marks it submitted. getStatusByWeek runs a raw SQLite query against the same table,
 * whose name is resolved once per repo instance.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.activeandroid.Cache;
import com.activeandroid.query.Select;
import com.torvirel.cordys.timesheet.data.models.PRMTimeSheetSummaryModel;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekTimeSheetSummaryRepo implements Queries<PRMTimeSheetSummaryModel> {
    private final Context context;
    /**
     * Resolved from ActiveAndroid's table info when the repo is constructed, so ActiveAndroid must
     * already be initialised by then; getStatusByWeek queries the table by this name.
     */
    String tableName = Cache.getTableInfo(PRMTimeSheetSummaryModel.class).getTableName();

    @Inject
    public WeekTimeSheetSummaryRepo(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<PRMTimeSheetSummaryModel> all() {
        // Returns null rather than an empty list, so a caller has to null-check the result.
        return null;
    }

    @Override
    public long insert(JSONObject JSONdataObj) {
        PRMTimeSheetSummaryModel modelObj=null;
        try {
            // Counts rows with this tss_id and weekno; zero means a fresh model, otherwise the
            // existing row is loaded and overwritten, so each id and week pair keeps a single row.
            int count = new Select().from(PRMTimeSheetSummaryModel.class).where("remote_tss_id = ?",JSONdataObj.getString("tss_id")).where("week_no = ?",JSONdataObj.getString("weekno")).count();
            if(count == 0) {
                modelObj = new PRMTimeSheetSummaryModel();
            }else{
                modelObj = new Select().from(PRMTimeSheetSummaryModel.class).where("remote_tss_id = ?",JSONdataObj.getInt("tss_id")).where("week_no = ?",JSONdataObj.getString("weekno")).executeSingle();
            }
            modelObj.remote_tss_id = JSONdataObj.getInt("tss_id");
            modelObj.total_hrs = Integer.parseInt(JSONdataObj.getString("total_hrs"));
            modelObj.year = Integer.parseInt(JSONdataObj.getString("year"));
            modelObj.week_no = Integer.parseInt(JSONdataObj.getString("weekno"));
            modelObj.submitted_date = JSONdataObj.getString("submited_date");
            modelObj.week_start = JSONdataObj.getString("day");
            modelObj.user_id = JSONdataObj.getString("user_id");
            // Set to "submitted" whatever the JSON holds.
            modelObj.status = "submitted";
            modelObj.save();
            Log.v("PRMTimeSheetSummary",String.valueOf(modelObj.getId()));
        } catch (JSONException jsonE) {
            jsonE.printStackTrace();
            // A missing or wrongly typed JSON key returns -1 without saving; a non-numeric
            // total_hrs, year or weekno throws NumberFormatException, which this handler does not
            // catch.
            return -1;
        }

        // Row id assigned by save(); an update keeps the id of the row that was loaded.
        return modelObj.getId();
    }

    @Override
    public void insert(JSONObject jsonObject, String[] weeks, int year) {

    }

    public String getStatusByWeek(int week, String user_id) {
        String status = "NotSubmitted";

        String[] projection = {"*"};
        String selection = "week_no = ? AND user_id = ?"; // Limited to the requested week and user
        String[] selectionArgs = {String.valueOf(week), user_id};
        String sortOrder = null;

        Cursor weekDetailCursor = Cache.openDatabase().query(this.tableName, projection, selection, selectionArgs, sortOrder, null, null);
        // dumpCursorToString moves the cursor back to where it started, so the loop below still
        // begins before the first row.
        Log.i("Cursor Object", DatabaseUtils.dumpCursorToString(weekDetailCursor));

        if(weekDetailCursor !=null) {
            // Each row overwrites status, so with several matches the last row read wins; with no
            // match the result stays "NotSubmitted".
            while (weekDetailCursor.moveToNext()) {
                status = weekDetailCursor.getString(weekDetailCursor.getColumnIndex("status"));
            }
        }
        weekDetailCursor.close();
        return status;
    }

}
