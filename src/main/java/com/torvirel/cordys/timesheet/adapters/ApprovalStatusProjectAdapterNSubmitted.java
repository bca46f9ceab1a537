/*
 * List adapter for the not-submitted tab of the approval pager. The nested WeekProjectModel turns
 * a JSON array of status entries into SummaryApprovalItem objects, keeping only those whose status
 * is exactly "Not submitted". initAdapter seeds the adapter with an empty list.
 * loadRejectedTimesheet replaces that list with parsed entries and tells the attached list to
 * redraw. Rows are ApprovalProjectRowViewNSubmitted views with no click handling.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.SummaryApprovalItem;
import com.torvirel.cordys.timesheet.entities.WeekProject;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalProjectRowViewNSubmitted;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalProjectRowViewNSubmitted_;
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
public class ApprovalStatusProjectAdapterNSubmitted extends BaseAdapter {


    Navigator navigator;

    PdConnectCalendar pdConnectCalendar;

    /**
     * Holds SummaryApprovalItem entries despite its name; it is non-null from initAdapter on,
     * which loadRejectedTimesheet relies on when it clears it.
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
         * list it built; the rows this adapter shows come from parseFromJSON instead.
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
         * Walks the array in index order and builds a new list; an element that throws
         * JSONException is skipped after its stack trace prints, and the loop goes on. For
         * example, [{status:"Not submitted", user_name:"A"}, {status:"approved"}, {status:"Not
         * submitted"}] yields one item: the second does not match and the third lacks user_name.
         */
        public ArrayList<SummaryApprovalItem> parseFromJSON(JSONArray Jarray_Obj) {
            ArrayList<SummaryApprovalItem> weekProjects = new ArrayList<>();
            PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());
            for (int objs = 0; objs < Jarray_Obj.length(); objs++) {
                JSONObject projects  ;
                try {
                    projects = Jarray_Obj.getJSONObject(objs);
                    //Not Submitted
                    if (projects.getString("status").equals("Not submitted")) {
                        SummaryApprovalItem approval_obj =  new SummaryApprovalItem();
                        String Weekno = "";

                        // Not-submitted entries carry no hours, so the total is fixed at 0.0 and
                        // no week label is taken from the JSON.
                        approval_obj.setTotal_hrs(0.0);
                        approval_obj.setStatus(projects.getString("status"));
                        approval_obj.setWeekno(Weekno);
                        // user_id is optional and falls back to "N/A", whereas user_name is
                        // required and a missing one drops the entry.
                        approval_obj.setUser_id(projects.optString("user_id","N/A"));
                        approval_obj.setUser_name(projects.getString("user_name"));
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
        // Parsing an empty array gives an empty, non-null list, so getCount returns 0 until data
        // is loaded.
        weekProjects = weekProjectModel.parseFromJSON(new JSONArray());
    }

    public ApprovalStatusProjectAdapterNSubmitted(Context context) {
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApprovalProjectRowViewNSubmitted aprovalrowview;
        if(convertView ==null){
            aprovalrowview = ApprovalProjectRowViewNSubmitted_.build(context);
        }else{
            // The cast assumes each recycled view was built by this adapter's getView.
            aprovalrowview = (ApprovalProjectRowViewNSubmitted)convertView;
        }

        // Rebinding on every call keeps a reused row from showing an earlier item.
        aprovalrowview.bind(getItem(position));
        return aprovalrowview;
    }


    /**
     * Despite its name, this loads not-submitted entries;
     * ApprovalStatusAdapter.loadAssociateWeekStatus calls it with the full status array.
     */
    public void loadRejectedTimesheet(JSONArray arrayProjectsOfAssociateWeek) {
        // The old list object is emptied before the field points at the freshly parsed one, so any
        // holder of the old reference sees it empty.
        weekProjects.clear();
       weekProjects   = weekProjectModel.parseFromJSON(arrayProjectsOfAssociateWeek);
        // Makes the attached list re-query getCount and getView so the page shows the new rows.
        this.notifyDataSetChanged();

    }
}
