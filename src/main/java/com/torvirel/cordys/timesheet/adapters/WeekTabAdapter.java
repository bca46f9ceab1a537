/*
 * Seven-page pager in which every page is a new WeekProjectsView bound to the same
 * WeekProjectsAdapter. refreshContent and loadContentForWeek pass their arguments straight to that
 * adapter. Because of this, a load started for any page changes the list shown on every page.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.torvirel.cordys.timesheet.views.subviews.WeekProjectsView;
import com.torvirel.cordys.timesheet.views.subviews.WeekProjectsView_;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class WeekTabAdapter extends PagerAdapter {

    View view;
    @RootContext
    Context context;

    @Bean
    WeekProjectsAdapter projectsAdapter;

    public WeekTabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is fixed at seven. The page position is never passed to the view, so the day
        // shown depends on the day argument of the last load.
        return 7;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return o==view;
    }

    /**
     * Pages are removed from the container when the pager destroys them.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void refreshContent(int day, String user_id){
        projectsAdapter.refreshContent(day, user_id);
    }

    public void loadContentForWeek(int week, int day, String  user_id){
        projectsAdapter.loadContentForWeek(week, day, user_id);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page gets a new view, but all pages share projectsAdapter and so show the same
        // rows.
        WeekProjectsView weekProjectsView = WeekProjectsView_.build(context);
        weekProjectsView.bind(projectsAdapter);
        container.addView(weekProjectsView);
        return weekProjectsView;
    }
}
