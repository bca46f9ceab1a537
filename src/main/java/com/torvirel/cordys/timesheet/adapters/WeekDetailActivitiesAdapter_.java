/*
 * Subclass that wires WeekDetailActivitiesAdapter. The constructor stores the Context and calls
 * init_, which creates a WeekDetailActivityModels_, sets the parent's Context and runs
 * initAdapter. The model is assigned first because initAdapter calls findAll on it right away.
 * rebind repeats init_, leaving a new model and an empty item list.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class WeekDetailActivitiesAdapter_
    extends WeekDetailActivitiesAdapter
{

    private Context context_;

    private WeekDetailActivitiesAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static WeekDetailActivitiesAdapter_ getInstance_(Context context) {
        return new WeekDetailActivitiesAdapter_(context);
    }

    private void init_() {
        weekDetailActivityModels = WeekDetailActivityModels_.getInstance_(context_);
        context = context_;
        initAdapter();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static final class WeekDetailActivityModels_
        extends WeekDetailActivityModels
    {

        private Context context_;

        private WeekDetailActivityModels_(Context context) {
            context_ = context;
            init_();
        }

        public static WeekDetailActivityModels_ getInstance_(Context context) {
            return new WeekDetailActivityModels_(context);
        }

        @SuppressWarnings("unused")
        private void init_() {
        }

        /**
         * The nested model's init_ does nothing, so rebind only records the new Context.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

    }

}
