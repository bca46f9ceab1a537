/*
 * Renders AddressModel items for an adapter-backed list or spinner, showing each item's short name
 * and full address in a row inflated from R.layout.address. The dropdown list uses the same row
 * rendering as the closed view.
 */
package com.torvirel.TravelRequest.AddressSpinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;

import java.util.List;

public class AddressAdapter extends ArrayAdapter<AddressModel> {

    public AddressAdapter(Context context, int textViewResourceId,
                          List<AddressModel> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View curView = convertView;
        // A recycled convertView is reused and only rebinds its text, so a layout is inflated only
        // when no view is supplied.
        if (curView == null) {
            curView = ((LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.address, null);
        }

        AddressModel cp = getItem(position);

        TextView shortname = (TextView) curView
                .findViewById(R.id.short_name);
        TextView fullAddress = (TextView) curView
                .findViewById(R.id.fulladdress);

        shortname.setText(cp.getShortname());
        fullAddress.setText(cp.getFullAddress());

        return curView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Delegating here makes the open dropdown rows match the selected item's two-line display.
        return getView(position, convertView, parent);
    }
}
