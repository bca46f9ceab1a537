/*
 * Container for the pending list. AndroidAnnotations inflates approvalstatus_project_view_pending
 * and injects the ListView after construction; bind attaches the adapter and then sets an item
 * click listener, so it must run after injection.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.ApprovalStatusProjectAdapter_Pending;
import com.torvirel.navigation.Navigator;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.approvalstatus_project_view_pending)
public class ApprovalStatusProjectViews_Pending extends LinearLayout {

    Context context;
    Navigator navigator;
    @ViewById ListView projects;
    public ApprovalStatusProjectViews_Pending(Context context) {
        super(context);
        this.context = context;
        this.navigator = new Navigator();
    }

    public void bind(ApprovalStatusProjectAdapter_Pending projectsAdapter){
        projects.setAdapter(projectsAdapter);
     // Replaces any earlier item click listener with one whose body is empty, so a click on a row
     // starts nothing from here.
     projects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
}
