/*
 * Pager adapter with two pages, an entry timeline and an approval list, each backed by its own
 * injected list adapter. The page count comes only from setTabCount, while getPageTitle and
 * instantiateItem handle positions 0 and 1. The update methods forward fresh data to the matching
 * list adapter, whose rows are shown in the view built for that page.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvirel.cordys.timesheet.views.subviews.SummaryActionsView;
import com.torvirel.cordys.timesheet.views.subviews.SummaryActionsView_;
import com.torvirel.cordys.timesheet.views.subviews.SummaryApprovalView;
import com.torvirel.cordys.timesheet.views.subviews.SummaryApprovalView_;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.json.JSONArray;

@EBean
public class SummaryTabAdapter
    extends PagerAdapter
{

    /**
     * Zero until setTabCount is called, so the pager shows no pages before then.
     */
    int tabCount;
    @Bean
    SummaryListAdapter summaryListAdapter;
    @Bean
    SummaryApprovalListAdapter summaryApprovalListAdapter;
    @RootContext
    Context context;

    public SummaryTabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    public void setTabCount(int count) {
        tabCount = count;
    }

    public int getSummaryListAdapterCount() {
        return summaryListAdapter.getCount();
    }

    public int getSummaryApprovalListAdapterCount() {
        return summaryApprovalListAdapter.getCount();
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return o == view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every position other than 1 falls back to "ENTRY".
        String action = "ENTRY";
        switch (position) {
            case 0:
                action = "ENTRY";
                break;
            case 1:
                action = "APPROVAL";
                break;
        }
        return action;
    }

    public void updateListItem() {
        // Rebuilds the entry rows from the stored week timesheets, then refreshes any list bound
        // to that adapter.
        summaryListAdapter.updateList();
        summaryListAdapter.notifyDataSetChanged();
    }

    public void updateApprovalListItem(JSONArray dataArray) {
        summaryApprovalListAdapter.updateList(dataArray);
        summaryApprovalListAdapter.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Positions other than 0 and 1 add nothing and return null.
        LinearLayout layout = null;
        switch (position) {
            case 0:
                // Entry
                SummaryActionsView view = SummaryActionsView_.build(context);
                layout = view;
                // Each build binds the same adapter instance, so a rebuilt page shows the data
                // already loaded.
                view.bind(summaryListAdapter);
                container.addView(layout);
                break;
            case 1:
                // Approval
                SummaryApprovalView summaryapprovalview = SummaryApprovalView_.build(context);
                summaryapprovalview.bind(summaryApprovalListAdapter);
                container.addView(summaryapprovalview);
                layout = summaryapprovalview;
                break;
        }
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }


}
