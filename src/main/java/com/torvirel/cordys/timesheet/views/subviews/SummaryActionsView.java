/*
 * Shows a summary timeline list and a button that leads to the week screen. bind attaches the
 * adapter to the list and keeps a reference to it. The button's click handler reads that kept
 * adapter to decide whether to navigate, so bind has to come before any useful click.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.SummaryListAdapter;
import com.torvirel.navigation.Navigator;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.summary_actions)
public class SummaryActionsView extends LinearLayout {

    Context context;
    @ViewById
    ListView timeline;
    @ViewById
    Button toEntry;
    Navigator navigator;
    SummaryListAdapter summaryListAdapter;

    public SummaryActionsView(Context context) {
        super(context);
        this.context = context;
        navigator = new Navigator();
    }

    public void bind(SummaryListAdapter summaryListAdapter) {
        this.timeline.setAdapter(summaryListAdapter);
        this.summaryListAdapter = summaryListAdapter;
    }

    @Click(R.id.toEntry)
    public void goToWeekScreen() {
        // A click before bind, when the adapter is still null, or while the adapter reports it is
        // not loaded, does nothing, so the user stays here until the summary data is in.
        if (summaryListAdapter != null && summaryListAdapter.isLoaded()) {
            navigator.toWeekScreen(this.context);
        }
    }
}
