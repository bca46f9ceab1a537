/*
 * Container for the approved list. AndroidAnnotations inflates
 * approvalstatus_project_view_approved and injects the ListView after construction, and bind only
 * attaches the adapter, so it must be called after injection.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.ApprovalStatusProjectAdapter_Aproved;
import com.torvirel.navigation.Navigator;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.approvalstatus_project_view_approved)
public class ApprovalStatusProjectViews_Approved extends LinearLayout {

    Context context;
    Navigator navigator;
    @ViewById ListView projects;
    public ApprovalStatusProjectViews_Approved(Context context) {
        super(context);
        this.context = context;
        this.navigator = new Navigator();
    }

    public void bind(ApprovalStatusProjectAdapter_Aproved projectsAdapter){
        projects.setAdapter(projectsAdapter);
    }
}
