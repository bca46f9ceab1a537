/*
 * Generated subclass that fills ApprovalStatusAdapter's injected fields by creating one list
 * adapter of each kind for the given context and setting the root context. Its constructor is
 * private, so getInstance_ is the way to build it, and rebind repeats the setup for a new context.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class ApprovalStatusAdapter_
    extends ApprovalStatusAdapter
{

    private Context context_;

    private ApprovalStatusAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static ApprovalStatusAdapter_ getInstance_(Context context) {
        return new ApprovalStatusAdapter_(context);
    }

    private void init_() {
        // Each getInstance_ call builds a new list adapter, so every instance and every rebind
        // starts with its own empty adapters.
        projectsAdapter_pending = ApprovalStatusProjectAdapter_Pending_.getInstance_(context_);
        projectsAdapter_approved = ApprovalStatusProjectAdapter_Aproved_.getInstance_(context_);
        projectsAdapter_rejected = ApprovalStatusProjectAdapter_Rejected_.getInstance_(context_);
        projectAdapterNSubmitted = ApprovalStatusProjectAdapterNSubmitted_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
