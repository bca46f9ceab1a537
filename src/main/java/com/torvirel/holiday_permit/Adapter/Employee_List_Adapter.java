/*
 * Binds Holiday_Employee_Model items to rows inflated from activity_holiday_employee_list_adapter,
 * putting six string fields into TextViews. getView reads the item through getItem. When a
 * recycled row is passed in, it reuses that row and its tagged ViewHolder; otherwise it inflates a
 * new row and caches its views in the tag.
 */
package com.torvirel.holiday_permit.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvirel.holiday_permit.Model.Holiday_Employee_Model;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;

public class Employee_List_Adapter extends ArrayAdapter<Holiday_Employee_Model> {
    /**
     * Same list instance given to the superclass; getView reads items through getItem rather than
     * from this field.
     */
    private ArrayList<Holiday_Employee_Model> dataSet;
    Context mContext;
    private LayoutInflater mInflater;

    // View lookup cache
    private static class ViewHolder {
        /**
         * Filled once when a row is inflated and reused each time that row is recycled.
         */
        public TextView empid;
         public TextView empname;
         public TextView empshift;
         public TextView empseat;
         public TextView empweakoff;
         public TextView empfromdate;
     }


    public Employee_List_Adapter(ArrayList<Holiday_Employee_Model> data, Context context) {
        super(context, R.layout.activity_holiday_list_adapter, data);
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public View getView(int position, View convertView,   ViewGroup parent) {
        // Get the data item for this position
        Holiday_Employee_Model dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_holiday_employee_list_adapter, parent, false);
            viewHolder.empid = convertView.findViewById(R.id.empid);
            viewHolder.empname = convertView.findViewById(R.id.empname);
            viewHolder.empshift = convertView.findViewById(R.id.empshift);
            viewHolder.empseat= convertView.findViewById(R.id.empseat);
            // The week-off field is bound to the view id empwekoff and the date field to
            // workfromdate; field names and id names differ here.
            viewHolder.empweakoff= convertView.findViewById(R.id.empwekoff);
            viewHolder.empfromdate = convertView.findViewById(R.id.workfromdate);
            convertView.setTag(viewHolder);

        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every view is reset on each bind so a recycled row never keeps the previous item's text.
        // The id view shows the employee token and the date view shows the work-from date.
        viewHolder.empid.setText(dataModel.getCIW_EMP_TOKEN());
        viewHolder.empname.setText(dataModel.getCIW_EMP_NAME());
        viewHolder.empshift.setText(dataModel.getCIW_SHIFT());
        viewHolder.empseat.setText(dataModel.getCIW_SEATING_LOC_ID());
        viewHolder.empweakoff.setText(dataModel.getCIW_WEEK_OFF());
        viewHolder.empfromdate.setText(dataModel.getCIW_WORK_FRM_DATE());
        // Return the completed view to render on screen
        return convertView;
    }
}
