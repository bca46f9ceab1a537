/*
 * Renders one activity line of a week's details by copying the activity name, days and hours of a
 * WeekDetailActivityItem into three text views.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.WeekDetailActivityItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.week_detail_activity_item)
public class WeekDetailActivityView extends RelativeLayout {

    @ViewById
    TextView activity;

    @ViewById
    TextView days;

    @ViewById
    TextView num_hours;

    Context context;

    public WeekDetailActivityView(Context context) {
        super(context);
    }

    public void bind(WeekDetailActivityItem weekDetailActivityItem) {
        this.activity.setText(weekDetailActivityItem.getActivity());
        this.days.setText(weekDetailActivityItem.getDays());
        // Hours go through String.valueOf so the number is shown as text; passing an int straight
        // to TextView.setText would look it up as a string resource id instead.
        this.num_hours.setText(String.valueOf(weekDetailActivityItem.getHours()));
    }
}
