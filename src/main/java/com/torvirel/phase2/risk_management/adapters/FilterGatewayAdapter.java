package com.torvirel.phase2.risk_management.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * The gateways of the filter.
 */
public class FilterGatewayAdapter extends FilterCheckAdapter {

    public FilterGatewayAdapter(Context context, ArrayList<String> options) {
        super(context, options);
    }

    public ArrayList<String> getGatewayList() {
        return checked;
    }
}
