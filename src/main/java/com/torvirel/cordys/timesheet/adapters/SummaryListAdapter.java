/*
 * Shows a timeline of the recent five weeks as SummaryTimelineItem rows, newest week first.
 * initAdapter starts with an empty list. updateList asks the nested WeekProjectModel to rebuild
 * the rows from week timesheets looked up through WeekTimeSheetRepo, refills the list in place,
 * notifies the view and marks the adapter loaded. getView recycles row views and binds each item
 * by position.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.SummaryTimelineItem;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.views.subviews.SummaryTimelineItemView;
import com.torvirel.cordys.timesheet.views.subviews.SummaryTimelineItemView_;
import com.torvirel.utilities.PdConnectCalendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

@EBean
public class SummaryListAdapter
    extends BaseAdapter
{

    @Bean(value = WeekProjectModel.class)
    WeekProjectModel weekProjectModel;
    ArrayList<SummaryTimelineItem> summaryTimelineItems;
    PdConnectCalendar pdConnectCalendar;
    @RootContext
    Context context;
    /**
     * Set true by the first updateList and never reset, so it marks that a rebuild has happened at
     * least once.
     */
    private boolean isLoaded = false;

    // Adapter normal constructor and methods

    public SummaryListAdapter(Context context) {
        this.context = context;
    }

    @AfterInject
    void initAdapter() {
        pdConnectCalendar = new PdConnectCalendar(new DateTime());

        int current_week = pdConnectCalendar.getWeekOfYear();

        // Starts empty; getCount returns 0 until updateList fills it.
        summaryTimelineItems = new ArrayList<SummaryTimelineItem>();
    }

    @Override
    public int getCount() {
        return summaryTimelineItems.size();
    }

    @Override
    public SummaryTimelineItem getItem(int position) {
        return summaryTimelineItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SummaryTimelineItemView summaryTimelineItemView;

        if (convertView == null) {
            summaryTimelineItemView = SummaryTimelineItemView_.build(context);
        } else {
            // Recycled views are assumed to be SummaryTimelineItemView, the only type this adapter
            // returns.
            summaryTimelineItemView = (SummaryTimelineItemView) convertView;
        }

        summaryTimelineItemView.bind(getItem(position));

        return summaryTimelineItemView;
    }

    public void updateList() {
        // Cleared and refilled in place, so the adapter keeps one list object across updates.
        summaryTimelineItems.clear();
        summaryTimelineItems.addAll(weekProjectModel.findAllByWeek());
        notifyDataSetChanged();
        isLoaded = true;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    @EBean
    public static class WeekProjectModel {

        Context context;

        public WeekProjectModel(Context context) {
            this.context = context;
        }

        /**
         * Builds one item per week from getRecentFiveWeeksOf, where each key is a week number and
         * each value is the date text shown with it. Weeks with a "week_timesheet" object get its
         * upper-cased status and its total_hrs. Weeks without one get status "NOT FILLED" and 0.0
         * hours.
         */
        public ArrayList<SummaryTimelineItem> findAllByWeek() {
            PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());

            ArrayList<SummaryTimelineItem> weekProjects = new ArrayList<SummaryTimelineItem>();

            // Used to look up the timesheet of each recent week
            WeekTimeSheetRepo weekTimeSheetRepo = new WeekTimeSheetRepo(context);

            Map<Integer, String> weeks = pdConnectCalendar.getRecentFiveWeeksOf(PdConnectCalendar.getYear());

            Set<Map.Entry<Integer, String>> set = weeks.entrySet();
            // The map's own iteration order is not relied on; its entries are copied into a list
            // so they can be sorted.
            List<Map.Entry<Integer, String>> list = new ArrayList<Map.Entry<Integer, String>>(set);

            // Sort by week number, then reverse so the latest week comes first
            Collections.sort(list, new Comparator<Map.Entry<Integer, String>>() {
                public int compare(Map.Entry<Integer, String> o1,
                    Map.Entry<Integer, String> o2)
                {
                    return (o1.getKey()).compareTo(o2.getKey());
                }
            });

            // Example: keys 10, 12, 11, 14, 13 sort to 10 through 14 and then reverse to 14, 13,
            // 12, 11, 10, so the list starts at the highest week number.
            Collections.reverse(list);

            for (Map.Entry<Integer, String> week : list) {
                JSONObject week_timesheet = weekTimeSheetRepo.getTimesheetByWeek(week.getKey(), PdConnectCalendar.getYear(), "");

                SummaryTimelineItem summaryTimelineItem = new SummaryTimelineItem();

                // Week 7 gives "WK 7", with no zero padding.
                String week_text = String.format("WK %d", week.getKey());

                if (week_timesheet.has("week_timesheet")) {
                    // On a JSONException the item is still added, keeping only the fields set
                    // before the failing read. For example, a missing total_hrs leaves status,
                    // dates and week text set but hours unset.
                    try {
                        summaryTimelineItem.setStatus(week_timesheet.getJSONObject("week_timesheet").getString("status").toUpperCase());
                        summaryTimelineItem.setMonth_dates(week.getValue());
                        summaryTimelineItem.setWeek_no(week_text);
                        summaryTimelineItem.setHours(week_timesheet.getJSONObject("week_timesheet").getDouble("total_hrs"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    summaryTimelineItem.setStatus("NOT FILLED");
                    summaryTimelineItem.setMonth_dates(week.getValue());
                    summaryTimelineItem.setWeek_no(week_text);
                    summaryTimelineItem.setHours(0.0);
                }



                weekProjects.add(summaryTimelineItem);
            }

            return weekProjects;
        }
    }


}
