/*
 * Builds and serves a grid of week cells for one year. GridItems.findAll makes one
 * WeekFilterGridItem per week of the year, in ascending week order. Each item pairs the calendar's
 * text for that week with a "(WK n)" label and the status that WeekTimeSheetRepo returns for that
 * week and user. The adapter holds this list, loads the current year once its beans are injected
 * and rebuilds it in setYear. getView reuses WeekFilterGridItemView cells and passes the shared
 * filterModel to each cell before binding. The user id is read from the static
 * WeekFilterDialogFragment.user_id on every load, so that field must be set before initAdapter or
 * setYear runs.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.AppUser;
import com.torvirel.cordys.timesheet.entities.WeekFilterGridItem;
import com.torvirel.cordys.timesheet.fragments.WeekFilterDialogFragment;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.views.subviews.WeekFilterGridItemView;
import com.torvirel.cordys.timesheet.views.subviews.WeekFilterGridItemView_;
import com.torvirel.utilities.PdConnectCalendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;

@EBean
public class WeekFilterGridAdapter extends BaseAdapter{

    @RootContext
    Context context;

    @Bean(GridItems.class)
    GridItems gridItems;

    @Inject
    AppUser appUser;

    ArrayList<WeekFilterGridItem> weekFilterGridItems;

    /**
     * Every cell gets this value in getView, and it stays 1 until setFilterModel changes it.
     * setFilterModel does not call notifyDataSetChanged, so only cells bound afterwards see a new
     * value.
     */
    int  filterModel = 1;

    @Inject
    public WeekFilterGridAdapter(Context context){
        this.context = context;
    }

    @AfterInject
    void initAdapter(){
        // This runs after bean wiring, so gridItems is already set; it loads the current year's
        // weeks.
        weekFilterGridItems = gridItems.findAll(context, WeekFilterDialogFragment.user_id, PdConnectCalendar.getYear());
        notifyDataSetChanged();
    }

    public void setFilterModel(int filterModel) {
        this.filterModel = filterModel;
    }

    public void setYear(int year){
        // The old list is emptied before the new one is swapped in. This needs initAdapter to have
        // run, since weekFilterGridItems is null until then.
        weekFilterGridItems.clear();
        weekFilterGridItems = gridItems.findAll(context, WeekFilterDialogFragment.user_id,  year);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return weekFilterGridItems.size();
    }

    @Override
    public WeekFilterGridItem getItem(int position) {
        return weekFilterGridItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids point at different weeks after setYear reloads
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeekFilterGridItemView weekFilterGridItemView;
        if(convertView == null) {
            weekFilterGridItemView = WeekFilterGridItemView_.build(context);
        }else{
            // A recycled view is cast straight to WeekFilterGridItemView, because getView only
            // ever returns that type.
            weekFilterGridItemView = (WeekFilterGridItemView)convertView;
        }
        weekFilterGridItemView.setFilterModel(filterModel);
        weekFilterGridItemView.bind(getItem(position));
        return weekFilterGridItemView;
    }

    @EBean
    public static class GridItems{

        public ArrayList<WeekFilterGridItem> findAll(Context context, String user_id, int year){

            WeekTimeSheetRepo weekTimeSheetRepo = new WeekTimeSheetRepo(context);

            ArrayList<WeekFilterGridItem> weekFilterGridItems = new ArrayList<>();
            PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());

            // The keys are week numbers and the values are the text shown for each week; the map's
            // own iteration order is not relied on.
            Map<Integer, String> weeks = pdConnectCalendar.getWeeksInYearWithStartEndDate(year);

            Set<Map.Entry<Integer, String>> set = weeks.entrySet();

            // sort the weeks by week number
            List<Map.Entry<Integer, String>> list = new ArrayList<>(set);
            // Sorting by key gives ascending weeks, for example keys 3, 1, 2 come out as 1, 2, 3.
            // This order is the grid position order that scrolling by week relies on.
            Collections.sort( list, new Comparator<Map.Entry<Integer, String>>()
            {
                @Override
                public int compare( Map.Entry<Integer, String> o1, Map.Entry<Integer, String> o2 )
                {
                    return (o1.getKey()).compareTo( o2.getKey() );
                }
            } );

            for(Map.Entry<Integer, String> week : list){
                // For example, key 7 becomes "(WK 7)".
                String week_formated = String.format("(WK %d)", week.getKey());
                WeekFilterGridItem weekFilterGridItem = new WeekFilterGridItem(week.getValue(),week_formated,
                        weekTimeSheetRepo.getStatusByWeek(week.getKey(), year, user_id));
                weekFilterGridItems.add(weekFilterGridItem);
            }

            return weekFilterGridItems;
        }

    }
}
