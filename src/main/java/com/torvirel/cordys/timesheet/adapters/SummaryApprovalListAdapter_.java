/*
 * Subclass that wires SummaryApprovalListAdapter. Construction stores the Context and calls init_,
 * which creates a WeekProjectModel_, sets the parent's Context and then runs initAdapter. The
 * model must be assigned before initAdapter, because initAdapter calls it straight away. rebind
 * repeats init_, building a new model and resetting the item list to empty.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class SummaryApprovalListAdapter_
    extends SummaryApprovalListAdapter
{

    private Context context_;

    private SummaryApprovalListAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static SummaryApprovalListAdapter_ getInstance_(Context context) {
        return new SummaryApprovalListAdapter_(context);
    }

    private void init_() {
        weekProjectModel = WeekProjectModel_.getInstance_(context_);
        context = context_;
        initAdapter();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static final class WeekProjectModel_
        extends WeekProjectModel
    {

        private Context context_;

        private WeekProjectModel_(Context context) {
            super(context);
            context_ = context;
            init_();
        }

        public static WeekProjectModel_ getInstance_(Context context) {
            return new WeekProjectModel_(context);
        }

        @SuppressWarnings("unused")
        private void init_() {
        }

        /**
         * init_ does nothing here, so rebind only records the new Context.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

    }

}
