/*
 * Fills one row of a weekly project list from a WeekProject: project, activity, gateways and hours
 * text, plus three optional parts whose visibility bind decides. The @ViewById fields are set by
 * WeekProjectView_ once the row layout is inflated, so bind must only be called on an instance
 * built that way. A badge shows for unplanned activity, a sub-activity line for users of the ATS
 * sector, and a grey remark icon when the project has remarks.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.AppUser;
import com.torvirel.cordys.timesheet.entities.WeekProject;
import com.torvirel.utilities.PdConnectIcons;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.week_project_item)
public class WeekProjectView extends LinearLayout {

    @ViewById
    TextView project;

    @ViewById
    TextView gateways;

    @ViewById
    TextView activities;

    @ViewById
    TextView hours;

    @ViewById
    TextView activity_type;

    @ViewById
    TextView sub_activity;

    @ViewById
    ImageView remark_icon;

    Context context;

    PdConnectIcons pdConnectIcons;

    public WeekProjectView(Context context) {
        super(context);
        this.context = context;
        // Built once per row and reused by bind to draw the remark icon.
        pdConnectIcons = new PdConnectIcons(context);
    }

    public void bind(final WeekProject weekProject) {
    	project.setText(weekProject.getProject());
    	// Exact, case-sensitive match: "Unplanned" or any other value hides the badge.
    	if(weekProject.getActivity_type().equals("unplanned")){
    		activity_type.setVisibility(VISIBLE);
    	}else{
    		activity_type.setVisibility(GONE);
    	}
        activities.setText(weekProject.getActivity());
        gateways.setText(weekProject.getGateways());
        hours.setText(String.valueOf(weekProject.getHours()));

        // Hidden first so that it shows only when the host is a BaseActivity with a signed-in user
        // whose sector equals ATS, ignoring case.
        sub_activity.setVisibility(GONE);

        if (getContext() instanceof BaseActivity) {
            final AppUser appUser = ((BaseActivity) getContext()).appUser;
            if (appUser!=null && appUser.getUser_sector().equalsIgnoreCase("ATS")) {
                sub_activity.setVisibility(VISIBLE);
                sub_activity.setText(weekProject.getTs_fd_sub_activity());
            }
        }
        // Hidden first and shown only for projects with remarks, tinted with the grey_light_5
        // colour.
        remark_icon.setVisibility(GONE);
        if(weekProject.isRemarkAvailable()) {
            remark_icon.setVisibility(VISIBLE);
            remark_icon.setImageDrawable(pdConnectIcons.remarkSmallIcon(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.grey_light_5)));
        }

    }




}
