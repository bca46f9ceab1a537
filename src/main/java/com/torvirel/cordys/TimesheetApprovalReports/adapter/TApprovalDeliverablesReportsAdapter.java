/*
 * Shows deliverables as rows of sub-activity name and total hours, each with a status dot tinted
 * from the colors list at the same index, so colors must hold at least as many entries as
 * deliverables. Tapping a row navigates to the activities report for that row's sub-activity. Row
 * views are recycled through a ViewHolder stored in the view tag.
 */
package com.torvirel.cordys.TimesheetApprovalReports.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse.Deliverable;
import com.torvirel.navigation.Navigator;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

public class TApprovalDeliverablesReportsAdapter extends BaseAdapter {

    Context context;
    Navigator navigator;
    List<Deliverable> deliverables;
    ArrayList<Integer> colors;
    private LayoutInflater mLayoutInflater;

    public TApprovalDeliverablesReportsAdapter(Context context, List<Deliverable> deliverables, ArrayList<Integer> colors) {
        this.context = context;
        this.deliverables = deliverables;
        this.colors = colors;

        navigator = new Navigator();
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return deliverables.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null view means no row is available for reuse, so one is inflated and its child views
        // are cached; otherwise the cached holder is reused.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.timesheet_projects_reports_row, null);
            holder = new ViewHolder();
            holder.reports_name = view.findViewById(R.id.report_name);
            holder.hours = view.findViewById(R.id.hours);
            holder.status_image = view.findViewById(R.id.status_image);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (deliverables.size() > 0) {

            holder.reports_name.setText(deliverables.get(i).getTsFdSubActivity());
            holder.hours.setText(deliverables.get(i).getTotalHrs());

            // mutate gives this row its own drawable state, so tinting one dot does not recolor
            // other rows that share the same background.
            GradientDrawable drawable = (GradientDrawable) holder.status_image.getBackground().mutate();
            drawable.setColor(colors.get(i));

        }

        // The listener is replaced on every bind, so a recycled row navigates for its current
        // index and not the one it was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.toTApprovalActivitiesReports(context, deliverables.get(i).getTsFdSubActivity());
            }
        });

        return view;
    }

    class ViewHolder {
        TextView reports_name, hours;
        ImageView status_image;
    }

}
