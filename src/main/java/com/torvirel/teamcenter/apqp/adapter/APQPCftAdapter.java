/*
 * Fills the cross-functional team list: each row shows a PartCFT's function name and user name,
 * taken from a list held by reference. Rows are recycled with a ViewHolder stored in the view tag,
 * so the text views are looked up once per inflated row.
 */
package com.torvirel.teamcenter.apqp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartCFT;

import java.util.List;

/**
 * The cross-functional team of a part, one row per function with the user who holds it (the
 * "CFT Details" dialog of a sub-activity).
 */
public class APQPCftAdapter extends BaseAdapter {

    Context context;
    List<PartCFT> partCFTList;
    private LayoutInflater mLayoutInflater;

    public APQPCftAdapter(Context context, List<PartCFT> partCFTList) {
        this.context = context;
        this.partCFTList = partCFTList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return partCFTList == null ? 0 : partCFTList.size();
    }

    @Override
    public Object getItem(int position) {
        return partCFTList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params and leaves adding it to the ListView.
            convertView = mLayoutInflater.inflate(R.layout.apqp_cft_row, parent, false);
            holder = new ViewHolder();
            holder.cft_function = convertView.findViewById(R.id.cft_function);
            holder.cft_user = convertView.findViewById(R.id.cft_user);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call so a recycled row shows the current member.
        PartCFT partCFT = partCFTList.get(position);
        holder.cft_function.setText(partCFT.getCftFunctionName());
        holder.cft_user.setText(partCFT.getCftUserName());
        return convertView;
    }

    class ViewHolder {
        TextView cft_function, cft_user;
    }
}
