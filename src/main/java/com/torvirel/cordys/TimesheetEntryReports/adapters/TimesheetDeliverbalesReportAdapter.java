/*
 * Binds a list of Deliverable records to list rows, showing each sub-activity name with its total
 * hours and tinting a status shape in the color at the same index. Tapping a row asks Navigator to
 * open activity reports for that row's sub-activity. The colors list must hold at least as many
 * entries as deliverables, since colors.get(i) uses the row position. Views are inflated once and
 * reused through a ViewHolder tag.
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

import com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse.Deliverable;
import com.torvirel.navigation.Navigator;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

public class TimesheetDeliverbalesReportAdapter extends BaseAdapter {
    Context context;
    List<Deliverable> deliverables;
    Navigator navigator;
    ArrayList<Integer> colors;
    private LayoutInflater mLayoutInflater;

    public TimesheetDeliverbalesReportAdapter(Context context, List<Deliverable> deliverables, ArrayList<Integer> colors) {
        super();
        this.context = context;
        this.deliverables = deliverables;
        this.colors = colors;
        this.navigator = new Navigator();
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

        ViewHolder holder;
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

        // Positions come from getCount, so i stays below the list size here.
        if (deliverables.size() > 0) {

            holder.reports_name.setText(deliverables.get(i).getTsFdSubActivity());

            holder.hours.setText(deliverables.get(i).getTotalHrs());


            // mutate() gives this row's drawable its own state, so setting the color does not
            // alter other rows that share the same background resource; the cast requires that
            // background to be a GradientDrawable.
            GradientDrawable bgShape = (GradientDrawable) holder.status_image.getBackground().mutate();
            // With fewer colors than deliverables this throws IndexOutOfBoundsException for the
            // extra rows.
            bgShape.setColor(colors.get(i));
        }

        // The listener is set on every bind, so a recycled row navigates for its current position
        // i, not the one it was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.toTimesheetActivityReports(context, deliverables.get(i).getTsFdSubActivity());
            }
        });


        return view;
    }

    class ViewHolder {
        TextView reports_name, hours;
        ImageView status_image;
    }
}
