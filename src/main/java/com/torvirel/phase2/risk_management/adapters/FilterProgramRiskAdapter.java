package com.torvirel.phase2.risk_management.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * The program risk sub-categories of the filter.
 */
public class FilterProgramRiskAdapter extends FilterCheckAdapter {

    public FilterProgramRiskAdapter(Context context, ArrayList<String> options) {
        super(context, options);
    }

    public ArrayList<String> getProgramRisk() {
        return checked;
    }
}
