/*
 * Feeds a list of notification records into a RecyclerView whose rows can be swiped open, one row
 * per list entry. Each row is inflated from the request_for_approval layout, and its views are
 * looked up once in SimpleViewHolder. onBindViewHolder fills those views with the request number
 * and a status label colored by status. The adapter keeps the caller's list itself, so
 * getItemCount and binding both read whatever that list holds at the time.
 */
package com.torvirel.TravelRequest.Notifications;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torvirel.pdconnect.R;

import java.util.List;

public class NotificationAdapter extends RecyclerSwipeAdapter<NotificationAdapter.SimpleViewHolder>  {
    private Context mContext;
    private List<NotificationModel> notificationList;

    /**
     * The list reference is stored as given, and the activity fills it before creating the
     * adapter.
     */
    public NotificationAdapter(Context context, List<NotificationModel> notificationList) {
        this.mContext = context;
        this.notificationList = notificationList;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_for_approval, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder viewHolder, final int position) {
       // Status must be non-null because equals is called on it. Matching is exact and
       // case-sensitive, so "approved" is shown in red.
       final  NotificationModel model = notificationList.get(position);
       viewHolder.reqtid.setText(model.getRequest_No());
        viewHolder.reqster_name.setText(model.getStatus());
        // A status such as "Pending" matches neither branch and is shown in red.
        if (model.getStatus().equals("In Progress")){
            viewHolder.reqster_name.setTextColor(Color.YELLOW);
        }else if(model.getStatus().equals("Approved")){
            viewHolder.reqster_name.setTextColor(Color.GREEN);
        }else {
            viewHolder.reqster_name.setTextColor(Color.RED);
        }


    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }



    /**
     * Caches the three row views, so binding a recycled row does not repeat findViewById.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout swipeLayout;
        TextView reqtid;
        TextView reqster_name;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe);
            reqtid=itemView.findViewById(R.id.reqid);
            reqster_name=itemView.findViewById(R.id.rester_name);
        }
    }
}
