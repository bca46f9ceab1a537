/*
 * Adapter subclass built only through getInstance_, which calls the private constructor. The
 * constructor stores the context and runs init_, and rebind repeats init_ with a new context. The
 * nested model follows the same factory-and-rebind pattern but has nothing to set up.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class WeekTabItemAdapter_
        extends WeekTabItemAdapter
{

    private Context context_;

    private WeekTabItemAdapter_(Context context) {
        super(context);
        this.context_ = context;
        init_();
    }

    public static WeekTabItemAdapter_ getInstance_(Context context) {
        return new WeekTabItemAdapter_(context);
    }

    private void init_() {
        // Both inherited fields are assigned before initAdapter is called, so it sees this
        // instance and the current context; rebind reruns the whole sequence.
        weekTabItemAdapter = this;
        context = context_;
        initAdapter();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static final class WeekTabItemModel_
            extends WeekTabItemModel
    {

        private Context context_;

        private WeekTabItemModel_(Context context) {
            this.context_ = context;
            init_();
        }

        public static WeekTabItemModel_ getInstance_(Context context) {
            return new WeekTabItemModel_(context);
        }

        private void init_() {
        }

        public void rebind(Context context) {
            context_ = context;
            init_();
        }

    }

}
