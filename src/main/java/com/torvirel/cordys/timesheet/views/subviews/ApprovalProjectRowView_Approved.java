/*
 * Row for one associate in the approved list. AndroidAnnotations inflates
 * approval_project_item_approved and injects the four text fields after construction; bind then
 * fills name, id, total hours and submitted date from a SummaryApprovalItem, so it may only run
 * after injection.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.SummaryApprovalItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.approval_project_item_approved)
public class ApprovalProjectRowView_Approved extends RelativeLayout {

    Context context;
    @ViewById TextView associate_name;
    @ViewById TextView associate_id;
    @ViewById TextView hours;
    @ViewById TextView date;

    public ApprovalProjectRowView_Approved(Context context) {
        super(context);
        this.context = context;
    }
    public void bind(SummaryApprovalItem summaryApprovalItem){
        this.associate_name.setText(summaryApprovalItem.getUser_name());
        this.associate_id.setText(summaryApprovalItem.getUser_id());
        // String.valueOf makes text of the hours value; an int given straight to setText would be
        // taken as a resource id.
        this.hours.setText(String.valueOf(summaryApprovalItem.getTotal_hrs()));
        this.date.setText(String.valueOf(summaryApprovalItem.getSubmited_date()));
    }
}
