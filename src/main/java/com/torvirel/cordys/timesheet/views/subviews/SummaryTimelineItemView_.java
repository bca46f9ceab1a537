/*
 * Builds a timeline row from code. The constructor registers the instance with its own notifier.
 * build forces a single inflation of summary_timeline_item into the view. Inflation then fires the
 * notifier, whose onViewChanged callback looks up the row's child views and fills the parent's
 * fields. bind from SummaryTimelineItemView relies on those fields, so it may only run after
 * build, or after onFinishInflate, has completed.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SummaryTimelineItemView_
        extends SummaryTimelineItemView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SummaryTimelineItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view created in code gets no framework onFinishInflate call, so build makes it here.
     */
    public static SummaryTimelineItemView build(Context context) {
        SummaryTimelineItemView_ instance = new SummaryTimelineItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guards against a second inflation, which would add the layout's children to the view
        // again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.summary_timeline_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily installs this instance's notifier so that registering the listener attaches
        // it there, then restores the earlier notifier.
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
        // Unlike the approval row, this looks up status_button_not_filled and skips hours_label,
        // matching the fields its parent declares.
        status = (TextView) hasViews.internalFindViewById(R.id.status);
        month_dates = (TextView) hasViews.internalFindViewById(R.id.month_dates);
        week_no = (TextView) hasViews.internalFindViewById(R.id.week_no);
        hours = (TextView) hasViews.internalFindViewById(R.id.hours);
        status_button_submitted = (Button) hasViews.internalFindViewById(R.id.status_button_submitted);
        status_button_rejected = (Button) hasViews.internalFindViewById(R.id.status_button_rejected);
        status_button_approved = (Button) hasViews.internalFindViewById(R.id.status_button_approved);
        status_button_saved = (Button) hasViews.internalFindViewById(R.id.status_button_saved);
        status_button_not_filled = (Button) hasViews.internalFindViewById(R.id.status_button_not_filled);
    }

}
