package com.torvirel.phase2.risk_management.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * The risk statuses of the filter.
 */
public class FilterStatusAdapter extends FilterCheckAdapter {

    public FilterStatusAdapter(Context context, ArrayList<String> options) {
        super(context, options);
    }

    public ArrayList<String> getStatusList() {
        return checked;
    }
}
