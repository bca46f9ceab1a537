/*
 * Lists the part groups of a project, one row per group with its name and id. Tapping a row opens
 * APQPPartGroupDetails with the group's name and id, the project id kept by this adapter and the
 * group's own part list.
 */
package com.torvirel.teamcenter.apqp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.activities.APQPPartGroupDetails_;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartGroup;

import java.io.Serializable;
import java.util.List;

public class APQPPgAdapter extends BaseAdapter {

    Context context;
    /**
     * Read on every getCount and getView call, so it must not be null once the adapter is attached
     * to a view.
     */
    List<PartGroup> partGroups;
    private LayoutInflater mLayoutInflater;
    String projectid;

    public APQPPgAdapter(Context context, List<PartGroup> partGroups, String projectid) {
        this.context = context;
        this.partGroups = partGroups;
        this.projectid = projectid;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return partGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row and holder are created only when no recycled view is offered; otherwise the
        // holder saved in the tag is reused and both texts are overwritten.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.apqp_pg_tab_row, null);
            holder = new ViewHolder();
            holder.pgname = convertView.findViewById(R.id.partgroup_name);
            holder.pgid = convertView.findViewById(R.id.partgroup_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.pgname.setText(partGroups.get(position).getPartGroupName());
        holder.pgid.setText(partGroups.get(position).getPartGroupId());


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The part list is cast to Serializable so it can travel as an intent extra. The
                // cast throws ClassCastException if the runtime list type does not implement
                // Serializable. The position is the one captured at the latest bind of this row.
                APQPPartGroupDetails_.intent(context).extra("pgname", partGroups.get(position).getPartGroupName())
                        .extra("projectid", projectid)
                        .extra("partgroupid", partGroups.get(position).getPartGroupId())
                        .extra("partlist", (Serializable) partGroups.get(position).getPartList()).start();

            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView pgname, pgid;
    }
}
