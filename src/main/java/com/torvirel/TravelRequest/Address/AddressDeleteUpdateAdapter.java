package com.torvirel.TravelRequest.Address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torvirel.TravelRequest.AddressSpinner.AddressModel;
import com.torvirel.pdconnect.R;

import java.util.List;

/**
 * Rows of the saved-address list. Swiping a row to the left reveals Edit and Delete; both hand the
 * row to AddressListActivity, which opens the edit dialog or sends the delete call.
 */
public class AddressDeleteUpdateAdapter extends RecyclerSwipeAdapter<AddressDeleteUpdateAdapter.SimpleViewHolder> {

    private Context mContext;
    private List<AddressModel> addressList;

    public AddressDeleteUpdateAdapter(Context context, List<AddressModel> objects) {
        this.mContext = context;
        this.addressList = objects;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView shortName;
        TextView fullAddress;
        Button edit;
        Button delete;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe_address);
            shortName = itemView.findViewById(R.id.short_name);
            fullAddress = itemView.findViewById(R.id.fulladdress);
            edit = itemView.findViewById(R.id.address_edit);
            delete = itemView.findViewById(R.id.address_delete);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_swipe_row, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {
        final AddressModel item = addressList.get(position);

        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        viewHolder.shortName.setText(item.getShortname());
        viewHolder.fullAddress.setText(item.getFullAddress());

        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemManger.closeAllItems();
                // A non-null refno makes the dialog an edit: it is pre-filled and the save call
                // sends the refno, so the server updates this address.
                ((AddressListActivity) mContext).add_Address(item.getRefno(), item.getShortname(), item.getFullAddress(), "Edit Address");
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemManger.closeAllItems();
                ((AddressListActivity) mContext).deleteAddress(item.getRefno());
            }
        });

        // Keeps the open/closed state of recycled rows in step with the Single mode set by the
        // activity.
        mItemManger.bindView(viewHolder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_address;
    }
}
