/*
 * Subclass of MainGridAdapter that supplies its dependencies by hand. Construction stores the
 * Context, then init_ builds a HomeMenuItem_, copies the Context into the parent's field and runs
 * initAdapter. rebind repeats that same sequence for a new Context, so it replaces the menu item
 * and reruns initAdapter rather than updating the existing state.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class MainGridAdapter_
    extends MainGridAdapter
{

    private Context context_;

    private MainGridAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();

    }

    public static MainGridAdapter_ getInstance_(Context context) {
        return new MainGridAdapter_(context);
    }

    private void init_() {
        // Assigned before initAdapter, so the menu item is already set when initAdapter runs.
        homeMenuItem = HomeMenuItem_.getInstance_(context_);
        context = context_;
        initAdapter();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static final class HomeMenuItem_
        extends HomeMenuItem
    {

        private Context context_;

        private HomeMenuItem_(Context context) {
            context_ = context;
            init_();
        }

        public static HomeMenuItem_ getInstance_(Context context) {
            return new HomeMenuItem_(context);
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
