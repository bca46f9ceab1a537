package com.torvirel.phase2.risk_management.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * The review levels of the filter (PM, PL, PO, Head PO, APC).
 */
public class FilterRiskReviewAdapter extends FilterCheckAdapter {

    public FilterRiskReviewAdapter(Context context, ArrayList<String> options) {
        super(context, options);
    }

    public ArrayList<String> getReviewList() {
        return checked;
    }
}
