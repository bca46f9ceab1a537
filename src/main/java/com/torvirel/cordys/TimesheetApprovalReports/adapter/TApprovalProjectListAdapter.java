/*
 * Lists timesheet projects as rows of project code and a day count, with a status dot tinted by
 * index from colors. projects, colors and day_count_list are read with the same index, so the two
 * lists must be at least as long as projects. The destination of a tap depends on user_sector: the
 * activities report for sector AD, otherwise the deliverables report for the project and its user.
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

import com.torvirel.cordys.TimesheetApprovalReports.cloud.response.subresponse.Timesheet;
import com.torvirel.navigation.Navigator;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

public class TApprovalProjectListAdapter extends BaseAdapter {

    Context context;
    Navigator navigator;
    /**
     * Sector code compared with AD on each tap; equals is called on it directly, so it must be
     * non-null.
     */
    String user_sector;
    List<Timesheet> projects;
    ArrayList<Integer> colors;
    ArrayList<Double> day_count_list;
    private LayoutInflater mLayoutInflater;

    public TApprovalProjectListAdapter(Context context, List<Timesheet> projects, ArrayList<Integer> colors, ArrayList<Double> day_count_list, String user_sector) {
        this.context = context;
        this.projects = projects;
        this.colors = colors;
        this.day_count_list = day_count_list;
        this.user_sector = user_sector;

        navigator = new Navigator();
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return projects.size();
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

        if (projects.size() > 0) {

            holder.reports_name.setText(projects.get(i).getProjectCode());
            // Shows the Double's toString form, so a count of 3 displays as 3.0.
            holder.hours.setText(day_count_list.get(i).toString());

            // mutate keeps each row's tint separate from other rows that share the background
            // drawable.
            GradientDrawable drawable = (GradientDrawable) holder.status_image.getBackground().mutate();
            drawable.setColor(colors.get(i));

        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AD users go to the activities report with an empty string argument; everyone
                // else drills into deliverables using the project code and user id of the tapped
                // row.
                if (user_sector.equals("AD"))
                    navigator.toTApprovalActivitiesReports(context,"");
                else
                    navigator.toTApprovalDeliverablesReports(context, projects.get(i).getProjectCode(), projects.get(i).getUserId());
            }
        });

        return view;
    }

    class ViewHolder {
        TextView reports_name, hours;
        ImageView status_image;
    }

}
