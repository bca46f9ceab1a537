package com.torvirel.phase2.risk_management.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * The external risk sub-categories of the filter.
 */
public class FilterExternalRiskAdapter extends FilterCheckAdapter {

    public FilterExternalRiskAdapter(Context context, ArrayList<String> options) {
        super(context, options);
    }

    public ArrayList<String> getExternalRiskList() {
        return checked;
    }
}
