/*
 * Shows a grid of weeks to pick from, a status legend and a button to the week screen. bind
 * installs the grid adapter and a click listener that passes the tapped cell, with the year stored
 * by setYear, to the given WeekView. The legend is visible only for filter model 1. setYear should
 * run before the user taps a cell, because the listener reads the field at click time.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.WeekFilterGridAdapter;
import com.torvirel.cordys.timesheet.views.WeekView;
import com.torvirel.navigation.Navigator;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.week_filter_tab_view)
public class WeekFilterTabView extends LinearLayout {

    Context context;
    @ViewById
    GridView week_filter_grid;
    @ViewById
    LinearLayout legend;
    @ViewById
    Button toEntry;
    Navigator navigator;
    WeekView weekView;
    int year;

    public WeekFilterTabView(Context context) {
        super(context);
        this.context = context;
        navigator = new Navigator();
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void bind(WeekFilterGridAdapter weekFilterGridAdapter, WeekView weekView, int filterModel) {
        this.weekView = weekView;
        this.week_filter_grid.setAdapter(weekFilterGridAdapter);
        // A new listener is set on every bind; it reads weekView and year from this view when the
        // click happens, not when the listener is created.
        this.week_filter_grid.setOnItemClickListener(new onWeekSelected());
        if (filterModel == 1) {
            this.legend.setVisibility(VISIBLE);
        } else {
            this.legend.setVisibility(GONE);
        }
    }

    public class onWeekSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Grid positions start at 0, so the first cell is passed as 1. The year is whatever
            // setYear last stored, or 0 if it was never called.
            weekView.onSelectWeekFromFilter(position + 1, year);
        }
    }

    @Click(R.id.toEntry)
    public void goToWeekScreen() {
        // Unlike the summary views, this navigates without checking whether any data has loaded.
        this.navigator.toWeekScreen(this.context);
    }
}
