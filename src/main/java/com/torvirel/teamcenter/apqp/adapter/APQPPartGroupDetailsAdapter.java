/*
 * Shows the parts of one part group as rows of part name and part id. A row click opens
 * APQPMainActivity with the project id and part group id given to the constructor, plus the
 * clicked part's id and name. All rows of one adapter therefore share the same project and group.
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
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartList;

import java.util.ArrayList;
import java.util.List;

public class APQPPartGroupDetailsAdapter extends BaseAdapter {

    Context context;
    List<PartList> partLists;
    private LayoutInflater mLayoutInflater;
    String projectid, partgroupid;

    /**
     * The list is kept as given, and getCount reads it directly, so a null list fails as soon as
     * the view asks for the count.
     */
    public APQPPartGroupDetailsAdapter(Context context, ArrayList<PartList> partLists, String projectid, String partgroupid) {
        this.context = context;
        this.partLists = partLists;
        this.projectid = projectid;
        this.partgroupid = partgroupid;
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
        // Recycled rows reuse the ViewHolder stored in the tag. Both text views are overwritten
        // below, so no text from an earlier position stays.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.apqp_part_list, null);
            holder = new ViewHolder();
            holder.plname = convertView.findViewById(R.id.partlist_name);
            holder.plid = convertView.findViewById(R.id.partlist_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.plname.setText(partLists.get(position).getPartName());
        holder.plid.setText(partLists.get(position).getPartId());

        // A new listener is attached on each bind so the captured position matches the row's
        // current content after recycling.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APQPMainActivity_.intent(context).extra("projectid", projectid)
                        .extra("partgroupid", partgroupid)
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
