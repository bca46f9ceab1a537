/*
 * Backs a list of CFT functions in which each row shows the first assigned user's name, the
 * function name and a check box tied to the function's checked flag. getView reuses rows through a
 * ViewHolder kept in the row tag. The check box listener finds its item through a position tag, so
 * the checked state lives on the CFTFunction objects and not on the views. Sub_Constructor swaps
 * in another list, such as a searched subset, and redraws. Flags set earlier stay on any object
 * that appears in both lists.
 */
package com.torvirel.phase2.risk_management.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.CFTFunction;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.CFTUserDetails;

import java.util.ArrayList;
import java.util.List;

public class CFTMappingAdapterRM extends BaseAdapter {

    Context context;
    List<CFTFunction> cft_list;
    String  e2RiskController,e2RiskManager;
    private LayoutInflater mLayoutInflater;
    int pos;
    List<CFTFunction> cft_list_checked = new ArrayList<>();

    public CFTMappingAdapterRM(Context context, List<CFTFunction> cft_list, String e2RiskController, String e2RiskManager, int i) {
        this.context = context;
        this.cft_list = cft_list;
        this.e2RiskController = e2RiskController;
        this.e2RiskManager = e2RiskManager;
        this.pos = i;
        mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the backing list by reference and triggers a redraw, so getCount, getItem and
     * getView read the new list from then on.
     */
    public void Sub_Constructor(List<CFTFunction> searched_cftFunctionList) {
        this.cft_list = searched_cftFunctionList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return cft_list.size();
    }

    @Override
    public CFTFunction getItem(int i) {
        return cft_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {


        ViewHolder holder;
        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.cft_mapping_row_rm, null);
            holder = new ViewHolder();
            holder.checkBox = convertView.findViewById(com.torvirel.data.R.id.checkbox);
            holder.user_name = convertView.findViewById(R.id.user_name);
            holder.department_name = convertView.findViewById(R.id.department_name);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Cleared first so that a reused row whose function has no user details shows blank text
        // instead of the previous row's names.
        holder.user_name.setText("");
        holder.department_name.setText("");
        if (cft_list.get(i).getCFTUserDetails().size() > 0) {

            holder.user_name.setText(((CFTUserDetails) cft_list.get(i).getCFTUserDetails().get(0)).getCFTUserName());
            holder.department_name.setText(cft_list.get(i).getCFTFunctionName());
        }


        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the position from the tag instead of capturing i, because the same check
                // box is reused for other positions as rows are recycled.
                int getPosition = (Integer) buttonView.getTag();
                cft_list.get(getPosition).setChecked(buttonView.isChecked());
            }
        });
        // The tag must change before setChecked, because setChecked fires the listener above. With
        // a stale tag, say from a row moved from position 3 to 10, item 10's state would be
        // written into item 3.
        holder.checkBox.setTag(i); // This line is important.
        holder.checkBox.setChecked(cft_list.get(i).isChecked());

        return convertView;
    }

    public class ViewHolder {

        TextView user_name,department_name;

        CheckBox checkBox;

    }
}
