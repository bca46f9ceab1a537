/*
 * Concrete form of WeekDetailRemarksAdapter that wires its dependencies by hand. The private
 * constructor runs the parent constructor first, then init_ creates a new WeekDetailRemarksModel_,
 * sets context and calls initAdapter, so the list is loaded only after the parent constructor has
 * finished. getInstance_ returns a new adapter on every call. rebind repeats init_ with a new
 * context, replacing the model and reloading the list without notifying the view.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class WeekDetailRemarksAdapter_
        extends WeekDetailRemarksAdapter {
    private Context context_;

    private WeekDetailRemarksAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static WeekDetailRemarksAdapter_ getInstance_(Context context) {
        return new WeekDetailRemarksAdapter_(context);
    }

    private void init_() {
        weekDetailRemarksModel = WeekDetailRemarksModel_.getInstance_(context_);
        context = context_;
        initAdapter();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static final class WeekDetailRemarksModel_
            extends WeekDetailRemarksModel {
        private Context context_;

        private WeekDetailRemarksModel_(Context context) {
            context_ = context;
            init_();
        }

        public static WeekDetailRemarksModel_ getInstance_(Context context) {
            return new WeekDetailRemarksModel_(context);
        }

        private void init_() {
        }

        public void rebind(Context context) {
            context_ = context;
            init_();
        }
    }

}
