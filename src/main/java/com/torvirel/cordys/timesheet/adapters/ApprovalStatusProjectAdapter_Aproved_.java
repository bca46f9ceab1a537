/*
 * Builds an approved-status adapter from a Context. The constructor passes the context to the
 * superclass, then init_ gives the adapter a new WeekProjectModel_, stores the context and runs
 * initAdapter, so the adapter is ready once getInstance_ returns. The nested WeekProjectModel_
 * only hands its context to its superclass.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class ApprovalStatusProjectAdapter_Aproved_
    extends ApprovalStatusProjectAdapter_Aproved
{

    private Context context_;

    private ApprovalStatusProjectAdapter_Aproved_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static ApprovalStatusProjectAdapter_Aproved_ getInstance_(Context context) {
        return new ApprovalStatusProjectAdapter_Aproved_(context);
    }

    private void init_() {
        weekProjectModel = WeekProjectModel_.getInstance_(context_);
        context = context_;
        initAdapter();
    }

    /**
     * Swaps in a new context and repeats init_, so a fresh model is created and initAdapter runs
     * again.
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

        public void rebind(Context context) {
            context_ = context;
            init_();
        }

    }

}
