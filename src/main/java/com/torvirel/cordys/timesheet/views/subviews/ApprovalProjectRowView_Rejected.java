/*
 * Row for one associate in the rejected list. AndroidAnnotations inflates
 * approval_project_item_rejected and injects the four text fields after construction; bind fills
 * name, id, hours and submitted date, converting hours and date with String.valueOf so that a
 * numeric value is shown as text.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.SummaryApprovalItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.approval_project_item_rejected)
public class ApprovalProjectRowView_Rejected extends RelativeLayout {

    Context context;
    @ViewById TextView associate_name;
    @ViewById TextView associate_id;
    @ViewById TextView hours;
    @ViewById TextView date;
    public ApprovalProjectRowView_Rejected(Context context) {
        super(context);
        this.context = context;
    }
    public void bind(SummaryApprovalItem summaryApprovalItem){
        this.associate_name.setText(summaryApprovalItem.getUser_name());
        this.associate_id.setText(summaryApprovalItem.getUser_id());
        this.hours.setText(String.valueOf(summaryApprovalItem.getTotal_hrs()));
        this.date.setText(String.valueOf(summaryApprovalItem.getSubmited_date()));
    }
}
