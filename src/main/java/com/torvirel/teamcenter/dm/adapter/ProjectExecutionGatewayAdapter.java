/*
 * Binds a list of gateways to rows that show the gateway name, its completion percentage and a
 * status icon, and opens the gateway detail screen when a row is tapped. The owner creates the
 * adapter with a context, then hands over the gateway list and project id through
 * Gateway_SubConstructor. getView reads both on every bind and again inside each click listener,
 * so the list must be set before the adapter is attached, and later changes to it appear on the
 * next bind or tap.
 */
package com.torvirel.teamcenter.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.activities.ProjectExecutionDMActivity_;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Gateway;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ProjectExecutionGatewayAdapter extends BaseAdapter {
    @RootContext
    Context context;
    private LayoutInflater mLayoutInflater;
    List<Gateway> gateways;
    String projectid;

    public ProjectExecutionGatewayAdapter(Context context){
        this.context = context;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Must run before the list view calls getCount, which calls size() on gateways; the list is
     * kept by reference, not copied.
     */
    public void Gateway_SubConstructor(List<Gateway> gateways, String projectid){
        this.gateways = gateways;
        this.projectid = projectid;
    }

    @Override
    public int getCount() {
        return gateways.size();
    }

    /**
     * No item object or stable id is exposed here; rows and click handlers index gateways directly
     * by position.
     */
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
        ViewHolder holder;
        // A fresh row has its three child views looked up once and cached in the tag; a recycled
        // row reuses that holder and skips the lookups.
        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.project_planning_row,null);
            holder = new ViewHolder();
            holder.projectPlanningText = convertView.findViewById(R.id.projectPlanning_text);
            holder.percentageText = convertView.findViewById(R.id.percentage_text);
            holder.status_image = convertView.findViewById(R.id.status_image);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // The percentage arrives as text and must parse as a number, e.g. "33.3333" becomes
        // 33.3333.
        double percentCompletion = Double.parseDouble(gateways.get(position).getPercentCompletion());
        // rounded to two decimal places
        double percentage_double = (double) ((int)Math.round(percentCompletion * 100)) / 100;

        holder.projectPlanningText.setText(gateways.get(position).getGatewayName());

        // A whole value keeps the gateway's own text, so "50" shows as "50%". Any other value uses
        // the rounded figure: 33.3333 * 100 = 3333.33, which rounds to 3333, and 3333 / 100 shows
        // as "33.33%".
        if(percentCompletion % 1 == 0){
            holder.percentageText.setText(gateways.get(position).getPercentCompletion() + "%");
        }
        else{
            holder.percentageText.setText(String.valueOf(percentage_double) + "%");
        }

        // The listener is replaced on every bind, so a recycled row navigates with its current
        // position; it passes the project id together with the tapped gateway's id and name.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectExecutionDMActivity_.intent(context)
                        .extra("projectid", projectid)
                        .extra("gatewayid", gateways.get(position).getGatewayId())
                        .extra("gatewayname", gateways.get(position).getGatewayName())
                        .start();
            }
        });
        // Status text is matched ignoring case; "Late" and any unrecognised value both end up with
        // the late drawable.
        if(gateways.get(position).getStatusCompletion().equalsIgnoreCase("Not Started")){
            holder.status_image.setBackgroundResource(R.drawable.not_started);
        }
        else if(gateways.get(position).getStatusCompletion().equalsIgnoreCase("In Progress")) {
            holder.status_image.setBackgroundResource(R.drawable.inprogress);
        }
        else if(gateways.get(position).getStatusCompletion().equalsIgnoreCase("Complete")){
            holder.status_image.setBackgroundResource(R.drawable.complete);
        }
        else if(gateways.get(position).getStatusCompletion().equalsIgnoreCase("Late")){
            holder.status_image.setBackgroundResource(R.drawable.late);
        }
        else{
            holder.status_image.setBackgroundResource(R.drawable.late);
        }
        return convertView;
    }

    class ViewHolder{
        TextView projectPlanningText,percentageText;
        ImageView status_image;
    }
}
