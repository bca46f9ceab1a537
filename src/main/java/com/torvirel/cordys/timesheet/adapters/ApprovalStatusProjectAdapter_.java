/*
 * Generated subclass that finishes injection for ApprovalStatusProjectAdapter. getInstance_ builds
 * it, and init_ assigns a new WeekProjectModel_ and the root context before calling initAdapter to
 * fill the rows for the current week.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class ApprovalStatusProjectAdapter_
    extends ApprovalStatusProjectAdapter
{

    private Context context_;

    private ApprovalStatusProjectAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static ApprovalStatusProjectAdapter_ getInstance_(Context context) {
        return new ApprovalStatusProjectAdapter_(context);
    }

    private void init_() {
        // Assigned first because initAdapter calls findAllByWeek on this model.
        weekProjectModel = WeekProjectModel_.getInstance_(context_);
        context = context_;
        initAdapter();
    }

    /**
     * Repeats the whole setup for a new context, replacing the model and reloading the week's
     * rows.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public final static class WeekProjectModel_
        extends ApprovalStatusProjectAdapter.WeekProjectModel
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

        /**
         * The model has no injected fields, so its setup step is empty and its rebind only swaps
         * the stored context.
         */
        private void init_() {
        }

        public void rebind(Context context) {
            context_ = context;
            init_();
        }

    }

}
