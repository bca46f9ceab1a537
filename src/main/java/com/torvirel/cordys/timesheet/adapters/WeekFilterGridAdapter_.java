/*
 * Subclass that wires WeekFilterGridAdapter's bean fields. getInstance_ calls the constructor,
 * which stores the context and runs init_. init_ creates a GridItems_, sets the root context and
 * then calls initAdapter, so the current year's weeks are loaded before the instance is returned.
 * GridItems_ is the matching subclass of GridItems and has nothing to wire.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class WeekFilterGridAdapter_
        extends WeekFilterGridAdapter
{

    private Context context_;

    private WeekFilterGridAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static WeekFilterGridAdapter_ getInstance_(Context context) {
        return new WeekFilterGridAdapter_(context);
    }

    private void init_() {
        gridItems = GridItems_.getInstance_(context_);
        context = context_;
        initAdapter();
    }

    /**
     * Running init_ again replaces gridItems and reloads the current year, which drops any year
     * chosen through setYear.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * The Class GridItems_.
     *
     */
    public final static class GridItems_
            extends GridItems
    {

        private Context context_;

        private GridItems_(Context context) {
            super();
            context_ = context;
            init_();
        }

        public static GridItems_ getInstance_(Context context) {
            return new GridItems_(context);
        }

        private void init_() {
        }

        public void rebind(Context context) {
            context_ = context;
            init_();
        }

    }

}
