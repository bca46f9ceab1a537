/*
 * Lists the main activities of an APQP part as numbered rows, each with its count of sub
 * activities. Tapping a row starts APQPSubActivity through its generated intent builder. It passes
 * that activity's sub activity list, its name and id, and the stored project id.
 */
package com.torvirel.teamcenter.apqp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.activities.APQPSubActivity_;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.MainActivity;

import java.io.Serializable;
import java.util.List;

public class APQPMainActivityAdapter extends BaseAdapter {

    Context context;
    List<MainActivity> mainActivityList;
    /**
     * Filled from the constructor's third argument, partgroup_id, and sent on under the
     * "projectid" extra.
     */
    String projectid;
    private LayoutInflater mLayoutInflater;

    class ViewHolder{
        TextView activity_name,count_of_subactivity;
    }

    public APQPMainActivityAdapter(Context context, List<MainActivity> mainActivityList, String partgroup_id) {
        this.context = context;
        this.projectid = partgroup_id;
        this.mainActivityList = mainActivityList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mainActivityList.size();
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
            convertView = mLayoutInflater.inflate(R.layout.apqp_main_activity_row, null);
            holder = new ViewHolder();
            holder.activity_name =convertView.findViewById(R.id.activity_name);
            holder.count_of_subactivity = convertView.findViewById(R.id.count_of_subactivity);
            convertView.setTag(holder);
        } else {
            holder =  (ViewHolder)convertView.getTag();
        }

        // Builds the label as HTML so the number and the name get different colours. Position 0
        // with the name "Design" renders a grey "1.  " followed by "Design" in near-black. The
        // name is inserted as it is, so any markup characters in it are also parsed as HTML.
        String activity_name_label = "<font color=" + "#9e9e9e>"+String.valueOf(position+1) + ".  "+"</font>" + "<font color=" + "#1e1e1e>"+mainActivityList.get(position).getMainActivityName()+"</font>";

        holder.activity_name.setText(Html.fromHtml(activity_name_label));
        // getSubActivitiesList must not return null, since its size is read for every row.
        holder.count_of_subactivity.setText(String.valueOf(mainActivityList.get(position).getSubActivitiesList().size()));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast to Serializable only succeeds when the runtime list type implements it,
                // such as ArrayList; otherwise a ClassCastException is thrown on click. The
                // listener is set again on each bind so it uses the row's current position.
                APQPSubActivity_.intent(context).extra("subactivity",(Serializable) mainActivityList.get(position).getSubActivitiesList())
                                                .extra("mainactivityname",mainActivityList.get(position).getMainActivityName())
                                                .extra("mainactivityid",mainActivityList.get(position).getMainActivityId())
                                                .extra("projectid",projectid).start();
            }
        });



        return convertView;
    }
}
