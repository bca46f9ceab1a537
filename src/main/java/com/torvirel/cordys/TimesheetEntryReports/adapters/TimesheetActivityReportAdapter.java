/*
 * Binds a list of Activity records to list rows, showing each activity's type and its total hours
 * as text. getCount reports the list size, and getView is called per position to fill a row. A row
 * layout is inflated only when no recycled view is offered, and its two text views are cached in a
 * ViewHolder stored as the view's tag. Rows have no click handling.
 */
package com.torvirel.cordys.TimesheetEntryReports.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse.Activity;
import com.torvirel.navigation.Navigator;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

public class TimesheetActivityReportAdapter extends BaseAdapter {
    Context context;
    List<Activity> activities;
    Navigator navigator;
    ArrayList<Integer> colors;
    private LayoutInflater mLayoutInflater;

    public TimesheetActivityReportAdapter(Context context, List<Activity> activities, ArrayList<Integer> colors) {
        super();
        this.context = context;
        this.activities = activities;
        this.colors = colors;
        this.navigator = new Navigator();
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object or stable id is exposed; rows are addressed only by position into
        // activities.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null view means no row is available to recycle, so one is inflated and its holder
        // attached as the tag; later calls with a recycled view reuse it via getTag.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.t_approval_activty_reports_row, null);
            holder = new ViewHolder();
            holder.reports_name = view.findViewById(R.id.report_name);
            holder.hours = view.findViewById(R.id.hours);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The list view only asks for positions below getCount, so i is in range whenever this
        // runs.
        if (activities.size() > 0) {

            holder.reports_name.setText(activities.get(i).getTsActivitytype());

            // getTotalHrs returns a String, so the CharSequence overload of setText is chosen and
            // the value is shown as raw text rather than read as a resource id.
            holder.hours.setText(activities.get(i).getTotalHrs());
        }


        return view;
    }

    class ViewHolder {
        TextView reports_name, hours;
    }
}
