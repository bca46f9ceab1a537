/*
 * Feeds a grid of two fixed menu entries, with ids 1 and 2, into recycled MainGridItemView cells.
 * The nested HomeMenuItem builds the entries and initAdapter loads them; before that call the list
 * is null.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.HomeMenuItems;
import com.torvirel.cordys.timesheet.views.subviews.MainGridItemView;
import com.torvirel.cordys.timesheet.views.subviews.MainGridItemView_;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class MainGridAdapter extends BaseAdapter {

    @Bean(HomeMenuItem.class)
    HomeMenuItem homeMenuItem;

    @RootContext
    Context context;

    /**
     * Null until initAdapter runs, so getCount and getItem depend on that call having happened.
     */
    ArrayList<HomeMenuItems> homeMenuItems;

    @AfterInject
    void initAdapter() {
        this.homeMenuItems = homeMenuItem.findAll();
    }

    /**
     * Stores only the context; the menu source and the item list are filled later by the injection
     * step that ends in initAdapter.
     */
    @Inject
    public MainGridAdapter(Context mContext) {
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

        MainGridItemView mainGridItemView;
        // A recycled convertView is cast directly, so it must be a MainGridItemView made by this
        // adapter.
        if (convertView == null) {
            mainGridItemView = MainGridItemView_.build(context);
        } else {
            mainGridItemView = (MainGridItemView) convertView;
        }
        mainGridItemView.bind(getItem(i));
        return mainGridItemView;
    }

    @EBean
    public static class HomeMenuItem {

        /**
         * Builds a new list on each call, in display order, so changes made by a caller do not
         * carry over.
         */
        public ArrayList<HomeMenuItems> findAll() {

            ArrayList<HomeMenuItems> menuItems = new ArrayList<HomeMenuItems>();

            HomeMenuItems PDBUsinessItem = new HomeMenuItems(1, "PD Business Process");
            menuItems.add(PDBUsinessItem);

            HomeMenuItems teamCenterItem = new HomeMenuItems(2, "Team Center");
            menuItems.add(teamCenterItem);
            return menuItems;
        }
    }
}
