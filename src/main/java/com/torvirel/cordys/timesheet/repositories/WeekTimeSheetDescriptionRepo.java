/*
 * Stores per-day timesheet remarks locally and reads them back: insert upserts one remark keyed by
 * remote timesheet id, day, year and week, getRemarksByTSId groups a timesheet's remarks into a
 * JSON object keyed by day, and deleteRemarksByWeek clears a whole week. The read goes through raw
 * SQLite on the table name resolved from the model class, while the writes use ActiveAndroid
 * queries.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Cache;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.torvirel.cordys.timesheet.data.models.PRMTimeSheetDescriptionModel;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekTimeSheetDescriptionRepo implements Queries<PRMTimeSheetDescriptionModel> {

    /**
     * Table name looked up once per instance from ActiveAndroid's model registry and used by the
     * raw query in getRemarksByTSId.
     */
    String tableName = Cache.getTableInfo(PRMTimeSheetDescriptionModel.class).getTableName();

    private final Context context;

    @Inject
    public WeekTimeSheetDescriptionRepo(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<PRMTimeSheetDescriptionModel> all() {
        return null;
    }

    @Override
    public long insert(JSONObject JSONdataObj) {
        PRMTimeSheetDescriptionModel modelObj = null;
        try {
            // The four-part key decides between creating a row and updating the existing one, so
            // sending the same remark again overwrites its description instead of adding a row.
            int count = new Select()
                    .from(PRMTimeSheetDescriptionModel.class)
                    .where("remote_ts_id = ?", JSONdataObj.getInt("ts_id"))
                    .where("day = ?", JSONdataObj.getString("day"))
                    .where("year = ?", JSONdataObj.getString("year"))
                    .where("week_no = ?", JSONdataObj.getString("week_no"))
                    .count();

            if (count == 0) modelObj = new PRMTimeSheetDescriptionModel();
            else {
                modelObj = (PRMTimeSheetDescriptionModel) new Select()
                        .from(PRMTimeSheetDescriptionModel.class)
                        .where("remote_ts_id = ?", JSONdataObj.getInt("ts_id"))
                        .where("day = ?", JSONdataObj.getString("day"))
                        .where("year = ?", JSONdataObj.getString("year"))
                        .where("week_no = ?", JSONdataObj.getString("week_no"))
                        .executeSingle();
            }

            // Every field is written on both paths, so an update replaces each stored value with
            // the payload's.
            modelObj.remote_ts_id = JSONdataObj.getInt("ts_id");
            modelObj.remarks_id = JSONdataObj.getString("remarks_id");
            modelObj.day = JSONdataObj.getString("day");
            modelObj.description = JSONdataObj.getString("desc");
            modelObj.week_no = JSONdataObj.getInt("week_no");
            modelObj.year = JSONdataObj.getInt("year");
            modelObj.save();

        } catch (JSONException jsonE) {
            jsonE.printStackTrace();
            return -1;
        }
        // Row id of the inserted or updated row; -1 means a key was missing or not numeric, and
        // nothing was saved.
        return modelObj.getId();
    }

    @Override
    public void insert(JSONObject jsonObject, String[] weeks, int year) {

    }


    public JSONObject getRemarksByTSId(String ts_id){
        JSONObject data = new JSONObject();
        JSONObject subData;

        String[] tableColumns = {"*"};
        String whereClause = "remote_ts_id = ?";
        String[] whereArgs = {ts_id};
        String groupBy = null;

        SQLiteDatabase database = Cache.openDatabase();
        // Selects all columns of the rows for the given remote timesheet id; grouping, having and
        // ordering are left unset.
        Cursor qCursor = database.query(tableName, tableColumns, whereClause, whereArgs, groupBy, null, null);
        if (qCursor != null) {
            while (qCursor.moveToNext()) {
                try {
                    subData = new JSONObject();
                    subData.put("desc", qCursor.getString(qCursor.getColumnIndex("description")));
                    subData.put("remarks_id", qCursor.getString(qCursor.getColumnIndex("remarks_id")));
                    // Keyed by the day column, so rows for days d1 and d2 give
                    // {d1:{desc,remarks_id}, d2:{desc,remarks_id}}; rows sharing a day overwrite
                    // earlier ones, and the last one read wins.
                    data.put(qCursor.getString(qCursor.getColumnIndex("day")), subData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        qCursor.close();

        // An id with no remarks yields an empty JSON object rather than null.
        return data;
    }

    /**
     * Removes every remark for that week and year, across all timesheet ids.
     */
    public void deleteRemarksByWeek(int week, int year){
        new Delete().from(PRMTimeSheetDescriptionModel.class)
                .where("week_no = ?", week)
                .where("year = ?", year)
                .execute();
    }
}
