/*
 * Subclass that wires WeekProjectsAdapter. getInstance_ calls the constructor, which stores the
 * context and runs init_. init_ creates a WeekProjectModel_ on that context, sets the root context
 * and calls initAdapter, which resets the week to the current one and the list to empty.
 * WeekProjectModel_ only passes the context on to WeekProjectModel.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class WeekProjectsAdapter_
        extends WeekProjectsAdapter
{

    private Context context_;

    private WeekProjectsAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static WeekProjectsAdapter_ getInstance_(Context context) {
        return new WeekProjectsAdapter_(context);
    }

    private void init_() {
        weekProjectModel = WeekProjectModel_.getInstance_(context_);
        context = context_;
        initAdapter();
    }

    /**
     * rebind repeats init_, so any loaded week and its rows are dropped and the adapter returns to
     * the current week with an empty list; no notifyDataSetChanged follows.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * The Class WeekProjectModel_.
     *
     */
    public final static class WeekProjectModel_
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
