/*
 * Builds an approval row from code and wires up its child views. The constructor registers this
 * instance with its own notifier. build then triggers inflation of the summary_timeline_item
 * layout into the view. Inflation fires that notifier, which calls onViewChanged to look up each
 * child by id and assign the fields that SummaryApprovalItemView.bind writes to. bind must
 * therefore only be called on an instance returned by build, or one whose onFinishInflate has
 * already run; otherwise the fields are null.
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

public final class SummaryApprovalItemView_
        extends SummaryApprovalItemView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SummaryApprovalItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view constructed in code is not inflated from XML, so
     * nothing else would fill its fields.
     */
    public static SummaryApprovalItemView build(Context context) {
        SummaryApprovalItemView_ instance = new SummaryApprovalItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the layout inflate only once, even if onFinishInflate runs more than
        // once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.summary_timeline_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration below lands on it, then puts the
        // previous notifier back so other views are unaffected.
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
        // The casts must match the widget types in the layout; a wrong type fails here with
        // ClassCastException.
        status = (TextView) hasViews.internalFindViewById(R.id.status);
        month_dates = (TextView) hasViews.internalFindViewById(R.id.month_dates);
        week_no = (TextView) hasViews.internalFindViewById(R.id.week_no);
        hours = (TextView) hasViews.internalFindViewById(R.id.hours);
        hours_label = (TextView) hasViews.internalFindViewById(R.id.hours_label);
        status_button_submitted = (Button) hasViews.internalFindViewById(R.id.status_button_submitted);
        status_button_rejected = (Button) hasViews.internalFindViewById(R.id.status_button_rejected);
        status_button_approved = (Button) hasViews.internalFindViewById(R.id.status_button_approved);
        status_button_saved = (Button) hasViews.internalFindViewById(R.id.status_button_saved);
    }

}
