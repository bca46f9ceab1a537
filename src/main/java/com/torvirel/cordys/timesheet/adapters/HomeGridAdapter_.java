/*
 * Builds a HomeGridAdapter ready to use. After the superclass constructor stores the context,
 * init_ supplies a new HomeMenuItem_, sets the context again and calls initAdapter to load the
 * three menu entries.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class HomeGridAdapter_
    extends HomeGridAdapter
{

    private Context context_;

    private HomeGridAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static HomeGridAdapter_ getInstance_(Context context) {
        return new HomeGridAdapter_(context);
    }

    private void init_() {
        homeMenuItem = HomeMenuItem_.getInstance_(context_);
        context = context_;
        initAdapter();
    }

    /**
     * Swaps the context and repeats init_, which creates a new menu source and reloads the
     * entries.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static final class HomeMenuItem_
        extends HomeMenuItem
    {

        private Context context_;

        /**
         * Keeps the context only in context_, because HomeMenuItem has no context of its own.
         */
        private HomeMenuItem_(Context context) {
            context_ = context;
            init_();
        }

        public static HomeMenuItem_ getInstance_(Context context) {
            return new HomeMenuItem_(context);
        }

        private void init_() {
        }

        public void rebind(Context context) {
            context_ = context;
            init_();
        }

    }

}
