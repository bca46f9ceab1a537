/*
 * Container for the project list. AndroidAnnotations inflates approvalstatus_project_view and
 * injects the ListView after construction. bind gives the list its ApprovalStatusProjectAdapter
 * and sets an item click listener, so it must run after injection; the navigator is built in the
 * constructor.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.ApprovalStatusProjectAdapter;
import com.torvirel.navigation.Navigator;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.approvalstatus_project_view)
public class ApprovalStatusProjectViews extends LinearLayout {

    Context context;
    Navigator navigator;
    @ViewById ListView projects;
    public ApprovalStatusProjectViews(Context context) {
        super(context);
        this.context = context;
        this.navigator = new Navigator();
    }

    public void bind(ApprovalStatusProjectAdapter projectsAdapter){
        projects.setAdapter(projectsAdapter);
        projects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the Context kept at construction; the same fixed message appears for every
                // position clicked.
                Toast.makeText(context,"hhhhhhhhhhhhhhhh",Toast.LENGTH_LONG).show();
            }
        });
    }
}
