/*
 * List adapter for the approved tab of the approval pager. Its nested WeekProjectModel parses a
 * JSON array of status entries into SummaryApprovalItem objects, keeping those whose status is
 * exactly "approved" and turning each week number into a label through PdConnectCalendar.
 * initAdapter starts with an empty list, and loadApprovedTimesheet swaps in parsed entries and
 * notifies the list. Tapping a row asks the Navigator to open the person-week screen for that
 * entry's user id.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.SummaryApprovalItem;
import com.torvirel.cordys.timesheet.entities.WeekProject;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalProjectRowView_Approved;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalProjectRowView_Approved_;
import com.torvirel.navigation.Navigator;
import com.torvirel.utilities.PdConnectCalendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EBean
public class ApprovalStatusProjectAdapter_Aproved extends BaseAdapter {


    Navigator navigator;

    PdConnectCalendar pdConnectCalendar;

    /**
     * Holds the parsed approved entries; non-null from initAdapter on, which the clear in
     * loadApprovedTimesheet needs.
     */
    ArrayList<SummaryApprovalItem> weekProjects;

    @RootContext
    Context context;

    @Bean(WeekProjectModel.class)
    WeekProjectModel weekProjectModel;

    @EBean
    public static class WeekProjectModel {
        Context context;

        public WeekProjectModel(Context context) {
            this.context = context;
        }


        /**
         * Sorts the calendar's week map entries by ascending integer key and returns the project
         * list it built; the rows shown come from parseFromJSON.
         */
        public ArrayList<WeekProject> findAllByWeek(int weekno) {
            PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());
            ArrayList<WeekProject> weekProjects = new ArrayList<>();
            WeekTimeSheetRepo weekTimeSheetRepo =  new WeekTimeSheetRepo(context);
            Map<Integer, String> weeks = pdConnectCalendar.getWeekbyMonthWithStartEndDate();
            Set<Map.Entry<Integer, String>> set = weeks.entrySet();
            List<Map.Entry<Integer, String>> list =new ArrayList<Map.Entry<Integer, String>>(set);

            Collections.sort( list, new Comparator<Map.Entry<Integer, String>>()
            {
                public int compare( Map.Entry<Integer, String> o1, Map.Entry<Integer, String> o2 )
                {
                    return (o1.getKey()).compareTo( o2.getKey() );
                }
            } );
            for(Map.Entry entry:list){

            }



            return weekProjects;
        }

        /**
         * Builds a new list in array order; an element that throws JSONException is logged and
         * skipped, and the loop continues with the next index.
         */
        public ArrayList<SummaryApprovalItem> parseFromJSON(JSONArray Jarray_Obj) {
            ArrayList<SummaryApprovalItem> weekProjects = new ArrayList<>();
            PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());
            for (int objs = 0; objs < Jarray_Obj.length(); objs++) {
                JSONObject projects  ;
                try {
                    projects = Jarray_Obj.getJSONObject(objs);
                    // An item is created for every element but added only when the status matches;
                    // all other elements are dropped.
                    SummaryApprovalItem approval_obj =  new SummaryApprovalItem();
                    // Approved
                    if (projects.getString("status").equals("approved")) {
                        // weekno is read as a string and parsed to an int, so "14" passes 14 to
                        // getWeekDaysForWeek. A non-numeric value raises NumberFormatException,
                        // which the JSONException handler does not catch, so it leaves this
                        // method.
                        String Weekno = pdConnectCalendar.getWeekDaysForWeek(Integer.parseInt(projects.getString("weekno")));

                        // total_hrs, user_id, user_name and submited_date are all required here,
                        // and a missing one drops the entry; the not-submitted parser lets user_id
                        // default instead.
                        approval_obj.setTotal_hrs(projects.getDouble("total_hrs"));
                        approval_obj.setStatus(projects.getString("status"));
                        approval_obj.setWeekno(Weekno);
                        approval_obj.setUser_id(projects.getString("user_id"));
                        approval_obj.setUser_name(projects.getString("user_name"));
                        approval_obj.setSubmited_date(projects.getString("submited_date"));
                        weekProjects.add(approval_obj);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return weekProjects;
        }

    }


    @AfterInject
    void initAdapter(){
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        int week = pdConnectCalendar.getWeekOfYear();
        // Parsing an empty array yields an empty list, so the adapter reports zero rows until
        // loadApprovedTimesheet runs.
        weekProjects = weekProjectModel.parseFromJSON(new JSONArray());
    }

    public ApprovalStatusProjectAdapter_Aproved(Context context) {
        this.context = context;
        // The Navigator is created before injection and is used later by the row click listeners.
        this.navigator = new Navigator();
    }

    @Override
    public int getCount() {
        return weekProjects.size();
    }

    @Override
    public SummaryApprovalItem getItem(int position) {
        return weekProjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is reloaded.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApprovalProjectRowView_Approved aprovalrowview;
        if(convertView == null){
            aprovalrowview = ApprovalProjectRowView_Approved_.build(context);
        }else{
            // The cast assumes each recycled view was built by this adapter's getView.
            aprovalrowview = (ApprovalProjectRowView_Approved) convertView;
        }

        // Final so the click listener captures this row's item; a reused view gets a new listener
        // that replaces the old one, so taps follow the current binding.
        final SummaryApprovalItem item = getItem(position);
        aprovalrowview.bind(item);
        aprovalrowview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the person-week screen with the adapter's context and the user id of this
                // entry.
                navigator.toPersonWeekActivity(context,item.getUser_id());
            }
        });
        return aprovalrowview;
    }


    public void loadApprovedTimesheet(JSONArray arrayProjectsOfAssociateWeek) {
        // The old list object is emptied, then the field is pointed at a fresh list from the
        // parser.
        weekProjects.clear();
        weekProjects   = weekProjectModel.parseFromJSON(arrayProjectsOfAssociateWeek);
        // Makes the bound list re-read getCount and getView so the approved page redraws.
        this.notifyDataSetChanged();

    }
}
