/*
 * Container for the not-submitted list. AndroidAnnotations inflates
 * approvalstatus_project_view_nsubmitted and injects the ListView after construction, and bind
 * only attaches the adapter, so clicks keep whatever listener the list already has.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.ApprovalStatusProjectAdapterNSubmitted;
import com.torvirel.navigation.Navigator;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.approvalstatus_project_view_nsubmitted)
public class ApprovalStatusProjectViewsNSubmitted extends LinearLayout {

    Context context;
    Navigator navigator;
    @ViewById ListView projects;
    public ApprovalStatusProjectViewsNSubmitted(Context context) {
        super(context);
        this.context = context;
        this.navigator = new Navigator();
    }

    public void bind(ApprovalStatusProjectAdapterNSubmitted projectsAdapter){
        projects.setAdapter(projectsAdapter);
    }
}
