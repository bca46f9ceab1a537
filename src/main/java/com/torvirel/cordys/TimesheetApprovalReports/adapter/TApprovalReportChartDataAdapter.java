/*
 * Lists status summaries for the chart, each row showing a status name, its share of the total as
 * a percentage, and an icon chosen by status name. Every bind sums the percentage field of all
 * entries, and getPercentage rescales the row's value against that sum, so shares are relative to
 * the list rather than taken as given. Tapping a row opens the status activity for that status
 * name.
 */
package com.torvirel.cordys.TimesheetApprovalReports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.cordys.PRReports.cloud.PRChartData;
import com.torvirel.navigation.Navigator;
import com.torvirel.pdconnect.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TApprovalReportChartDataAdapter extends BaseAdapter {

    Context context;
    Navigator navigator;
    String user_sector;
    ArrayList<PRChartData> prChartDatas;
    private LayoutInflater mLayoutInflater;

    public TApprovalReportChartDataAdapter(Context context, ArrayList<PRChartData> prChartDatas, String user_sector) {
        this.context = context;
        this.prChartDatas = prChartDatas;
        this.user_sector = user_sector;

        navigator = new Navigator();
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return prChartDatas.size();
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
            view = mLayoutInflater.inflate(R.layout.prchart_data_row, null);
            holder = new ViewHolder();
            holder.status_name = view.findViewById(R.id.status_name);
            holder.percentage = view.findViewById(R.id.percentage);
            holder.status_image = view.findViewById(R.id.status_image);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Recomputed on every bind over all entries; Integer.parseInt requires each percentage
        // string to be whole-number text, or it throws NumberFormatException.
        int sum = 0;

        for (int n = 0; n < prChartDatas.size(); n++) {

            sum = sum + Integer.parseInt(prChartDatas.get(n).getPercenrage());
        }

        if (prChartDatas.size() > 0) {

            holder.status_name.setText(prChartDatas.get(i).getStatus_name());

            String value = getPercentage(prChartDatas.get(i).getPercenrage(), sum);
            holder.percentage.setText(value + " %");

            // Only Approved, Rejected and Submitted set an icon; other status names leave the
            // image view as it was.
            if (prChartDatas.get(i).getStatus_name().equals("Approved")) {
                holder.status_image.setImageResource(R.drawable.completed_prreports);
            } else if (prChartDatas.get(i).getStatus_name().equals("Rejected")) {
                holder.status_image.setImageResource(R.drawable.rejected_prreports);
            } else if (prChartDatas.get(i).getStatus_name().equals("Submitted")) {
                holder.status_image.setImageResource(R.drawable.provisonaly_prreports);
            }
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                navigator.toStatusActivity(context,prChartDatas.get(i).getStatus_name());
            }
        });

        return view;
    }

    /**
     * Divides in floating point, so values 30 and 10 (sum 40) give 75 and 25, and 1 out of 3 gives
     * 33.333, formatted as 33.3. The pattern ##.# keeps at most one decimal and drops a trailing
     * zero, so 75.0 prints as 75. A sum of zero yields NaN or infinity instead of throwing.
     */
    public String getPercentage(String per, int sum) {

        double val = (Double.parseDouble(per) * 100) / sum;
        DecimalFormat df = new DecimalFormat("##.#");
        return df.format(val);
    }

    class ViewHolder {
        TextView status_name, percentage;
        ImageView status_image;
    }
}
