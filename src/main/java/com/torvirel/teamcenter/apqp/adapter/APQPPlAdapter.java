/*
 * Lists parts across the part groups of a project as rows of part name and id. Each click reads
 * the part group id from the clicked part itself, unlike APQPPartGroupDetailsAdapter, which uses
 * one fixed group. Parts from different groups in one list therefore open APQPMainActivity with
 * their own group. The project id is shared by all rows.
 */
package com.torvirel.teamcenter.apqp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.activities.APQPMainActivity_;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartGroup;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartList____;

import java.util.List;

public class APQPPlAdapter extends BaseAdapter {

    Context context;
    List<PartList____> partLists;
    private LayoutInflater mLayoutInflater;
    String partgroup_id;
    List<PartGroup> partGroup;
    String projectid;

    public APQPPlAdapter(Context context, List<PartList____> partLists, List<PartGroup> partGroup, String projectid) {
        this.context = context;
        this.partLists = partLists;
        this.partGroup = partGroup;
        this.projectid = projectid;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return partLists.size();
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
        if (convertView == null) {
            // Uses the same apqp_part_list row layout as APQPPartGroupDetailsAdapter, so both
            // depend on the partlist_name and partlist_id views.
            convertView = mLayoutInflater.inflate(R.layout.apqp_part_list, null);
            holder = new ViewHolder();
            holder.plname = convertView.findViewById(R.id.partlist_name);
            holder.plid = convertView.findViewById(R.id.partlist_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both texts are set on every bind because a recycled row still shows the previous part.
        holder.plname.setText(partLists.get(position).getPartName());
        holder.plid.setText(partLists.get(position).getPartId());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read from partLists at click time using the position captured at
                // bind. The list must not be reordered without notifying the adapter, or a click
                // opens a different part than the row shows.
                APQPMainActivity_.intent(context).extra("projectid", projectid)
                        .extra("partgroupid", partLists.get(position).getPartGroupId())
                        .extra("partid", partLists.get(position).getPartId())
                        .extra("partname", partLists.get(position).getPartName()).start();
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView plname, plid;
    }
}
