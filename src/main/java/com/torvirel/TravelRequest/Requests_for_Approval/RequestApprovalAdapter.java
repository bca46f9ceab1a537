/*
 * Shows a list of RequestApprovalModel records as swipeable rows and opens ApproveRejectActivity
 * for the row tapped. onCreateViewHolder inflates request_for_approval, SimpleViewHolder looks up
 * its views once, and onBindViewHolder writes the request number, creation date and passenger name
 * into them and sets a click handler on the swipe layout. The adapter keeps the caller's list
 * itself rather than a copy, so getItemCount and later binds read whatever that list holds at the
 * time.
 */
package com.torvirel.TravelRequest.Requests_for_Approval;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torvirel.TravelRequest.ApproveReject.ApproveRejectActivity;
import com.torvirel.pdconnect.R;

import java.util.List;

/**
 * RecyclerSwipeAdapter calls getSwipeLayoutResourceId to find the swipe layout inside each row, so
 * that id must exist in request_for_approval.
 */
public class RequestApprovalAdapter extends RecyclerSwipeAdapter<RequestApprovalAdapter.SimpleViewHolder> {
    private List<RequestApprovalModel> requestList;
    private Context mContext;
   
    /**
     * Being static, the holder keeps no reference to the adapter; it caches the row's views so
     * binding does not search the view tree on every scroll.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout swipeLayout;
        TextView reqtid,createdate,reqster_name;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe);
            reqtid=itemView.findViewById(R.id.reqid);
            reqster_name=itemView.findViewById(R.id.rester_name);
            createdate=itemView.findViewById(R.id.createdate);
        }
    }

    public RequestApprovalAdapter(Context _context, List<RequestApprovalModel> requestList ) {
        this.mContext = _context;
        this.requestList=requestList;
       
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout's parameters from the
        // parent but leaves attaching the view to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_for_approval, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {
        RequestApprovalModel item=requestList.get(position);
        viewHolder.reqtid.setText(item.getTR_REQUEST_NO());
        viewHolder.createdate.setText(item.getTR_CREATION_DATE());
        viewHolder.reqster_name.setText(item.getTR_PASSENGER_NAME());

        // The listener is replaced on each bind, so a recycled row opens the request it now shows
        // rather than one it showed earlier.
        viewHolder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The handler reads requestList at the position captured when the row was bound,
               // but reads it at click time, so setter changes made after binding reach the extras
               // even though the row text still shows the old values.
               Intent i=new Intent(v.getContext(), ApproveRejectActivity.class);
                i.putExtra("req_no",requestList.get(position).getTR_REQUEST_NO());
                // Built by string concatenation, so a null name or token shows up as the text
                // null, for example "null - 1234".
                i.putExtra("userdetail",requestList.get(position).getTR_PASSENGER_NAME()+" - "+requestList.get(position).getTR_TOKEN_NO());
                i.putExtra("dept_name",requestList.get(position).getTR_DEPT_NAME());
                i.putExtra("waytype",requestList.get(position).getTR_TRAVEL_TYPE());
                i.putExtra("mobileno",requestList.get(position).getTR_CONTACT_NO());
                i.putExtra("costcenter",requestList.get(position).getTR_COST_CENTER());
                i.putExtra("wbscode",requestList.get(position).getTR_WBS_CODE());
                i.putExtra("placeoftravel",requestList.get(position).getTR_PLACE_OF_TRAVEL());
                i.putExtra("traveldate",requestList.get(position).getTR_TRAVEL_DATE());
                i.putExtra("traveltime",requestList.get(position).getTR_TRAVEL_TIME());
                i.putExtra("rttraveldate",requestList.get(position).getTR_TRAVEL_RETURN_DATE());
                i.putExtra("rttraveltime",requestList.get(position).getTR_TRAVEL_RETURN_TIME());
                i.putExtra("vechiletype",requestList.get(position).getTR_VEHICLE_TYPE());
                i.putExtra("hodname",requestList.get(position).getTR_DH_NAME());
                i.putExtra("travelpurpose",requestList.get(position).getTR_TRAVEL_PURPOSE());
                i.putExtra("pickupaddress",requestList.get(position).getTR_PICKUP_ADDRESS());
                i.putExtra("dropaddress",requestList.get(position).getTR_DROP_ADDRESS());
                i.putExtra("rtpickupaddress",requestList.get(position).getTR_RETURN_PICK_ADDRESS());
                i.putExtra("rtdropaddress",requestList.get(position).getTR_RETURN_DROP_ADDRESS());
                i.putExtra("taskno",requestList.get(position).getTaskId());
                i.putExtra("refno",requestList.get(position).getTR_REFNO());
                v.getContext().startActivity(i);
            }
        });


   }

    @Override
    public int getItemCount() {
        return requestList.size();
    }

    @Override
   public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

}
