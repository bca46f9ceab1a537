/*
 * Keeps a local table of weekly timesheet rows in step with JSON from the server, and reads that
 * table back as sums, lists and JSON objects. Each row holds one project, gateway and activity,
 * with hours for each of the seven days. The insert variants and update walk the "timesheet" array
 * of a JSON object, while patch walks a bare array; each saves PRMTimeSheetModel rows through
 * ActiveAndroid and passes non-empty remarks to WeekTimeSheetDescriptionRepo. Rows are matched to
 * server records by remote_ts_id, and the week-list insert clears the given weeks before it
 * inserts or updates. Reads mostly run raw queries on the database from Cache.openDatabase(),
 * filtered by year, week and token_no, and some of them join the activities and remarks tables.
 */
package com.torvirel.cordys.timesheet.repositories;

import android.content.Context;
import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.torvirel.cordys.timesheet.api.entities.request.reqSubmitWeekTimeSheet;
import com.torvirel.cordys.timesheet.data.models.PRMTimeSheetModel;
import com.torvirel.utilities.PdConnectCalendar;
import com.torvirel.utilities.PdConnectTime;
import com.torvirel.utilities.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Queries for PRMTimeSheetModel; the methods marked as overrides are all and the two
 * insert forms, and every other method is specific to this repository.
 */
public class WeekTimeSheetRepo implements Queries<PRMTimeSheetModel>
{
    /**
     * Kept only to build WeekTimeSheetDescriptionRepo instances, which take a Context.
     */
    private final Context context;
    /**
     * Scratch model shared by insert, insert_ and patch; it holds whichever row was built or found
     * last, so it carries no meaning between calls. update declares a local of the same name
     * instead.
     */
    private PRMTimeSheetModel prmTimeSheetModel;
    /**
     * Resolved from ActiveAndroid's table mapping of PRMTimeSheetModel, so the raw queries and
     * joins below use the same table as the Select and Delete calls; the joins alias it as prmts.
     */
    String tableName = Cache.getTableInfo(PRMTimeSheetModel.class).getTableName();

    /**
     * getActivitiesWithDaysByProjectAndWeek lowercases each entry to find a summed day column and
     * also uses it as a key into PdConnectTime.DAYS_F1, so the entries must match the monday to
     * sunday columns apart from case.
     */
    String[] DAYS;

    @Inject
    public WeekTimeSheetRepo( Context context)
    {
        this.context = context;
        // Filled once per instance from PdConnectTime.
        DAYS = PdConnectTime.getDAYS();
    }

    /**
     * Loads every stored row, across all weeks, years and users, as models in no guaranteed order.
     */
    @Override
    public List<PRMTimeSheetModel> all()
    {
        List<PRMTimeSheetModel> prmTimeSheetModels = new Select().from( PRMTimeSheetModel.class ).execute();

        return prmTimeSheetModels;
    }

    /**
     * Writes nothing and returns 0; the week-aware overload and insert_ carry the import logic.
     */
    @Override
    public long insert(JSONObject JSONdataObj)
    {
        return 0;
    }


