/*
 * Row for one associate in the not-submitted list. AndroidAnnotations inflates
 * approval_project_item_nsubmitted and injects the two text fields after construction, and bind
 * writes the user's name and id into them, so bind may only run once injection has happened.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.SummaryApprovalItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.approval_project_item_nsubmitted)
public class ApprovalProjectRowViewNSubmitted extends RelativeLayout {

    Context context;
    @ViewById TextView associate_name;
    @ViewById TextView associate_id;
    public ApprovalProjectRowViewNSubmitted(Context context) {
        super(context);
        this.context = context;
    }
    public void bind(SummaryApprovalItem summaryApprovalItem){
        this.associate_name.setText(summaryApprovalItem.getUser_name());
        this.associate_id.setText(summaryApprovalItem.getUser_id());
    }
}
