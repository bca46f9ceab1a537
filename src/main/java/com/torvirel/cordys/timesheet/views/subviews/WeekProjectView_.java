/*
 * Does the view wiring that WeekProjectView relies on. The constructor registers this instance as
 * a listener on its own notifier. build then calls onFinishInflate, which inflates
 * week_project_item into this LinearLayout and fires that notifier. In response, onViewChanged
 * looks up each child view by id and stores it in the inherited fields, so an instance returned by
 * build is ready for bind.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeekProjectView_
    extends WeekProjectView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when onFinishInflate is called both by build and later by the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WeekProjectView_(Context context) {
        super(context);
        init_();
    }

    public static WeekProjectView build(Context context) {
        WeekProjectView_ instance = new WeekProjectView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.week_project_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only for the registration, then restores the previous
        // one so other views being built at the same time keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null, and bind would then fail on that
        // field.
        project = ((TextView) hasViews.internalFindViewById(R.id.project));
        activities = ((TextView) hasViews.internalFindViewById(R.id.activities));
        gateways = ((TextView) hasViews.internalFindViewById(R.id.gateways));
        hours = ((TextView) hasViews.internalFindViewById(R.id.hours));
        activity_type = ((TextView) hasViews.internalFindViewById(R.id.activity_type));
        sub_activity = ((TextView) hasViews.internalFindViewById(R.id.sub_activity));
        remark_icon = (ImageView) hasViews.internalFindViewById(R.id.remark_icon);
    }

}