    /**
     * Replaces the listed weeks of one year with a server response. Each week is first cleared of
     * rows and remarks; then each entry is inserted if its ts_id is not stored yet, or passed to
     * update if it is. A JSONException ends the walk and keeps the rows saved so far. A week
     * string that is not an integer throws NumberFormatException out of the method before anything
     * is deleted for that week.
     */
    @Override
    public void insert(JSONObject JSONdataObj,String[] week,int year)
    {
        try
        {
            // Without a "timesheet" key nothing is deleted, so the stored weeks stay as they were
            // rather than becoming empty.
            if ( JSONdataObj.has( "timesheet" ) )
            {

                WeekTimeSheetDescriptionRepo remarksRepo = new WeekTimeSheetDescriptionRepo(context);
                // The deletes come first so that rows and remarks missing from the response
                // disappear. For week {"12","13"}, weeks 12 and 13 of the given year lose their
                // rows for every user before any entry is read.
                for (String wk:week)
                {
                    //delete timesheet by week before insert
                    deleteTimesheetByWeek( Integer.parseInt( wk ), year );
                    //delete remarks by week before insert
                    remarksRepo.deleteRemarksByWeek(Integer.parseInt( wk ),year);


                }




                // Entries need not belong to the weeks just cleared; an entry for another week is
                // inserted or updated in the same pass.
                JSONArray week_projects = JSONdataObj.getJSONArray( "timesheet" );

                for ( int i = 0; i < week_projects.length(); i++ )
                {


                    // The listed weeks were just emptied, so a match here is a row outside them or
                    // one saved earlier in this same loop with the same ts_id.
                    int count = new Select().from( PRMTimeSheetModel.class ).where( "remote_ts_id = ?", week_projects.getJSONObject( i ).getString( "ts_id" ) ).count();

                    if ( count == 0 )
                        {
                        // Required keys use getString and throw JSONException when absent, which
                        // ends the whole import; optional keys fall back through optString.
                        prmTimeSheetModel = new PRMTimeSheetModel();
                        prmTimeSheetModel.project_code = week_projects.getJSONObject( i ).getString( "project_code" );
                        prmTimeSheetModel.gateway = week_projects.getJSONObject( i ).getString( "gateway" );
                        prmTimeSheetModel.ts_fd_sub_activity = week_projects.getJSONObject( i ).optString( "ts_fd_sub_activity");
                        // A missing activity_id is stored as an empty string, so the joins on
                        // remote_activity_id find no activity for the row.
                        if ( week_projects.getJSONObject( i ).has( "activity_id" ) )
                            prmTimeSheetModel.remote_activity_id = week_projects.getJSONObject( i ).getString( "activity_id" );
                        else
                            prmTimeSheetModel.remote_activity_id = "";

                        prmTimeSheetModel.fd_wbs_activity = week_projects.getJSONObject( i ).optString( "wbs_activity", "" );
                        prmTimeSheetModel.ats_re_sys_code = week_projects.getJSONObject( i ).optString( "ts_re_system", "" );
                        prmTimeSheetModel.ats_re_dvp_code = week_projects.getJSONObject( i ).optString( "ts_re_test_dvp", "" );
                        prmTimeSheetModel.ts_activity_type = week_projects.getJSONObject( i ).getString( "ts_activitytype" );
                        prmTimeSheetModel.token_no = week_projects.getJSONObject( i ).getString( "user_id" );
                        // weekno may arrive as a JSON number or a string; getString returns its
                        // text, which must parse as an int.
                        prmTimeSheetModel.week_no = Integer.parseInt( week_projects.getJSONObject( i ).getString( "weekno" ) );
                        // optString gives an empty string when year is absent, and parsing that
                        // throws NumberFormatException, which is outside the JSONException handler
                        // below.
                        prmTimeSheetModel.year = Integer.parseInt( week_projects.getJSONObject( i ).optString( "year" ) );

                        prmTimeSheetModel.status = week_projects.getJSONObject( i ).getString( "status" );
                        prmTimeSheetModel.remote_ts_id = Integer.parseInt( week_projects.getJSONObject( i ).getString( "ts_id" ) );

                        // Each day's hours are read as text from the nested days object and
                        // parsed, so "7.5" becomes 7.5; a missing day key throws JSONException.
                        prmTimeSheetModel.monday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "monday" ) );
                        prmTimeSheetModel.tuesday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "tuesday" ) );
                        prmTimeSheetModel.wednesday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "wednesday" ) );
                        prmTimeSheetModel.thursday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "thursday" ) );
                        prmTimeSheetModel.friday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "friday" ) );
                        prmTimeSheetModel.saturday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "saturday" ) );
                        prmTimeSheetModel.sunday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "sunday" ) );

                        // The row is saved before its remarks, so it stays stored even if reading
                        // a remark fails afterwards.
                        prmTimeSheetModel.save();

                        // Read with getJSONArray, so an entry without "remarks" throws after its
                        // row is saved and stops the rest of the import.
                        JSONArray remarks = week_projects.getJSONObject( i ).getJSONArray( "remarks" );

                        for ( int iR = 0; iR < remarks.length(); iR++ )
                        {

                            WeekTimeSheetDescriptionRepo remarkRepo = new WeekTimeSheetDescriptionRepo( context );
                            JSONObject remarks_entry = new JSONObject();

                            // Remarks whose desc is empty or exactly "N/A" are skipped; the
                            // comparison is case-sensitive, so "n/a" is kept.
                            if ( ! remarks.getJSONObject( iR ).getString( "desc" ).equals( "" ) && ! remarks.getJSONObject( iR ).getString( "desc" ).equals( "N/A" ) )
                            {

                                // The remark is reshaped for WeekTimeSheetDescriptionRepo.insert
                                // and tagged with the parent's ts_id as an int. Its year and
                                // week_no are taken from the parent entry, not from the remark.
                                remarks_entry.put( "remarks_id", remarks.getJSONObject( iR ).getString( "remarks_id" ) );
                                remarks_entry.put( "day", remarks.getJSONObject( iR ).getString( "day" ) );
                                remarks_entry.put( "desc", remarks.getJSONObject( iR ).getString( "desc" ) );
                                remarks_entry.put( "ts_id", Integer.parseInt( week_projects.getJSONObject( i ).getString( "ts_id" ) ) );
                                remarks_entry.put( "year", week_projects.getJSONObject( i ).optString( "year" ) );
                                remarks_entry.put( "week_no", week_projects.getJSONObject( i ).getString( "weekno" ) );

                                remarkRepo.insert( remarks_entry );
                            }


                        }

                    }
                         else {
                             // A known ts_id is wrapped as {"timesheet":[entry]} so update can
                             // reuse its parsing. update reads remarks from "remarks_desc", so a
                             // "remarks" array on this entry is not stored here.
                             JSONObject timesheet = new JSONObject();
                             JSONArray jsonArray = new JSONArray();
                             jsonArray.put(week_projects.getJSONObject( i ));
                            timesheet.put("timesheet",jsonArray);
                            update(timesheet);

                        }
                 }
            }
        } catch ( JSONException e )
        {
            // Only logged; the method returns normally, with the weeks already cleared and only
            // part of the entries saved.
            e.printStackTrace();
        }

    }

    /**
     * Counts the rows of every user for one week number and year.
     */
    public int getCountByWeekandYear(int week_no,int year)
    {
        return new Select().from( PRMTimeSheetModel.class ).where( "week_no = ?", week_no ).where( "year = ?",year ).count();
    }

    /**
     * Counts the rows of a week number in any year and for any user.
     */
    public int getCountByWeek(int week_no)
    {
        return new Select().from( PRMTimeSheetModel.class ).where( "week_no = ?", week_no ).count();
    }

    /**
     * Applies the server's reply to a save. Each element names a local row by project, gateway,
     * activity, week, year and user, and that row gets the server ts_id and status "SAVED".
     * Remarks in an element replace the stored remarks of that week and year. JSONException stops
     * the walk and is logged; a completed call returns 0.
     */
    public long patch(JSONArray jsonArray)
    {

        try
        {
            // Holds "week-year" keys already cleared in this call. For elements of weeks "12",
            // "12" and "13" in one year, week 12 is cleared once, before the first element's
            // remarks, so the second element's remarks are added to the first one's; week 13 is
            // cleared once.
            Set<String> clearedWeeks = new HashSet<>();

            for ( int i = 0; i < jsonArray.length(); i++ )
            {
                String project_code = jsonArray.getJSONObject( i ).getString( "project_code" );
                String gateway = jsonArray.getJSONObject( i ).getString( "gateway" );
                // activity_id, weekno, year, ts_id and user_id are all required; a missing one
                // throws and ends the patch at that element.
                String activity_id = jsonArray.getJSONObject( i ).getString( "activity_id" );
                String week_no = jsonArray.getJSONObject( i ).getString( "weekno" );
                String year = jsonArray.getJSONObject( i ).getString( "year" );
                String r_ts_id = jsonArray.getJSONObject( i ).getString( "ts_id" );
                String token_no = jsonArray.getJSONObject( i ).getString( "user_id" );

                // executeSingle returns one matching row, or null when none matches.
                prmTimeSheetModel = new Select().from( PRMTimeSheetModel.class )
                        .where( "project_code = ?", project_code )
                        .where( "gateway = ?", gateway )
                        .where( "remote_activity_id = ?", activity_id )
                        .where( "week_no = ?", week_no )
                        .where( "year = ?", year )
                        .where( "token_no = ?", token_no )
                        .executeSingle();

                // With no matching row the status change is skipped, but the element's remarks
                // below are still stored under the server ts_id.
                if ( prmTimeSheetModel != null )
                {
                    // Linking the row to the server ts_id lets later imports, deletes and remark
                    // joins find it by remote_ts_id.
                    prmTimeSheetModel.remote_ts_id = Integer.parseInt( r_ts_id );
                    prmTimeSheetModel.status = "SAVED";
                    prmTimeSheetModel.save();
                }

                // Remarks are optional here; an element without them leaves the stored remarks of
                // its week untouched.
                if ( jsonArray.getJSONObject( i ).has( "remarks" ) )
                {

                    JSONArray remarks = jsonArray.getJSONObject( i ).getJSONArray( "remarks" );
                    WeekTimeSheetDescriptionRepo remarkRepo = new WeekTimeSheetDescriptionRepo( context );
                    // Remarks are cleared by week and year, not by ts_id, once per week and year
                    // in this call, before the first of its remarks are inserted.
                    if ( clearedWeeks.add( week_no + "-" + year ) )
                    {
                        remarkRepo.deleteRemarksByWeek( Integer.parseInt( week_no ), Integer.parseInt( year ) );
                    }
                    for ( int iR = 0; iR < remarks.length(); iR++ )
                    {
                        if ( ! remarks.getJSONObject( iR ).getString( "desc" ).equals( "" ) && ! remarks.getJSONObject( iR ).getString( "desc" ).equals( "N/A" ) )
                        {
                            JSONObject remarks_entry = new JSONObject();
                            remarks_entry.put( "remarks_id", remarks.getJSONObject( iR ).getString( "remarks_id" ) );
                            remarks_entry.put( "day", remarks.getJSONObject( iR ).getString( "day" ) );
                            remarks_entry.put( "desc", remarks.getJSONObject( iR ).getString( "desc" ) );
                            // The ts_id comes from the reply, not from the local row, so these
                            // remarks join to a row only if one was found and updated above.
                            remarks_entry.put( "ts_id", Integer.parseInt( r_ts_id ) );
                            remarks_entry.put( "year", jsonArray.getJSONObject( i ).getString( "year" ) );
                            remarks_entry.put( "week_no", jsonArray.getJSONObject( i ).getString( "weekno" ) );

                            remarkRepo.insert( remarks_entry );
                        }
                    }

                }
            }

        } catch ( JSONException e )
        {
            // Only logged; elements before the failing one stay applied.
            e.printStackTrace();
        }


        return 0;
    }

    /**
     * Adds only entries whose ts_id is not stored yet and ignores the rest, without clearing any
     * week first. Compared with the week-list insert, activity_id is required, weekno goes through
     * getInt, status defaults to "SAVED" and remarks are optional. It returns 0 whether or not
     * anything was saved.
     */
    public long insert_(JSONObject JSONdataObj)
    {


        try
        {
            JSONArray week_projects = JSONdataObj.getJSONArray( "timesheet" );
            for ( int i = 0; i < week_projects.length(); i++ )
            {

                // A known ts_id is skipped outright, so that row keeps its stored hours and
                // status.
                int count = new Select().from( PRMTimeSheetModel.class ).where( "remote_ts_id = ?", week_projects.getJSONObject( i ).getString( "ts_id" ) ).count();

                if ( count == 0 )
                {
                    prmTimeSheetModel = new PRMTimeSheetModel();
                    prmTimeSheetModel.remote_ts_id = Integer.parseInt( week_projects.getJSONObject( i ).getString( "ts_id" ) );
                    prmTimeSheetModel.project_code = week_projects.getJSONObject( i ).getString( "project_code" );
                    prmTimeSheetModel.gateway = week_projects.getJSONObject( i ).getString( "gateway" );
                    prmTimeSheetModel.ts_fd_sub_activity = week_projects.getJSONObject( i ).optString( "ts_fd_sub_activity");
                    prmTimeSheetModel.remote_activity_id = week_projects.getJSONObject( i ).getString( "activity_id" );
                    prmTimeSheetModel.token_no = week_projects.getJSONObject( i ).getString( "user_id" );
                    // getInt accepts a JSON number or a numeric string such as "12"; any other
                    // value throws JSONException.
                    prmTimeSheetModel.week_no = week_projects.getJSONObject( i ).getInt( "weekno" );
                    prmTimeSheetModel.year = Integer.parseInt( week_projects.getJSONObject( i ).optString( "year" ) );

                    prmTimeSheetModel.status = week_projects.getJSONObject( i ).optString( "status", "SAVED" );

                    prmTimeSheetModel.fd_wbs_activity = week_projects.getJSONObject( i ).optString( "wbs_activity", "" );
                    prmTimeSheetModel.ats_re_sys_code = week_projects.getJSONObject( i ).optString( "ts_re_system", "" );
                    prmTimeSheetModel.ats_re_dvp_code = week_projects.getJSONObject( i ).optString( "ts_re_test_dvp", "" );
                    prmTimeSheetModel.ts_activity_type = week_projects.getJSONObject( i ).getString( "ts_activitytype" );

                    prmTimeSheetModel.monday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "monday" ) );
                    prmTimeSheetModel.tuesday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "tuesday" ) );
                    prmTimeSheetModel.wednesday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "wednesday" ) );
                    prmTimeSheetModel.thursday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "thursday" ) );
                    prmTimeSheetModel.friday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "friday" ) );
                    prmTimeSheetModel.saturday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "saturday" ) );
                    prmTimeSheetModel.sunday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "sunday" ) );

                    prmTimeSheetModel.save();

                    // An entry without remarks is saved without any remark rows.
                    if ( week_projects.getJSONObject( i ).has( "remarks" ) )
                    {

                        JSONArray remarks = week_projects.getJSONObject( i ).getJSONArray( "remarks" );

                        for ( int iR = 0; iR < remarks.length(); iR++ )
                        {

                            WeekTimeSheetDescriptionRepo remarkRepo = new WeekTimeSheetDescriptionRepo( context );
                            JSONObject remarks_entry = new JSONObject();
                            if ( ! remarks.getJSONObject( iR ).getString( "desc" ).equals( "" ) && ! remarks.getJSONObject( iR ).getString( "desc" ).equals( "N/A" ) )
                            {
                                remarks_entry.put( "remarks_id", remarks.getJSONObject( iR ).getString( "remarks_id" ) );
                                remarks_entry.put( "day", remarks.getJSONObject( iR ).getString( "day" ) );
                                remarks_entry.put( "desc", remarks.getJSONObject( iR ).getString( "desc" ) );
                                remarks_entry.put( "ts_id", Integer.parseInt( week_projects.getJSONObject( i ).getString( "ts_id" ) ) );
                                remarks_entry.put( "year", week_projects.getJSONObject( i ).optString( "year" ) );
                                remarks_entry.put( "week_no", week_projects.getJSONObject( i ).getString( "weekno" ) );

                                remarkRepo.insert( remarks_entry );
                            }


                        }

                    }


                }


            }
        } catch ( JSONException e )
        {
            // Only logged; entries saved before the failure stay stored.
            e.printStackTrace();
        }

        return 0;
    }


    /**
     * Returns the rows of one week number across every year and user, as models.
     */
    public List<PRMTimeSheetModel> getWeekTimeSheetByWeek_(int week_no)
    {
        List<PRMTimeSheetModel> prmTimeSheetModels = new Select().from( PRMTimeSheetModel.class ).where( "week_no = ?", week_no ).execute();
        return prmTimeSheetModels;
    }


    /**
     * Lists one user's rows of a week with the hours of a single day, each as JSON that includes
     * the activity description from the activities table. day is used both as a column name and as
     * a JSON key, so for day "friday" each object holds "friday" with that row's friday hours,
     * next to the project, gateway, activity, type and sub-activity.
     */
    public JSONArray getWeekTimeSheetByWeekAndDay(int year, int week_no, String day, String user_id)
    {
        JSONArray timesheets = new JSONArray();
        // LEFT OUTER JOIN keeps rows whose activity is not in the activities table. Their
        // description comes back null, and org.json's put drops a key set to null, so such an
        // object has no "activity".
        String tableNames = tableName + " as prmts LEFT OUTER JOIN activities as act ON prmts.remote_activity_id = act.remote_activity_id";
        String[] tableColumns = {"*"};
        String whereClause = "year = ? and week_no = ? and token_no = ?";
        String[] whereArgs = {String.valueOf( year ), String.valueOf( week_no ), user_id};
        // The three values are bound to the placeholders in order: year, week, then user.
        Cursor qCursor = Cache.openDatabase().query( tableNames, tableColumns, whereClause, whereArgs, null, null, null );
        if ( qCursor != null )
        {
            // The cursor starts before the first row, so each moveToNext reads one row; when
            // nothing matches, an empty array is returned.
            while ( qCursor.moveToNext() )
            {
                JSONObject timesheet = new JSONObject();

                try
                {
                    timesheet.put( "project_code", qCursor.getString( qCursor.getColumnIndex( "project_code" ) ) );
                    timesheet.put( "gateway", qCursor.getString( qCursor.getColumnIndex( "gateway" ) ) );
                    timesheet.put( "activity", qCursor.getString( qCursor.getColumnIndex( "activity_description" ) ) );
                    timesheet.put( day, qCursor.getDouble( qCursor.getColumnIndex( day ) ) );
                    timesheet.put( "activity_type", qCursor.getString( qCursor.getColumnIndex( "ts_activity_type" ) ) );
                    timesheet.put( "ts_fd_sub_activity", qCursor.getString( qCursor.getColumnIndex( "ts_fd_sub_activity" ) ) );
                    timesheets.put( timesheet );
                } catch ( JSONException e )
                {
                    // A failure drops only the current row's object; the loop continues with the
                    // next row.
                    e.printStackTrace();
                }
            }
        }
        qCursor.close();
        return timesheets;

    }

    /**
     * Overwrites stored rows with server entries found by ts_id: every field and all seven day
     * hours are replaced and the row is saved, then non-empty remarks under "remarks_desc" are
     * added. JSONException reaches the caller instead of being logged, and true is returned once
     * all entries are processed. A row with each ts_id must already exist, which the week-list
     * insert checks by counting before it calls here.
     */
    public boolean update(JSONObject jsonObject) throws JSONException
    {

        JSONArray week_projects = jsonObject.getJSONArray( "timesheet" );

        for ( int i = 0; i < week_projects.length(); i++ )
        {
            PRMTimeSheetModel prmTimeSheetModel = new Select().from( PRMTimeSheetModel.class ).where( "remote_ts_id = ?", week_projects.getJSONObject( i ).getString( "ts_id" ) ).executeSingle();

            prmTimeSheetModel.project_code = week_projects.getJSONObject( i ).getString( "project_code" );
            prmTimeSheetModel.gateway = week_projects.getJSONObject( i ).getString( "gateway" );
            prmTimeSheetModel.remote_activity_id = week_projects.getJSONObject( i ).getString( "activity_id" );
            prmTimeSheetModel.ts_fd_sub_activity = week_projects.getJSONObject( i ).optString( "ts_fd_sub_activity");
            prmTimeSheetModel.token_no = week_projects.getJSONObject( i ).getString( "user_id" );
            // Accepts either key, and week_no wins when both are present:
            // {"week_no":"12","weekno":"13"} stores week 12.
            int weekno = 0;
            if(week_projects.getJSONObject( i ).has("week_no"))
                weekno = Integer.parseInt( week_projects.getJSONObject( i ).optString( "week_no" ) );
            else
                weekno = Integer.parseInt( week_projects.getJSONObject( i ).optString( "weekno" ) );

            prmTimeSheetModel.week_no = weekno;
            prmTimeSheetModel.status = week_projects.getJSONObject( i ).getString( "status" );
            prmTimeSheetModel.year = Integer.parseInt( week_projects.getJSONObject( i ).optString( "year" ) );

            prmTimeSheetModel.fd_wbs_activity = week_projects.getJSONObject( i ).optString( "wbs_activity", "" );
            prmTimeSheetModel.ats_re_sys_code = week_projects.getJSONObject( i ).optString( "ts_re_system", "" );
            prmTimeSheetModel.ats_re_dvp_code = week_projects.getJSONObject( i ).optString( "ts_re_test_dvp", "" );
            prmTimeSheetModel.ts_activity_type = week_projects.getJSONObject( i ).getString( "ts_activitytype" );


            prmTimeSheetModel.monday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "monday" ) );
            prmTimeSheetModel.tuesday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "tuesday" ) );
            prmTimeSheetModel.wednesday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "wednesday" ) );
            prmTimeSheetModel.thursday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "thursday" ) );
            prmTimeSheetModel.friday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "friday" ) );
            prmTimeSheetModel.saturday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "saturday" ) );
            prmTimeSheetModel.sunday = Double.parseDouble( week_projects.getJSONObject( i ).getJSONObject( "days" ).getString( "sunday" ) );

            prmTimeSheetModel.save();

            // Remarks are read from "remarks_desc" here, not from "remarks", and they are added
            // without deleting the row's earlier remarks.
            if ( week_projects.getJSONObject( i ).has( "remarks_desc" ) )
            {

                JSONArray remarks = week_projects.getJSONObject( i ).getJSONArray( "remarks_desc" );

                for ( int iR = 0; iR < remarks.length(); iR++ )
                {

                    WeekTimeSheetDescriptionRepo remarkRepo = new WeekTimeSheetDescriptionRepo( context );
                    JSONObject remarks_entry = new JSONObject();
                    if ( ! remarks.getJSONObject( iR ).getString( "desc" ).equals( "" ) && ! remarks.getJSONObject( iR ).getString( "desc" ).equals( "N/A" ) )
                    {
                        remarks_entry.put( "remarks_id", remarks.getJSONObject( iR ).getString( "remarks_id" ) );
                        remarks_entry.put( "day", remarks.getJSONObject( iR ).getString( "day" ) );
                        remarks_entry.put( "desc", remarks.getJSONObject( iR ).getString( "desc" ) );
                        remarks_entry.put( "ts_id", Integer.parseInt( week_projects.getJSONObject( i ).getString( "ts_id" ) ) );
                        remarks_entry.put( "year", week_projects.getJSONObject( i ).optString( "year" ) );
                        // The remark's week_no always comes from weekno, so a non-empty remark
                        // needs weekno even when the row's week came from week_no.
                        remarks_entry.put( "week_no", week_projects.getJSONObject( i ).getString( "weekno" ) );

                        remarkRepo.insert( remarks_entry );
                    }


                }

            }


        }

        return true;

    }


    /**
     * Sums one day's hours over a user's rows for a week; three rows with friday 4, 2.5 and 1.5
     * give 8.0, and no matching rows give 0. day is joined into the select list as a column name,
     * so it must name one of the day columns.
     */
    public double weekTotalByDays(int year, int week_no, String day, String user_id)
    {
        double total = 0;
        // Aliased so getColumnIndex("total") finds the value whichever day was asked for.
        String[] tableColumns = {day + " as total"};
        String whereClause = "year = ? and week_no = ? and token_no = ?";
        String[] whereArgs = {String.valueOf( year ), String.valueOf( week_no ), user_id};
        Cursor qCursor = Cache.openDatabase().query( tableName, tableColumns, whereClause, whereArgs, null, null, null );
        if ( qCursor != null )
        {
            while ( qCursor.moveToNext() )
            {
                total += qCursor.getDouble( qCursor.getColumnIndex( "total" ) );

            }
        }
        qCursor.close();

        return total;
    }


    /**
     * Groups all rows of a week and year, for every user, into one aggregate row whose total_hrs
     * is the seven-day sum across them. The other columns are bare columns in an aggregate, so
     * SQLite takes them from one row of the group. The result is {"week_timesheet":{...}}, or an
     * empty object when nothing matches.
     */
    public JSONObject getTimesheetByWeek(int week, int year, String user_id)
    {
        JSONObject week_timesheet = new JSONObject();
        String[] tableColumns = {"*,sum(monday+tuesday+wednesday+thursday+friday+saturday+sunday) as total_hrs"};
        String whereClause = "week_no = ? and year = ?";
        String groupBy = "week_no";
        String orderBy = "week_no DESC";

        String[] whereArgs = {String.valueOf( week ), String.valueOf( year )};
        Cursor qCursor = Cache.openDatabase().query( tableName, tableColumns, whereClause, whereArgs, groupBy, null, orderBy );
        if ( qCursor != null )
        {
            try
            {
                while ( qCursor.moveToNext() )
                {
                    JSONObject timesheet = new JSONObject();
                    timesheet.put( "project_code", qCursor.getString( qCursor.getColumnIndex( "project_code" ) ) );
                    timesheet.put( "gateway", qCursor.getString( qCursor.getColumnIndex( "gateway" ) ) );
                    // Read as an int; text that is not numeric, such as an empty activity id,
                    // comes back as 0.
                    timesheet.put( "activity_id", qCursor.getInt( qCursor.getColumnIndex( "remote_activity_id" ) ) );
                    timesheet.put( "status", qCursor.getString( qCursor.getColumnIndex( "status" ) ) );
                    timesheet.put( "total_hrs", qCursor.getDouble( qCursor.getColumnIndex( "total_hrs" ) ) );
                    // The same key is written for each row, but the where clause fixes week_no, so
                    // grouping by week_no leaves at most one row.
                    week_timesheet.put( "week_timesheet", timesheet );
                }
            } catch ( JSONException e )
            {
                e.printStackTrace();
            }

        }
        qCursor.close();

        return week_timesheet;

    }

    /**
     * Selects the listed columns plus the seven-day sum aliased as total, grouped by week_no, for
     * any year and user. Because week_no is fixed by the where clause, the list holds at most one
     * model, whose plain columns come from one row of the group.
     */
    public List<PRMTimeSheetModel> getTimesheetByWeek_(int week)
    {
        return new Select( "project_code," +
                "gateway," +
                "remote_activity_id," +
                "token_no," +
                "week_no," +
                "status," +
                "monday," +
                "tuesday," +
                "wednesday," +
                "thursday," +
                "friday," +
                "saturday," +
                "sunday," +
                "sum(monday+tuesday+wednesday+thursday+friday+saturday+sunday) as total" )

                .from( PRMTimeSheetModel.class )


                .where( "week_no = ?", week ).groupBy( "week_no" ).execute();

    }


    /**
     * Seven-day hours of one project in a user's week; rows of 40 and 2.5 hours give 42.5. The
     * aggregate returns one row even when nothing matches, and its NULL sum reads as 0, so the
     * result is 0 then.
     */
    public double getTotalTSHoursByProjectAndWeek(String project, int year, int week, String user_id)
    {
        double total = 0;
        String[] tableColumns = {"sum(monday+tuesday+wednesday+thursday+friday+saturday+sunday) as total"};
        String whereClause = "year = ? and week_no = ? and project_code = ? and token_no = ?";
        String[] whereArgs = {String.valueOf( year ), String.valueOf( week ), project, user_id};
        Cursor qCursor = Cache.openDatabase().query( tableName, tableColumns, whereClause, whereArgs, null, null, null );
        if ( qCursor != null )
        {
            while ( qCursor.moveToNext() )
            {
                total += qCursor.getDouble( qCursor.getColumnIndex( "total" ) );

            }
        }
        qCursor.close();

        return total;
    }

    /**
     * Grouping by project_code under a fixed project leaves at most one row, so the result is one
     * gateway that SQLite picks from the project's rows for that week in any year, or "" when
     * there are none.
     */
    public String getGatewaysByProjectAndWeek(String project, int week, String user_id)
    {
        String gateways = "";
        String[] tableColumns = {"project_code,gateway"};
        String whereClause = "week_no = ? and project_code = ? ";
        String[] whereArgs = {String.valueOf( week ), project};
        String groupBy = "project_code";
        Cursor qCursor = Cache.openDatabase().query( tableName, tableColumns, whereClause, whereArgs, groupBy, null, null );
        if ( qCursor != null )
        {
            while ( qCursor.moveToNext() )
            {
                gateways = qCursor.getString( qCursor.getColumnIndex( "gateway" ) );

            }
        }
        qCursor.close();

        return gateways;
    }

    /**
     * Lists each distinct gateway a user logged against a project in a week and year, in the order
     * SQLite returns the groups; the list is empty when there are none.
     * getActivitiesWithDaysByProjectAndWeek and getRemarksActivitiesWithDaysByProjectAndWeek loop
     * over this list.
     */
    public ArrayList<String> getGatewaysByProjectAndWeekandYearArray(String project, int year, int week, String user_id)
    {
        ArrayList<String> gateways = new ArrayList<>();
        String[] tableColumns = {"project_code,gateway"};
        String whereClause = "year = ? and week_no = ? and project_code = ? and token_no = ?";
        String[] whereArgs = {String.valueOf( year ), String.valueOf( week ), project, user_id};
        String groupBy = "gateway";
        Cursor qCursor = Cache.openDatabase().query( tableName, tableColumns, whereClause, whereArgs, groupBy, null, null );
        if ( qCursor != null )
        {
            while ( qCursor.moveToNext() )
            {
                gateways.add( qCursor.getString( qCursor.getColumnIndex( "gateway" ) ) );
            }
        }
        qCursor.close();

        return gateways;
    }

    /**
     * Same grouping as the gateway list, but by ts_fd_sub_activity, so each distinct sub-activity
     * appears once; a group of NULL sub-activities appears as a null element.
     */
    public ArrayList<String> getSubActivityByProjectAndWeekandYearArray(String project, int year, int week, String user_id)
    {
        ArrayList<String> gateways = new ArrayList<>();
        String[] tableColumns = {"project_code,ts_fd_sub_activity"};
        String whereClause = "year = ? and week_no = ? and project_code = ? and token_no = ?";
        String[] whereArgs = {String.valueOf( year ), String.valueOf( week ), project, user_id};
        String groupBy = "ts_fd_sub_activity";
        Cursor qCursor = Cache.openDatabase().query( tableName, tableColumns, whereClause, whereArgs, groupBy, null, null );
        if ( qCursor != null )
        {
            while ( qCursor.moveToNext() )
            {
                gateways.add( qCursor.getString( qCursor.getColumnIndex( "ts_fd_sub_activity" ) ) );
            }
        }
        qCursor.close();

        return gateways;
    }

    /**
     * Builds {"gateways_activities":{gateway:[{ts_id, activity, days, hours}]}} for one user's
     * project week. It runs one query per gateway from getGatewaysByProjectAndWeekandYearArray,
     * sums the rows per activity, and lists for each activity the days with non-zero hours and
     * their total. The outer key is added only after the loop, so a JSONException leaves the
     * returned object empty.
     */
    public JSONObject getActivitiesWithDaysByProjectAndWeek(String project, int year, int week, String user_id)
    {
        JSONObject activities_days = new JSONObject();
        JSONObject gateways = new JSONObject();
        try
        {

            for ( String gateway : getGatewaysByProjectAndWeekandYearArray( project,year, week, user_id ) )
            {

                String tableNames = tableName + " as prmts LEFT OUTER JOIN activities as act on prmts.remote_activity_id = act.remote_activity_id";
                // The day sums are aliased to the bare day names so the DAYS loop can find them by
                // lowercased name. remote_ts_id is a bare column, so when several rows share an
                // activity it comes from one of them.
                String[] tableColumns = {"act.activity_description,prmts.remote_activity_id,sum(prmts.monday) as monday,sum(prmts.tuesday) as tuesday,sum(prmts.wednesday) as wednesday,sum(prmts.thursday) as thursday,sum(prmts.friday) as friday,sum(prmts.saturday) as saturday,sum(prmts.sunday) as sunday,prmts.remote_ts_id"};
                String whereClause = "prmts.year = ? and prmts.week_no = ? and prmts.project_code = ? and prmts.gateway = ? and prmts.token_no = ?";
                String[] whereArgs = {String.valueOf( year ), String.valueOf( week ), project, gateway, user_id};
                // Rows of the same activity within a gateway are merged, and their hours are added
                // day by day.
                String group_by = "prmts.remote_activity_id";
                Cursor qCursor = Cache.openDatabase().query( tableNames, tableColumns, whereClause, whereArgs, group_by, null, null );
                if ( qCursor != null )
                {

                    JSONArray arr = new JSONArray();

                    while ( qCursor.moveToNext() )
                    {
                        JSONObject object = new JSONObject();

                        String days = "";
                        double hours = 0;

                        object.put( "ts_id", qCursor.getString( qCursor.getColumnIndex( "remote_ts_id" ) ) );

                        object.put( "activity", qCursor.getString( qCursor.getColumnIndex( "activity_description" ) ) );


                        for ( String day : DAYS )
                        {
                            // Only non-zero days count. If DAYS holds the seven day names and an
                            // activity's sums are monday 8, tuesday 0 and wednesday 4, then days
                            // gets the DAYS_F1 labels for monday and wednesday, each followed by
                            // two spaces, and hours is 12.0.
                            if ( qCursor.getDouble( qCursor.getColumnIndex( day.toLowerCase() ) ) != 0 )
                            {
                                days += "" + PdConnectTime.DAYS_F1.get( day ) + "  ";
                                hours += qCursor.getDouble( qCursor.getColumnIndex( day.toLowerCase() ) );
                            }


                        }

                        object.put( "days", days );
                        object.put( "hours", hours );
                        arr.put( object );
                    }
                    // Each gateway's array is stored under the gateway name, so gateways with no
                    // rows in this query still appear with an empty array.
                    gateways.put( gateway, arr );
                }
                qCursor.close();
            }
            activities_days.put( "gateways_activities", gateways );
        } catch ( JSONException e )
        {
            e.printStackTrace();
        }

        return activities_days;

    }

    /**
     * Builds {"gateways_activities_remarks":{gateway:[{remarks_desc, day, activity}]}} for one
     * user's project week. Each row is joined to its remarks by remote_ts_id and to its activity,
     * so a row with three remarks gives three objects. A row with no remark still gives one
     * object, without remarks_desc and day, because put drops null values.
     */
    public JSONObject getRemarksActivitiesWithDaysByProjectAndWeek(String project, int year, int week, String user_id)
    {
        JSONObject activities_days = new JSONObject();
        JSONObject remarks = new JSONObject();
        try
        {
            for ( String gateway : getGatewaysByProjectAndWeekandYearArray( project,year, week, user_id ) )
            {
                JSONArray remarkArray = new JSONArray();

                // Both joins are LEFT OUTER, so timesheet rows with no remark or no known activity
                // are kept.
                String tableNames = tableName + " as prmts LEFT OUTER JOIN prm_time_sheet_description as prmtsD on prmts.remote_ts_id = prmtsD.remote_ts_id LEFT OUTER JOIN activities as act on prmts.remote_activity_id = act.remote_activity_id ";
                String[] tableColumns = {"*"};
                String whereClause = "prmts.year = ? and prmts.week_no = ? and prmts.project_code = ? and prmts.gateway = ? and prmts.token_no = ?";
                String[] whereArgs = {String.valueOf( year ), String.valueOf( week ), project, gateway, user_id};
                String group_by = null;
                Cursor qCursor = Cache.openDatabase().query( tableNames, tableColumns, whereClause, whereArgs, group_by, null, null );
                if ( qCursor != null )
                {

                    while ( qCursor.moveToNext() )
                    {
                        JSONObject object = new JSONObject();

                        // description and day are columns of the remarks table, and
                        // activity_description is a column of the activities table.
                        object.put( "remarks_desc", qCursor.getString( qCursor.getColumnIndex( "description" ) ) );
                        object.put( "day", qCursor.getString( qCursor.getColumnIndex( "day" ) ) );
                        object.put( "activity", qCursor.getString( qCursor.getColumnIndex( "activity_description" ) ) );
                        remarkArray.put( object );
                    }
                    remarks.put( gateway, remarkArray );
                }
                qCursor.close();
            }
            // Added only after every gateway is done, so a JSONException returns an empty object.
            activities_days.put( "gateways_activities_remarks", remarks );
        } catch ( JSONException e )
        {
            e.printStackTrace();
        }

        return activities_days;

    }

    /**
     * Returns a user's week status, or "NotSubmitted" when no row matches. Grouping by
     * project_code gives one row per project and the loop keeps the last one, so when projects
     * differ in status the result is the status of whichever project group comes last.
     */
    public String getStatusByWeek(int week, int year, String user_id)
    {
        String status = "NotSubmitted";
        String[] tableColumns = {"status"};
        String whereClause = "week_no = ? and year = ? and token_no = ?";
        String[] whereArgs = {String.valueOf( week ), String.valueOf( year ), user_id};
        String groupBy = "project_code";
        Cursor qCursor = Cache.openDatabase().query( tableName, tableColumns, whereClause, whereArgs, groupBy, null, null );
        if ( qCursor != null )
        {
            while ( qCursor.moveToNext() )
            {
                status = qCursor.getString( qCursor.getColumnIndex( "status" ) );

            }
        }
        qCursor.close();

        return status;
    }


    /**
     * Reads the row with a given server ts_id into a flat JSON object, with day hours as text
     * under MON to SUN, so a stored 7.5 reads back as "7.5". With several matches the last row's
     * values win; with none the object is empty.
     */
    public JSONObject getTimeSheetById(String ts_id)
    {
        JSONObject data = new JSONObject();
        String[] tableColumns = {"*"};
        String whereClause = "remote_ts_id = ?";
        String[] whereArgs = {ts_id};

        String groupBy = null;
        Cursor qCursor = Cache.openDatabase().query( tableName, tableColumns, whereClause, whereArgs, groupBy, null, null );
        if ( qCursor != null )
        {
            // Any key whose column is NULL is left out, because put drops null values.
            while ( qCursor.moveToNext() )
            {
                try
                {
                    data.put( "project_code", qCursor.getString( qCursor.getColumnIndex( "project_code" ) ) );
                    data.put( "gateway", qCursor.getString( qCursor.getColumnIndex( "gateway" ) ) );
                    data.put( "activity_id", qCursor.getString( qCursor.getColumnIndex( "remote_activity_id" ) ) );
                    data.put( "wbs_activity", qCursor.getString( qCursor.getColumnIndex( "fd_wbs_activity" ) ) );
                    data.put( "MON", qCursor.getString( qCursor.getColumnIndex( "monday" ) ) );
                    data.put( "TUE", qCursor.getString( qCursor.getColumnIndex( "tuesday" ) ) );
                    data.put( "WED", qCursor.getString( qCursor.getColumnIndex( "wednesday" ) ) );
                    data.put( "THU", qCursor.getString( qCursor.getColumnIndex( "thursday" ) ) );
                    data.put( "FRI", qCursor.getString( qCursor.getColumnIndex( "friday" ) ) );
                    data.put( "SAT", qCursor.getString( qCursor.getColumnIndex( "saturday" ) ) );
                    data.put( "SUN", qCursor.getString( qCursor.getColumnIndex( "sunday" ) ) );
                    data.put( "activity_type", qCursor.getString( qCursor.getColumnIndex( "ts_activity_type" ) ) );
                    data.put( "ats_re_sys_code", qCursor.getString( qCursor.getColumnIndex( "ats_re_sys_code" ) ) );
                    data.put( "ats_re_dvp_code", qCursor.getString( qCursor.getColumnIndex( "ats_re_dvp_code" ) ) );
                } catch ( JSONException e )
                {
                    e.printStackTrace();
                }

            }
        }
        qCursor.close();

        return data;
    }


    /**
     * The week, the selected year and the user filter the rows, and their hours are summed. When
     * no row matches, the summary's fields are left unset.
     */
    public reqSubmitWeekTimeSheet.Timesheet getWeekSummaryByWeek(int week, String user_id)
    {
        reqSubmitWeekTimeSheet.Timesheet weekSummary = new reqSubmitWeekTimeSheet.Timesheet();
        String[] tableColumns = {"sum(monday+tuesday+wednesday+thursday+friday+saturday+sunday) as total_hrs,status"};
        String whereClause = "week_no = ? and year = ? and token_no = ? ";
        // The year is not a parameter: PdConnectCalendar.getYear() supplies it both here and to
        // setYear below.
        String[] whereArgs = {String.valueOf( week ), String.valueOf( PdConnectCalendar.getYear() ), user_id};

        // week_no is fixed by the where clause, so grouping by it leaves at most one row; status
        // is a bare column, so it comes from one of the week's rows.
        String groupBy = "week_no";
        Cursor qCursor = Cache.openDatabase().query( tableName, tableColumns, whereClause, whereArgs, groupBy, null, null );
        if ( qCursor != null )
        {
            while ( qCursor.moveToNext() )
            {
                try
                {
                    // At most three decimals and no trailing zeros, so 37.5 hours is reported as
                    // "37.5" and 40 as "40".
                    weekSummary.setTotal_hrs( Utils.hoursText( qCursor.getDouble( qCursor.getColumnIndex( "total_hrs" ) ) ) );
                    weekSummary.setWeekno( String.valueOf( week ) );
                    weekSummary.setStatus( qCursor.getString( qCursor.getColumnIndex( "status" ) ) );
                    weekSummary.setYear( String.valueOf( PdConnectCalendar.getYear() ) );


                } catch ( Exception e )
                {
                    e.printStackTrace();
                }


            }
        }
        qCursor.close();

        return weekSummary;
    }

    /**
     * Removes the row with a given server ts_id; the remarks stored under that ts_id are not
     * touched here.
     */
    public void delete(String ts_id)
    {
        new Delete().from( PRMTimeSheetModel.class ).where( "remote_ts_id = ?", ts_id ).execute();
    }

    /**
     * Removes the rows of a week and year for every user; the week-list insert calls this before
     * reloading a week, together with the remarks delete.
     */
    public void deleteTimesheetByWeek(int week_no,int year)
    {
        new Delete().from( PRMTimeSheetModel.class ).where( "week_no = ?", week_no ).where("year = ?",year).execute();
    }

}
