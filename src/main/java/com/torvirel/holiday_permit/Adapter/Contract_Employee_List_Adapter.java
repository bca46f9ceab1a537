/*
 * Binds a list of Holiday_Contract_Model rows to a list view. For each position, getView takes the
 * model through getItem. It reuses a recycled row when one is offered, or inflates
 * activity_holiday_contract_list_adapter otherwise, then copies seven string fields into the row's
 * TextViews. Found views are kept in a ViewHolder stored as the row's tag, so the lookups happen
 * once per inflated row rather than once per bind.
 */
package com.torvirel.holiday_permit.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvirel.holiday_permit.Model.Holiday_Contract_Model;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;

public class Contract_Employee_List_Adapter extends ArrayAdapter<Holiday_Contract_Model> {
    /**
     * Same list instance handed to the ArrayAdapter superclass, which reads items from it, so
     * changes made to this list show after notifyDataSetChanged.
     */
    private ArrayList<Holiday_Contract_Model> dataSet;
    Context mContext;
    private LayoutInflater mInflater;

    // View lookup cache
    private static class ViewHolder {
        /**
         * Each TextView is found once when its row is inflated and then reused on every later bind
         * of that row.
         */
        TextView CIW_EMP_NAME;
        TextView CIW_EMP_TOKEN;
        TextView CIW_SHIFT;
        TextView CIW_FROM_DATE;
        TextView CIW_WEEK_OFF;
        TextView CIW_SEATING_LOC_ID;
        TextView CIW_CONTRACTOR_NAME;
    }


    public Contract_Employee_List_Adapter(ArrayList<Holiday_Contract_Model> data, Context context) {
        super(context, R.layout.activity_holiday_list_adapter, data);
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public View getView(int position, View convertView,   ViewGroup parent) {
        // Get the data item for this position
        Holiday_Contract_Model dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag
        // No recycled row is available, so one is inflated; attachToRoot is false because the list
        // container adds the returned view itself.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_holiday_contract_list_adapter, parent, false);
            viewHolder.CIW_EMP_NAME = convertView.findViewById(R.id.CIW_EMP_NAME);
            viewHolder.CIW_EMP_TOKEN = convertView.findViewById(R.id.CIW_EMP_TOKEN);
            viewHolder.CIW_SHIFT = convertView.findViewById(R.id.CIW_SHIFT);
            viewHolder.CIW_FROM_DATE = convertView.findViewById(R.id.CIW_FROM_DATE);
            viewHolder.CIW_WEEK_OFF = convertView.findViewById(R.id.CIW_WEEK_OFF);
            viewHolder.CIW_SEATING_LOC_ID = convertView.findViewById(R.id.CIW_SEATING_LOC_ID);
            viewHolder.CIW_CONTRACTOR_NAME = convertView.findViewById(R.id.CIW_CONTRACTOR_NAME);
            convertView.setTag(viewHolder);

        }
        else {
            // A recycled row was built by the branch above, so its tag holds the ViewHolder set
            // there.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All seven fields are rewritten on every call because a recycled row still shows the text
        // of the item it last displayed.
        viewHolder.CIW_EMP_NAME.setText(dataModel.getCIW_EMP_NAME());
        viewHolder.CIW_EMP_TOKEN.setText(dataModel.getCIW_EMP_TOKEN());
        viewHolder.CIW_SHIFT.setText(dataModel.getCIW_SHIFT());
        viewHolder.CIW_FROM_DATE.setText(dataModel.getCIW_FROM_DATE());
        viewHolder.CIW_WEEK_OFF.setText(dataModel.getCIW_WEEK_OFF());
        viewHolder.CIW_SEATING_LOC_ID.setText(dataModel.getCIW_SEATING_LOC_ID());
        viewHolder.CIW_CONTRACTOR_NAME.setText(dataModel.getCIW_CONTRACTOR_NAME());
        // Return the completed view to render on screen
        return convertView;
    }
}
