/*
 * Creates the rejected adapter ready to use. After the superclass constructor stores the context,
 * init_ attaches a new WeekProjectModel_, sets the context and runs initAdapter, which starts the
 * list empty.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class ApprovalStatusProjectAdapter_Rejected_
    extends ApprovalStatusProjectAdapter_Rejected
{

    private Context context_;

    private ApprovalStatusProjectAdapter_Rejected_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static ApprovalStatusProjectAdapter_Rejected_ getInstance_(Context context) {
        return new ApprovalStatusProjectAdapter_Rejected_(context);
    }

    private void init_() {
        weekProjectModel = WeekProjectModel_.getInstance_(context_);
        context = context_;
        initAdapter();
    }

    /**
     * Rebuilds the model and resets the items to empty, so loadRejectedTimesheet must run again
     * before any data shows.
     */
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

        private void init_() {
        }

        /**
         * Updates only context_; the model's inherited context is left as it was set at
         * construction.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

    }

}
