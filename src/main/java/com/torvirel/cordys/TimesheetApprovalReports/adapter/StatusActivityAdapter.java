/*
 * Binds a list of employee details to checkbox rows that show the user name and total hours, and
 * allows at most one row to be checked at a time. The chosen index lives in selected_position,
 * which every bind reads to set each checkbox. The checkbox listener updates that index, the
 * model's checked flag and the stored user id, then redraws the list. Callers read the choice
 * through getCheckedUserId.
 */
package com.torvirel.cordys.TimesheetApprovalReports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torvirel.cordys.TimesheetApprovalReports.cloud.response.subresponse.EmployeeDetail;
import com.torvirel.navigation.Navigator;
import com.torvirel.pdconnect.R;

import java.util.List;

public class StatusActivityAdapter extends BaseAdapter {

    Context context;
    Navigator navigator;
    /**
     * User id of the most recently checked row; unchecking a row does not reset it, so it is null
     * only until the first check.
     */
    String checked_data = null;
    List<EmployeeDetail> employeeDetailList;
    /**
     * Index of the checked row, or -1 when no row is checked.
     */
    Integer selected_position = -1;
    /**
     * Index passed to the latest getView call, returned by getInt.
     */
    Integer pos;
    private LayoutInflater mLayoutInflater;


    public StatusActivityAdapter(Context context, List<EmployeeDetail> employeeDetailList) {
        this.context = context;
        this.employeeDetailList = employeeDetailList;

        navigator = new Navigator();
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return employeeDetailList.size();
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
        pos=i;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.t_status_row, null);
            holder = new ViewHolder();
            holder.user_name = view.findViewById(R.id.user_name);
            holder.hrs = view.findViewById(R.id.hrs);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Detached before setChecked so that a recycled view's old listener, which is bound to
        // another index, does not fire and change the selection.
        holder.user_name.setOnCheckedChangeListener(null);
        if (selected_position == i) {
            holder.user_name.setChecked(true);
        } else {
            holder.user_name.setChecked(false);
        }

            holder.user_name.setText(employeeDetailList.get(i).getUserName());
            holder.hrs.setText(employeeDetailList.get(i).getTotalHrs() + " Hrs");

        holder.user_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Selecting row 5 while row 2 is checked clears row 2's model flag, sets
                // selected_position to 5 and records row 5's user id; the redraw then unchecks row
                // 2's box.
                if(b) {
                    if (selected_position >= 0) {
                        employeeDetailList.get(selected_position).setChecked(false);
                    }
                    selected_position = i;
                    checked_data = employeeDetailList.get(i).getUserId();
                    employeeDetailList.get(i).setChecked(true);
                }else{
                    selected_position = -1;
                    employeeDetailList.get(i).setChecked(false);
                }
                notifyDataSetChanged();
            }
        });

        return view;
    }

    class ViewHolder {
        CheckBox user_name;
        TextView hrs;
    }

    public String getCheckedUserId() {
        return checked_data;
    }

    public Integer getInt(){

        return pos;
    }
}
