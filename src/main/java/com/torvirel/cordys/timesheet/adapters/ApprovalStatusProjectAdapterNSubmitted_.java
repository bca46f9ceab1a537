/*
 * Generated subclass that completes injection for ApprovalStatusProjectAdapterNSubmitted. It
 * creates the nested model through WeekProjectModel_, sets the root context and then runs
 * initAdapter. WeekProjectModel_ does the same for the model, whose setup step has nothing to
 * assign.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class ApprovalStatusProjectAdapterNSubmitted_
    extends ApprovalStatusProjectAdapterNSubmitted
{

    private Context context_;

    private ApprovalStatusProjectAdapterNSubmitted_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static ApprovalStatusProjectAdapterNSubmitted_ getInstance_(Context context) {
        return new ApprovalStatusProjectAdapterNSubmitted_(context);
    }

    private void init_() {
        // The model must be assigned before initAdapter, which parses through it; swapping these
        // steps would throw a NullPointerException.
        weekProjectModel = WeekProjectModel_.getInstance_(context_);
        context = context_;
        initAdapter();
    }

    /**
     * Re-running init_ builds a new model and calls initAdapter again, which resets the rows to an
     * empty list until the next load.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public final static class WeekProjectModel_
        extends ApprovalStatusProjectAdapterNSubmitted.WeekProjectModel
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
         * Only swaps the stored context, because the model's setup step assigns nothing.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

    }

}
