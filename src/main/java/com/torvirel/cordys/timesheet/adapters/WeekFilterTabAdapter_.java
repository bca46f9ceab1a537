/*
 * Subclass that wires WeekFilterTabAdapter. The constructor stores the context and runs init_.
 * init_ gets a grid adapter from WeekFilterGridAdapter_.getInstance_, which already holds the
 * current year's weeks, and sets the root context.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class WeekFilterTabAdapter_
        extends WeekFilterTabAdapter
{

    private Context context_;

    private WeekFilterTabAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static WeekFilterTabAdapter_ getInstance_(Context context) {
        return new WeekFilterTabAdapter_(context);
    }

    private void init_() {
        weekFilterGridAdapter = WeekFilterGridAdapter_.getInstance_(context_);
        context = context_;
    }

    /**
     * rebind swaps in a new grid adapter, but pages built earlier stay bound to the old one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
