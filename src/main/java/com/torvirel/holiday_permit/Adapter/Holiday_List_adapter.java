/*
 * Lists holiday requests, showing each request's slip number, requester token and start date in a
 * row inflated from activity_holiday_list_adapter. Tapping a row starts Activity_Holiday_Details.
 * Before starting it, the adapter places the tapped model in that activity's static
 * holiday_list_model field, so the details screen gets its data through shared static state rather
 * than through the intent.
 */
package com.torvirel.holiday_permit.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvirel.holiday_permit.Activity_Holiday_Details;
import com.torvirel.holiday_permit.Model.Holiday_List_Model;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;

public class Holiday_List_adapter extends ArrayAdapter<Holiday_List_Model> {
    private ArrayList<Holiday_List_Model> dataSet;
    Context mContext;
    private LayoutInflater mInflater;

    // View lookup cache
    private static class ViewHolder {
        TextView txtDept;
        TextView txtUserToken;
        TextView txtDate;
    }


    public Holiday_List_adapter(ArrayList<Holiday_List_Model> data, Context context) {
        super(context, R.layout.activity_holiday_list_adapter, data);
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public View getView(int position, View convertView,   ViewGroup parent) {
        // Get the data item for this position
        Holiday_List_Model dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_holiday_list_adapter, parent, false);
            viewHolder.txtUserToken = convertView.findViewById(R.id.label_Token);
            viewHolder.txtDept = convertView.findViewById(R.id.label_Dept);
            viewHolder.txtDate= convertView.findViewById(R.id.label_date);
            convertView.setTag(viewHolder);

        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The view cached as txtDept (label_Dept) receives the slip number, not CIW_DEPT.
        viewHolder.txtDept.setText(dataModel.getCIW_SLIP_NO());
        viewHolder.txtUserToken.setText(dataModel.getCIW_REQ_TOKEN());
        viewHolder.txtDate.setText(dataModel.getCIW_START_DATE());
        // Open the details screen for this request
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind and captures this call's dataModel, so a
                // recycled row opens the item it now shows.
                Holiday_List_Model holiday_list_model=dataModel;
                // The cast requires the Context given to the constructor to be an Activity; any
                // other Context throws ClassCastException on tap.
                Activity activity=(Activity)mContext;
                Intent intent = new Intent(activity,Activity_Holiday_Details.class);
                // With NEW_TASK and CLEAR_TASK together, the current task's activities are cleared
                // before the details screen starts, so back does not return to this list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Assigned before startActivity so the static field already holds the tapped
                // request when the new activity is created.
                Activity_Holiday_Details.holiday_list_model =holiday_list_model;
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        // Return the completed view to render on screen
        return convertView;
    }
}
