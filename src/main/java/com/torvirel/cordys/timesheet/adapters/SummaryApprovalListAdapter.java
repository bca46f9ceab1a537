/*
 * Backs an approval list with SummaryApprovalItem rows built from a JSON array. initAdapter seeds
 * the list through the nested model with an empty array, so the adapter starts with zero rows.
 * updateList later replaces the contents with rows parsed from the given data, notifies the view
 * and marks the adapter loaded. getView reuses a recycled row view when it gets one and binds the
 * item at that position. The nested WeekProjectModel turns each JSON object into one item and
 * handles "Not submitted" entries on a separate branch.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.SummaryApprovalItem;
import com.torvirel.cordys.timesheet.views.subviews.SummaryApprovalItemView;
import com.torvirel.cordys.timesheet.views.subviews.SummaryApprovalItemView_;
import com.torvirel.utilities.PdConnectCalendar;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EBean
public class SummaryApprovalListAdapter
    extends BaseAdapter
{

    @Bean(value = WeekProjectModel.class)
    WeekProjectModel weekProjectModel;
    ArrayList<SummaryApprovalItem> summaryApprovalItems;
    PdConnectCalendar pdConnectCalendar;
    @RootContext
    Context context;
    /**
     * Stays false until the first updateList call, so an empty list before then means nothing has
     * been loaded yet.
     */
    private boolean isLoaded = false;

    // Adapter normal constructor and methods

    public SummaryApprovalListAdapter(Context context) {
        this.context = context;
    }

    @AfterInject
    void initAdapter() {
        pdConnectCalendar = new PdConnectCalendar(new DateTime());

        int current_week = pdConnectCalendar.getWeekOfYear();

        JSONArray array =new JSONArray();
        // An empty array makes findAllByWeek return a fresh empty list, which updateList later
        // clears and refills in place.
        summaryApprovalItems=weekProjectModel.findAllByWeek(array);

    }

    @Override
    public int getCount() {
        return summaryApprovalItems.size();
    }

    @Override
    public SummaryApprovalItem getItem(int position) {
        return summaryApprovalItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SummaryApprovalItemView summaryApprovalItemView;

        if (convertView == null) {
            summaryApprovalItemView = SummaryApprovalItemView_.build(context);
        } else {
            // Assumes the recycled view is a SummaryApprovalItemView, as every view this adapter
            // returns is.
            summaryApprovalItemView = (SummaryApprovalItemView) convertView;
        }

        summaryApprovalItemView.bind(getItem(position));

        return summaryApprovalItemView;
    }

    public void updateList(JSONArray dataArray) {
        int current_week = pdConnectCalendar.getWeekOfYear();
        // Cleared and refilled rather than replaced, so the adapter keeps the same list object.
        summaryApprovalItems.clear();
        summaryApprovalItems.addAll(weekProjectModel.findAllByWeek(dataArray));
        notifyDataSetChanged();
        isLoaded = true;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    @EBean
    public static class WeekProjectModel {

        Context context;

        public WeekProjectModel(Context context) {
            this.context = context;
        }

        /**
         * Builds one item per array element, in order. For a submitted element, the weekno string
         * is parsed as an int and turned into a title via getTitleTextByWeek for
         * PdConnectCalendar.getYear(). For "Not submitted", hours are 0.0, the week text is empty
         * and a missing user_id becomes "N/A".
         */
        public ArrayList<SummaryApprovalItem> findAllByWeek(JSONArray dataArray) {
            PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());
            ArrayList<SummaryApprovalItem> approval_list = new ArrayList<SummaryApprovalItem>();

            JSONObject dataObject=null;
            for(int i=0; i<dataArray.length();i++){
                // Each element has its own try, so a JSONException such as a missing key skips
                // only that element and later elements are still read. A non-numeric weekno throws
                // NumberFormatException, which this catch does not handle.
                try {
                     dataObject = dataArray.getJSONObject(i);
                    // Exact, case-sensitive match; every other status value takes the submitted
                    // branch.
                    if (!dataObject.getString("status").equals("Not submitted")) {

                        SummaryApprovalItem approval_obj = new SummaryApprovalItem();

                        String Weekno = pdConnectCalendar.getTitleTextByWeek(Integer.parseInt(dataObject.getString("weekno")), PdConnectCalendar.getYear());

                        approval_obj.setTotal_hrs(dataObject.getDouble("total_hrs"));
                        approval_obj.setStatus(dataObject.getString("status"));
                        approval_obj.setWeekno(Weekno);
                        approval_obj.setUser_id(dataObject.getString("user_id"));
                        approval_obj.setUser_name(dataObject.getString("user_name"));

                        approval_list.add(approval_obj);

                    } else {
                        // Not submitted entries carry no hours or week
                        SummaryApprovalItem approval_obj = new SummaryApprovalItem();

                        approval_obj.setTotal_hrs(0.0);
                        approval_obj.setStatus(dataObject.getString("status"));
                        approval_obj.setWeekno("");
                        approval_obj.setUser_id(dataObject.optString("user_id","N/A"));
                        approval_obj.setUser_name(dataObject.getString("user_name"));

                        approval_list.add(approval_obj);

                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }


            return approval_list;
        }
    }


}
