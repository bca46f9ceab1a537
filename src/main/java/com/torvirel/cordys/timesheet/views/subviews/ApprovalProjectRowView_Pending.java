package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.SummaryApprovalItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Row for one associate in the pending list, holding a checkbox along with name, id, hours and
 * submitted date. AndroidAnnotations inflates approval_project_item_pending and injects the fields
 * after construction, so bind has to run after injection.
 */
@EViewGroup(R.layout.approval_project_item_pending)
public class ApprovalProjectRowView_Pending extends RelativeLayout {

    Context context;
    @ViewById TextView associate_name;
    @ViewById TextView associate_id;
    @ViewById CheckBox checkBox;
    @ViewById TextView hours;
    @ViewById TextView date;

    public ApprovalProjectRowView_Pending(Context context) {
        super(context);
        this.context = context;
    }
    public void bind(SummaryApprovalItem summaryApprovalItem){
        this.associate_name.setText(summaryApprovalItem.getUser_name());
        this.associate_id.setText(summaryApprovalItem.getUser_id());
        this.hours.setText(String.valueOf(summaryApprovalItem.getTotal_hrs()));
        this.date.setText(String.valueOf(summaryApprovalItem.getSubmited_date()));
        // Tagging the checkbox with the user id lets code holding only the CheckBox read back
        // which associate this row stands for.
        this.checkBox.setTag(summaryApprovalItem.getUser_id());
    }
}
