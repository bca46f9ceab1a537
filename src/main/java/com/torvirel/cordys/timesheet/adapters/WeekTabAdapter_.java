/*
 * Subclass that wires WeekTabAdapter. The constructor stores the context and runs init_, which
 * creates a new WeekProjectsAdapter_ and sets the root context. rebind repeats init_, replacing
 * the projects adapter that pages created earlier were bound to.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class WeekTabAdapter_
    extends WeekTabAdapter
{

    private Context context_;

    private WeekTabAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static WeekTabAdapter_ getInstance_(Context context) {
        return new WeekTabAdapter_(context);
    }

    private void init_() {
        projectsAdapter = WeekProjectsAdapter_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
