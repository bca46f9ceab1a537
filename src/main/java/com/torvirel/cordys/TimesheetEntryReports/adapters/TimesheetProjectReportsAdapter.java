/*
 * Binds a list of Project records to list rows, showing each project code with its total hours and
 * tinting a status shape in the color at the same index. A tap sends the user on by sector: for
 * sector "AD" to activity reports with an empty argument, and otherwise to deliverables reports
 * for that project's code. The deliverables adapter in turn opens activity reports, so the screens
 * reached from here drill down project, deliverable, activity. Rows are inflated once and reused
 * through a ViewHolder tag.
 */
package com.torvirel.cordys.TimesheetEntryReports.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse.Project;
import com.torvirel.navigation.Navigator;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

public class TimesheetProjectReportsAdapter extends BaseAdapter {
    Context context;
    List<Project> projects;

    ArrayList<Integer> colors;
    private LayoutInflater mLayoutInflater;
    Navigator navigator;

    /**
     * Read only when a row is tapped; it must be non-null then, because equals is called on it.
     */
    String user_sector;

    public TimesheetProjectReportsAdapter(Context context, List<Project> projects, ArrayList<Integer> colors, String user_sector) {
        super();
        this.context = context;
        this.projects = projects;
        this.user_sector = user_sector;
        this.colors = colors;
        this.navigator = new Navigator();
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

        ViewHolder holder;
        if (view == null) {
            // Uses the same row layout as the deliverables adapter, which also holds the status
            // image looked up below.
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
            holder.hours.setText(projects.get(i).getTotalHrs());


            // mutate() keeps the color change local to this row's drawable; the background must be
            // a GradientDrawable for the cast.
            GradientDrawable bgShape = (GradientDrawable) holder.status_image.getBackground().mutate();
            bgShape.setColor(colors.get(i));
        }

        // Replaced on every bind so a recycled row acts on its current position i.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "AD" the project code is not passed on; activity reports receive an empty
                // string instead.
                if (user_sector.equals("AD")) {
                    navigator.toTimesheetActivityReports(context, "");
                } else {
                    navigator.toTimesheetDeliverablesReports(context, projects.get(i).getProjectCode());
                }
            }
        });

        return view;
    }

    class ViewHolder {
        TextView reports_name, hours;
        ImageView status_image;
    }
}
