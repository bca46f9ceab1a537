/*
 * Feeds a grid of three fixed home menu entries, each shown in a recycled HomeGridItemView. The
 * nested HomeMenuItem builds the entries with ids 1 to 3. initAdapter loads them, and until it
 * runs the list is null.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.HomeMenuItems;
import com.torvirel.cordys.timesheet.views.subviews.HomeGridItemView;
import com.torvirel.cordys.timesheet.views.subviews.HomeGridItemView_;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class HomeGridAdapter extends BaseAdapter {

    @Bean(HomeMenuItem.class)
    HomeMenuItem homeMenuItem;

    @RootContext
    Context context;

    /**
     * Set by initAdapter; getCount and getItem fail on null if the adapter is used before that
     * call.
     */
    ArrayList<HomeMenuItems> homeMenuItems;

    @AfterInject
    void initAdapter() {
        this.homeMenuItems = homeMenuItem.findAll();
    }

    @Inject
    public HomeGridAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getCount() {
        return homeMenuItems.size();
    }

    @Override
    public HomeMenuItems getItem(int position) {
        return homeMenuItems.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        HomeGridItemView homeGridItemView;
        // Reuses a recycled view when one is given, assuming it is a HomeGridItemView from this
        // adapter.
        if (convertView == null) {
            homeGridItemView = HomeGridItemView_.build(context);
        } else {
            homeGridItemView = (HomeGridItemView) convertView;
        }
        homeGridItemView.bind(getItem(i));
        return homeGridItemView;
    }

    @EBean
    public static class HomeMenuItem {

        /**
         * Returns a new list on each call, so a caller may change it without affecting later
         * calls; ids run 1, 2, 3 in display order.
         */
        public ArrayList<HomeMenuItems> findAll() {

            ArrayList<HomeMenuItems> menuItems = new ArrayList<HomeMenuItems>();

            HomeMenuItems TimesheetItem = new HomeMenuItems(1, "Timesheet");
            menuItems.add(TimesheetItem);

            HomeMenuItems entryReportsItem = new HomeMenuItems(2, "Timesheet Entry Reports");
            menuItems.add(entryReportsItem);

            HomeMenuItems approvalReportsItem = new HomeMenuItems(3, "Timesheet Approval Reports");
            menuItems.add(approvalReportsItem);


            return menuItems;
        }
    }
}
