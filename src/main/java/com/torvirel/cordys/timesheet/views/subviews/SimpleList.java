/*
 * Wraps a layout that holds one ListView and, through bind, hands a week-entry days adapter to
 * that list so it draws the day rows. The list field is filled in from the layout, so bind only
 * works once the view has been inflated.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.WeekEntryDaysAdapter;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.sample_list)
public class SimpleList extends LinearLayout {

    Context context;
    @ViewById
    ListView rv_notification_list;

    public SimpleList(Context context) {
        super(context);
    }

    public void bind(WeekEntryDaysAdapter weekEntryDaysAdapter) {
        rv_notification_list.setAdapter(weekEntryDaysAdapter);
    }
}
