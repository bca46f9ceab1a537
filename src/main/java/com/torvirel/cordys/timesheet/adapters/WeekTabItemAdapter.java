/*
 * Supplies tab headers for the days of a week. WeekTabItemModel.findAll returns seven WeekTabItem
 * entries, MON through SUN, each paired with the string "9", and the adapter stores them in
 * initAdapter after injection. getTabItem builds a new WeekTabView for a position and binds that
 * item to it. The count comes from the stored list, so initAdapter must have run before getCount,
 * getItem or getTabItem is called.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.torvirel.cordys.timesheet.entities.WeekTabItem;
import com.torvirel.cordys.timesheet.views.subviews.WeekTabView;
import com.torvirel.cordys.timesheet.views.subviews.WeekTabView_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
    public class WeekTabItemAdapter extends PagerAdapter
    {

        @RootContext
        Context context;

        @Bean
        WeekTabItemAdapter weekTabItemAdapter;

        /**
         * This is created together with the object, so it is ready before initAdapter reads from
         * it.
         */
        WeekTabItemModel weekTabItemModel = new WeekTabItemModel();
        ArrayList<WeekTabItem> weekTabItems;

        public WeekTabItemAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount(){
            return weekTabItems.size();
        }

        public WeekTabItem getItem(int position){
            return  weekTabItems.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

        /**
         * Each call builds a new view and caches nothing. A position outside 0 to 6 throws from
         * the list lookup.
         */
        public View getTabItem(int position){
            WeekTabView weekTabView = WeekTabView_.build(context);
            weekTabView.bind(getItem(position));
            return  weekTabView;
        }

        @AfterInject
        void initAdapter(){
            // Each run replaces the list with a newly built one.
            weekTabItems = weekTabItemModel.findAll();
        }

        @EBean
        public static class WeekTabItemModel{
            public WeekTabItemModel(){}

            public ArrayList<WeekTabItem> findAll(){
                ArrayList<WeekTabItem> weekTabItems = new ArrayList<>();
                // The order of adds is the tab order: position 0 is MON and position 6 is SUN.
                WeekTabItem weekTabItem = new WeekTabItem("MON","9");
                weekTabItems.add(weekTabItem);
                weekTabItem = new WeekTabItem("TUE","9");
                weekTabItems.add(weekTabItem);
                weekTabItem = new WeekTabItem("WED","9");
                weekTabItems.add(weekTabItem);
                weekTabItem = new WeekTabItem("THU","9");
                weekTabItems.add(weekTabItem);
                weekTabItem = new WeekTabItem("FRI","9");
                weekTabItems.add(weekTabItem);
                weekTabItem = new WeekTabItem("SAT","9");
                weekTabItems.add(weekTabItem);
                weekTabItem = new WeekTabItem("SUN","9");
                weekTabItems.add(weekTabItem);
                return  weekTabItems;
            }
        }
    }
