/*
 * Subclass that wires SummaryListAdapter. The constructor stores the Context and calls init_,
 * which creates a WeekProjectModel_ with that Context, sets the parent's Context and runs
 * initAdapter. Calling rebind reruns init_, so a new model is created and initAdapter replaces the
 * item list with a new empty one until updateList is called again.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class SummaryListAdapter_
    extends SummaryListAdapter
{

    private Context context_;

    private SummaryListAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static SummaryListAdapter_ getInstance_(Context context) {
        return new SummaryListAdapter_(context);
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

        public void rebind(Context context) {
            context_ = context;
            init_();
        }

    }

}
