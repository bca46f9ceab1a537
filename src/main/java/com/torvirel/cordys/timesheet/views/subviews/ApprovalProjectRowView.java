/*
 * Row view for one WeekProject in an approval list. AndroidAnnotations inflates
 * approval_project_item and injects the @ViewById fields in a generated subclass, so they are
 * still null inside this constructor. bind copies project, activity, gateway and hour text into
 * the row; the injected checkbox is left as it is.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.WeekProject;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.approval_project_item)
public class ApprovalProjectRowView extends RelativeLayout {

    Context context;
    @ViewById TextView project;
    @ViewById TextView gateways;
    @ViewById TextView activities;
    @ViewById TextView hours;
    @ViewById CheckBox checkBox;
    public ApprovalProjectRowView(Context context) {
        super(context);
        this.context = context;
    }
    public void bind(WeekProject weekProject){
        this.project.setText(weekProject.getProject());
        this.activities.setText(weekProject.getActivity());
        this.gateways.setText(weekProject.getGateways());
        // String.valueOf turns hours into text; passing an int straight to setText would be read
        // as a string resource id.
        this.hours.setText(String.valueOf(weekProject.getHours()));
    }
}
