/*
 * Shows a list of submitted travel requests in a RecyclerView, one row per model with its request
 * number, travel date and status, and opens a detail screen when a row is tapped. A row whose
 * status is exactly "Created" opens SubmittedViewActivity; any other status opens
 * NewRequestActivity. Both screens get the same set of Intent extras copied from the model, with
 * the outbound and return dates reordered from three dash-separated parts. The adapter keeps the
 * caller's list by reference and reads it again at bind time and at click time.
 */
package com.torvirel.TravelRequest.SubmitedRequest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torvirel.TravelRequest.NewRequest.NewRequestActivity;
import com.torvirel.pdconnect.R;

import java.util.List;

/**
 * Extends the swipe library's RecyclerView adapter, which also requires getSwipeLayoutResourceId
 * to name the swipe container in each row.
 */
public class SubmitedRequestAdapter extends RecyclerSwipeAdapter<SubmitedRequestAdapter.SimpleViewHolder> {

    private Context mContext;
    /**
     * Row positions index straight into this list, so its order and size define what the
     * RecyclerView shows.
     */
    private List<SubmitedRequestModel> submitedList;

    public SubmitedRequestAdapter(Context context, List<SubmitedRequestModel> submitedList) {
        this.mContext = context;
        this.submitedList = submitedList;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.submitted_list_row, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        // The row shows the travel date exactly as stored; only the extras sent on click are
        // reordered.
        final SubmitedRequestModel item = submitedList.get(position);
        holder.shortname.setText(item.getTR_REQUEST_NO());
        holder.fulladdress.setText(item.getTR_TRAVEL_DATE());
        holder.status.setText(item.getTR_STATUS());

        // The listener captures the position from this bind and looks the item up again at click
        // time, so it opens whatever item sits at that index when tapped.
        holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The comparison is exact and case-sensitive, and getTR_STATUS must not be null
                // because equals is called on it.
                if(submitedList.get(position).getTR_STATUS().equals("Created")) {
                    Intent i = new Intent(view.getContext(), SubmittedViewActivity.class);
                    i.putExtra("req_no", submitedList.get(position).getTR_REQUEST_NO());
                    // Name and token number are joined with " - ", so a name "A" with token "7"
                    // gives "A - 7".
                    i.putExtra("userdetail", submitedList.get(position).getTR_PASSENGER_NAME() + " - " + submitedList.get(position).getTR_TOKEN_NO());
                    i.putExtra("dept_name", submitedList.get(position).getTR_DEPT_NAME());
                    i.putExtra("waytype", submitedList.get(position).getTR_TRAVEL_TYPE());
                    i.putExtra("mobileno", submitedList.get(position).getTR_CONTACT_NO());
                    i.putExtra("costcenter", submitedList.get(position).getTR_COST_CENTER());
                    i.putExtra("wbscode", submitedList.get(position).getTR_WBS_CODE());
                    i.putExtra("placeoftravel", submitedList.get(position).getTR_PLACE_OF_TRAVEL());

                    // A non-empty date is expected as three dash-separated parts and is reversed,
                    // so "YYYY-MM-DD" becomes "DD-MM-YYYY". With a limit of 5, a fourth or fifth
                    // part is split off but dropped. A non-empty value with fewer than three parts
                    // makes arrOfStr[2] throw ArrayIndexOutOfBoundsException.
                    if (!submitedList.get(position).getTR_TRAVEL_DATE().isEmpty()) {
                        String travdt = submitedList.get(position).getTR_TRAVEL_DATE();
                        String[] arrOfStr = travdt.split("-", 5);
                        String travl_date = arrOfStr[2] + "-" + arrOfStr[1] + "-" + arrOfStr[0];
                        i.putExtra("traveldate", travl_date);
                    } else {
                        // An empty date skips the split, which would otherwise yield a single part
                        // and fail, and is passed on as an empty string.
                        i.putExtra("traveldate", submitedList.get(position).getTR_TRAVEL_DATE());
                    }

                    i.putExtra("traveltime", submitedList.get(position).getTR_TRAVEL_TIME());

                    // The return date follows the same reversal and the same empty-string rule as
                    // the travel date.
                    if (!submitedList.get(position).getTR_TRAVEL_RETURN_DATE().isEmpty()) {
                        String travdtrt = submitedList.get(position).getTR_TRAVEL_RETURN_DATE();
                        String[] arrOfStr1 = travdtrt.split("-", 5);
                        String travl_date = arrOfStr1[2] + "-" + arrOfStr1[1] + "-" + arrOfStr1[0];
                        i.putExtra("rttraveldate", travl_date);
                    } else {
                        i.putExtra("rttraveldate", submitedList.get(position).getTR_TRAVEL_RETURN_DATE());
                    }

                    i.putExtra("rttraveltime", submitedList.get(position).getTR_TRAVEL_RETURN_TIME());
                    i.putExtra("vechiletype", submitedList.get(position).getTR_VEHICLE_TYPE());
                    i.putExtra("hodname", submitedList.get(position).getTR_DH_NAME());
                    i.putExtra("travelpurpose", submitedList.get(position).getTR_TRAVEL_PURPOSE());
                    i.putExtra("pickupaddress", submitedList.get(position).getTR_PICKUP_ADDRESS());
                    i.putExtra("dropaddress", submitedList.get(position).getTR_DROP_ADDRESS());
                    i.putExtra("rtpickupaddress", submitedList.get(position).getTR_RETURN_PICK_ADDRESS());
                    i.putExtra("rtdropaddress", submitedList.get(position).getTR_RETURN_DROP_ADDRESS());
                    i.putExtra("hodid", submitedList.get(position).getTR_DH_ID());
                    i.putExtra("refno", submitedList.get(position).getTR_REFNO());
                    // Both branches start the new screen from the tapped view's context, so no
                    // Activity reference is kept in the adapter.
                    view.getContext().startActivity(i);
                } else {
                    // Covers every status other than "Created" and sends the same extra keys as
                    // the branch above.
                    Intent i = new Intent(view.getContext(), NewRequestActivity.class);
                        i.putExtra("req_no", submitedList.get(position).getTR_REQUEST_NO());
                        i.putExtra("userdetail", submitedList.get(position).getTR_PASSENGER_NAME() + " - " + submitedList.get(position).getTR_TOKEN_NO());
                        i.putExtra("dept_name", submitedList.get(position).getTR_DEPT_NAME());
                        i.putExtra("waytype", submitedList.get(position).getTR_TRAVEL_TYPE());
                        i.putExtra("mobileno", submitedList.get(position).getTR_CONTACT_NO());
                        i.putExtra("costcenter", submitedList.get(position).getTR_COST_CENTER());
                        i.putExtra("wbscode", submitedList.get(position).getTR_WBS_CODE());
                        i.putExtra("placeoftravel", submitedList.get(position).getTR_PLACE_OF_TRAVEL());
                        // This raw value is replaced by the putExtra calls just below, because a
                        // later putExtra with the same key overwrites it. The screen therefore
                        // receives the reordered date, as in the other branch.
                        i.putExtra("traveldate", submitedList.get(position).getTR_TRAVEL_DATE());

                        if (!submitedList.get(position).getTR_TRAVEL_DATE().isEmpty()) {
                            String travdt = submitedList.get(position).getTR_TRAVEL_DATE();
                            String[] arrOfStr = travdt.split("-", 5);
                            String travl_date = arrOfStr[2] + "-" + arrOfStr[1] + "-" + arrOfStr[0];
                            i.putExtra("traveldate", travl_date);
                        } else {
                            i.putExtra("traveldate", submitedList.get(position).getTR_TRAVEL_DATE());
                        }

                        i.putExtra("traveltime", submitedList.get(position).getTR_TRAVEL_TIME());

                        if (!submitedList.get(position).getTR_TRAVEL_RETURN_DATE().isEmpty()) {
                            String travdtrt = submitedList.get(position).getTR_TRAVEL_RETURN_DATE();
                            String[] arrOfStr1 = travdtrt.split("-", 5);
                            String travl_date = arrOfStr1[2] + "-" + arrOfStr1[1] + "-" + arrOfStr1[0];
                            i.putExtra("rttraveldate", travl_date);
                        } else {
                            i.putExtra("rttraveldate", submitedList.get(position).getTR_TRAVEL_RETURN_DATE());
                        }

                        i.putExtra("rttraveltime", submitedList.get(position).getTR_TRAVEL_RETURN_TIME());
                        i.putExtra("vechiletype", submitedList.get(position).getTR_VEHICLE_TYPE());
                        i.putExtra("hodname", submitedList.get(position).getTR_DH_NAME());
                        i.putExtra("travelpurpose", submitedList.get(position).getTR_TRAVEL_PURPOSE());
                        i.putExtra("pickupaddress", submitedList.get(position).getTR_PICKUP_ADDRESS());
                        i.putExtra("dropaddress", submitedList.get(position).getTR_DROP_ADDRESS());
                        i.putExtra("rtpickupaddress", submitedList.get(position).getTR_RETURN_PICK_ADDRESS());
                        i.putExtra("rtdropaddress", submitedList.get(position).getTR_RETURN_DROP_ADDRESS());
                        i.putExtra("hodid", submitedList.get(position).getTR_DH_ID());
                        i.putExtra("refno", submitedList.get(position).getTR_REFNO());
                        view.getContext().startActivity(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the list on every call, so it follows the list's current size.
        return submitedList.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding only sets text and the
     * click listener.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout swipeLayout;
        TextView shortname;
        TextView status;
        TextView fulladdress;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in submitted_list_row, and the view found as R.id.swipe must be a
            // RelativeLayout for this assignment to succeed.
            swipeLayout = itemView.findViewById(R.id.swipe);
            shortname = itemView.findViewById(R.id.short_name);
            status = itemView.findViewById(R.id.status);
            fulladdress = itemView.findViewById(R.id.fulladdress);
        }
    }

    /**
     * Every row uses the same layout, so the same container id is returned whatever the position.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

}
