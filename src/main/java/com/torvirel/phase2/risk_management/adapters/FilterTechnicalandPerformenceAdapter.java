package com.torvirel.phase2.risk_management.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * The technical and performance risk sub-categories of the filter.
 */
public class FilterTechnicalandPerformenceAdapter extends FilterCheckAdapter {

    public FilterTechnicalandPerformenceAdapter(Context context, ArrayList<String> options) {
        super(context, options);
    }

    public ArrayList<String> getTechnicalRisk() {
        return checked;
    }
}
