/*
 * Shows an approval summary list with a button. bind attaches an approval list adapter to the list
 * and keeps it for the button handler. The handler moves to the summary approval view only once
 * that adapter reports its data is loaded.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.SummaryApprovalListAdapter;
import com.torvirel.navigation.Navigator;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.summary_approval)
public class SummaryApprovalView extends LinearLayout {

    @ViewById
    ListView timeline;
    @ViewById
    Button toEntry;
    private SummaryApprovalListAdapter summaryListAdapter;
    Context context;
    Navigator navigator;

    public SummaryApprovalView(Context context) {
        super(context);
        this.context = context;
        navigator = new Navigator();
    }

    public void bind(SummaryApprovalListAdapter summaryListAdapter) {
        this.timeline.setAdapter(summaryListAdapter);
        this.summaryListAdapter = summaryListAdapter;
    }

    @Click(R.id.toEntry)
    public void goToWeekScreen() {
        // Before bind the adapter is null, and while it reports not loaded a click does nothing.
        if (summaryListAdapter != null && summaryListAdapter.isLoaded()) {
            navigator.toSummaryApprovalView(this.context);
        }
    }
}
