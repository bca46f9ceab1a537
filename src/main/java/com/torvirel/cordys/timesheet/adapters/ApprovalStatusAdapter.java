/*
 * Four-page pager adapter for an associate's week approval status, with pages for pending,
 * approved, rejected and not-submitted entries. Each page is a view built in instantiateItem and
 * bound to one of four list adapters held as fields, so pages show those adapters' data rather
 * than owning copies. loadAssociateWeekStatus pushes one JSON array into all four list adapters,
 * so a reload shows up in any page bound to them. The bean fields are filled only when the
 * instance comes from ApprovalStatusAdapter_.getInstance_, not from the public constructor alone.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvirel.cordys.timesheet.views.subviews.ApprovalStatusProjectViewsNSubmitted;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalStatusProjectViewsNSubmitted_;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalStatusProjectViews_Approved;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalStatusProjectViews_Approved_;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalStatusProjectViews_Pending;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalStatusProjectViews_Pending_;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalStatusProjectViews_Rejected;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalStatusProjectViews_Rejected_;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.json.JSONArray;

@EBean
public class ApprovalStatusAdapter extends PagerAdapter {


    @RootContext
    Context context;
    @Bean
    ApprovalStatusProjectAdapter_Pending projectsAdapter_pending;

    @Bean
    ApprovalStatusProjectAdapter_Aproved projectsAdapter_approved;

    @Bean
    ApprovalStatusProjectAdapter_Rejected projectsAdapter_rejected;

    @Bean
    ApprovalStatusProjectAdapterNSubmitted projectAdapterNSubmitted;

    /**
     * Stores the context directly; the generated subclass assigns it again together with the four
     * list adapters.
     */
    public ApprovalStatusAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed at four, matching the positions handled by getPageTitle and instantiateItem.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return o == view;
    }


    /**
     * Every list adapter gets the same unfiltered array. The approved and not-submitted adapters
     * each build a new list that keeps only entries whose status string matches their own.
     */
    public void loadAssociateWeekStatus(JSONArray arrayProjectsOfAssociateWeek) {

        projectsAdapter_pending.loadPendingTimesheet(arrayProjectsOfAssociateWeek);

        projectsAdapter_approved.loadApprovedTimesheet(arrayProjectsOfAssociateWeek);

        projectsAdapter_rejected.loadRejectedTimesheet(arrayProjectsOfAssociateWeek);

       // The not-submitted adapter's loader is named loadRejectedTimesheet, but it keeps entries
       // whose status is "Not submitted".
       projectAdapterNSubmitted.loadRejectedTimesheet(arrayProjectsOfAssociateWeek);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 3 matches no case and keeps this default; the first three titles
        // carry a trailing space.
        String title = "Pending";
        switch (position){
            case 0:
                title="Pending ";
                break;
            case 1:
                title = "Approved ";
                break;
            case 2:
                title = "Rejected ";
                break;
            case 3:
                title = "Not Submitted";
                break;
        }
        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = null;
        switch (position) {
            // An unknown position adds nothing to the container and returns null.
            default: {

            } break;
            case 0:{
                // Each call builds a new view, so a page that the pager destroys and re-creates
                // gets a fresh view bound to the same shared list adapter.
                ApprovalStatusProjectViews_Pending approvalprojectview_pending = ApprovalStatusProjectViews_Pending_.build(context);
                approvalprojectview_pending.bind(projectsAdapter_pending);
                container.addView(approvalprojectview_pending);
                item = approvalprojectview_pending;
            } break;
            case 1:{
                ApprovalStatusProjectViews_Approved approvalprojectview_approved= ApprovalStatusProjectViews_Approved_.build(context);
                approvalprojectview_approved.bind(projectsAdapter_approved);
                container.addView(approvalprojectview_approved);
                item = approvalprojectview_approved;
            } break;
            case 2:{
                ApprovalStatusProjectViews_Rejected approvalprojectview_rejected= ApprovalStatusProjectViews_Rejected_.build(context);
                approvalprojectview_rejected.bind(projectsAdapter_rejected);
                container.addView(approvalprojectview_rejected);
                item = approvalprojectview_rejected;
            } break;
            case 3:{
                ApprovalStatusProjectViewsNSubmitted approvalprojectview_n_submitted= ApprovalStatusProjectViewsNSubmitted_.build(context);
                approvalprojectview_n_submitted.bind(projectAdapterNSubmitted);
                container.addView(approvalprojectview_n_submitted);
                item = approvalprojectview_n_submitted;
            } break;
        }

        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added; the cast holds because that method returns
        // the view itself as the key.
        container.removeView((View) object);
    }




}
