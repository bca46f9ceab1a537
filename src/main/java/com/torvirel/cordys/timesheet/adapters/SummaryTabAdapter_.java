/*
 * Subclass that wires SummaryTabAdapter. init_, run from the constructor and again by rebind,
 * creates fresh SummaryListAdapter_ and SummaryApprovalListAdapter_ instances for the given
 * Context and sets the parent's Context. Rebinding therefore drops any data the old list adapters
 * held.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class SummaryTabAdapter_
    extends SummaryTabAdapter
{

    private Context context_;

    private SummaryTabAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static SummaryTabAdapter_ getInstance_(Context context) {
        return new SummaryTabAdapter_(context);
    }

    private void init_() {
        summaryListAdapter = SummaryListAdapter_.getInstance_(context_);
        summaryApprovalListAdapter = SummaryApprovalListAdapter_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
