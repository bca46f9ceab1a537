/*
 * Lists WeekDetailActivityItem rows for a week's activities. initAdapter starts with the empty
 * list from findAll. setContent replaces it with items flattened from a nested JSON array by the
 * nested WeekDetailActivityModels, and refresh goes back to an empty list. Each change calls
 * notifyDataSetChanged so the bound list view redraws.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.WeekDetailActivityItem;
import com.torvirel.cordys.timesheet.views.subviews.WeekDetailActivityView;
import com.torvirel.cordys.timesheet.views.subviews.WeekDetailActivityView_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.json.JSONArray;
import org.json.JSONException;

@EBean
public class WeekDetailActivitiesAdapter
    extends BaseAdapter
{

    @Bean(value = WeekDetailActivityModels.class)
    WeekDetailActivityModels weekDetailActivityModels;
    ArrayList<WeekDetailActivityItem> weekDetailActivityItems;

    @RootContext
    Context context;

    // Adapter normal constructor and methods

    @AfterInject
    void initAdapter() {
        weekDetailActivityItems = weekDetailActivityModels.findAll();
    }

    public WeekDetailActivitiesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return weekDetailActivityItems.size();
    }

    @Override
    public WeekDetailActivityItem getItem(int position) {
        return weekDetailActivityItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeekDetailActivityView weekDetailActivityView;

        if (convertView == null) {
            weekDetailActivityView = WeekDetailActivityView_.build(context);
        } else {
            // Recycled views are assumed to be WeekDetailActivityView, the only type getView
            // returns.
            weekDetailActivityView = (WeekDetailActivityView) convertView;
        }

        weekDetailActivityView.bind(getItem(position));

        return weekDetailActivityView;
    }

    public void refresh() {
        // The old list object is emptied before the field is pointed at the fresh, always empty,
        // list from findAll.
        weekDetailActivityItems.clear();
        weekDetailActivityItems = weekDetailActivityModels.findAll();
        notifyDataSetChanged();
    }

    public void setContent(JSONArray gaArray) {
        weekDetailActivityItems.clear();
        // put builds a new list, so after each call the field refers to a different object.
        weekDetailActivityItems = weekDetailActivityModels.put(gaArray);
        notifyDataSetChanged();

    }

    @EBean
    public static class WeekDetailActivityModels {

        public WeekDetailActivityModels() {

        }

        public ArrayList<WeekDetailActivityItem> findAll() {
            ArrayList<WeekDetailActivityItem> weekDetailActivityItems = new ArrayList<WeekDetailActivityItem>();

            return weekDetailActivityItems;
        }

        // Flattens an array of activity arrays into a single list of items
        public ArrayList<WeekDetailActivityItem> put(JSONArray gaObject) {
            // Example: [[a, b], [c]] yields a, b, c in that order. Each object needs "days",
            // "hours" and "ts_id"; a missing "activity" becomes "N/A".
            ArrayList<WeekDetailActivityItem> weekDetailActivityItems = new ArrayList<WeekDetailActivityItem>();

            // The try wraps both loops, so the first JSONException, such as a missing key or an
            // element that is not an array, stops parsing and returns only the items read before
            // it.
            try {
                for (int i = 0; i < gaObject.length(); i++) {
                    // An empty inner array adds nothing, and parsing moves on to the next one.
                    for (int j = 0; j < gaObject.getJSONArray(i).length(); j++) {
                        JSONArray gaArray = gaObject.getJSONArray(i);
                        WeekDetailActivityItem weekDetailActivityItem = new WeekDetailActivityItem(gaArray.getJSONObject(j).has("activity") ? gaArray.getJSONObject(j).getString("activity") : "N/A", gaArray.getJSONObject(j).getString("days"), gaArray.getJSONObject(j).getDouble("hours"), gaArray.getJSONObject(j).getString("ts_id"));
                        weekDetailActivityItems.add(weekDetailActivityItem);
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return weekDetailActivityItems;
        }
    }

}
