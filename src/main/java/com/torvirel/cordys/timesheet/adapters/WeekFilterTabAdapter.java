/*
 * Two-page pager: position 0 shows the previous year and position 1 the current year, and each
 * page title is the year number. Every page is a new WeekFilterTabView bound to the same
 * WeekFilterGridAdapter, the attached WeekView and the filter model. instantiateItem parses the
 * page title back into an int to choose the year, then scrolls the grid to WeekActivity.WEEK.
 * Because all pages share one grid adapter, setting one page's year reloads the data behind every
 * page.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.activities.WeekActivity;
import com.torvirel.cordys.timesheet.views.WeekView;
import com.torvirel.cordys.timesheet.views.subviews.WeekFilterTabView;
import com.torvirel.cordys.timesheet.views.subviews.WeekFilterTabView_;
import com.torvirel.utilities.PdConnectCalendar;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;

@EBean
public class WeekFilterTabAdapter extends PagerAdapter {

    @Bean
    WeekFilterGridAdapter weekFilterGridAdapter;

    @RootContext
    Context context;

    /**
     * This is built from the current time in the constructor, so the titles follow the year at
     * which the adapter was created.
     */
    PdConnectCalendar pdConnectCalendar;

    int filterModel;
    WeekView weekView;

    public WeekFilterTabAdapter(Context context) {
        this.context = context;
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
    }

    public void setFilterModel(int filterModel) {
        this.filterModel = filterModel;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return o==view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getCount is 2, so only positions 0 and 1 reach the switch. Any other position returns
        // this initial value.
        String year = "2016";
        switch (position){
            case 0:
                // If the current year is Y, position 0 shows Y-1 and position 1 shows Y.
                year = String.valueOf(pdConnectCalendar.getCurrentYear() -1 );
                break;
            case 1:
                year = String.valueOf(pdConnectCalendar.getCurrentYear());
                break;
            default:break;
        }
        return year;
    }

    public void setYear(int year){
        weekFilterGridAdapter.setYear(year);
    }

    /**
     * Call this before pages are created; otherwise bind receives a null WeekView.
     */
    public void attachView(WeekView weekView){
        this.weekView = weekView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        WeekFilterTabView weekFilterTabView = WeekFilterTabView_.build(context);
        weekFilterTabView.bind(weekFilterGridAdapter, weekView, filterModel);
        // The title is the year, so parsing it gives the year back. A non-numeric title would
        // throw NumberFormatException.
        weekFilterTabView.setYear(Integer.parseInt(getPageTitle(position).toString()));
        // This is set after bind, so the shared grid adapter applies the model only to cells drawn
        // from here on.
        weekFilterGridAdapter.setFilterModel(filterModel);
        container.addView(weekFilterTabView);
        GridView gridView = weekFilterTabView.findViewById(R.id.week_filter_grid);
        // WeekActivity.WEEK is used directly as a position in the grid's ascending week list.
        gridView.smoothScrollToPosition(WeekActivity.WEEK);
        return weekFilterTabView;
    }

}
