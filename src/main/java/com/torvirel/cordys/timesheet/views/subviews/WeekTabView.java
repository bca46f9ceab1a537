/*
 * Shows one day of a week tab, setting its day and hours text from a WeekTabItem; bind must be
 * called only after the @ViewById fields are filled in.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.WeekTabItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.week_tab_item)
public class WeekTabView extends LinearLayout {

    @ViewById
    TextView day;

    @ViewById
    TextView hours;

    @ViewById
    TextView hours_label;

    Context context;

    public WeekTabView(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(final WeekTabItem weekTabItem) {
        day.setText(weekTabItem.getDay());
        hours.setText(weekTabItem.getHours());

    }

}
