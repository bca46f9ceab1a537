/*
 * Shows a week's projects in a list backed by a supplied WeekProjectsAdapter and opens the week
 * detail screen for a tapped row. The list and empty-message fields are filled by @ViewById
 * injection after inflation, so bind must run only after that.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.WeekProjectsAdapter;
import com.torvirel.cordys.timesheet.entities.WeekProject;
import com.torvirel.navigation.Navigator;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.week_projects)
public class WeekProjectsView extends LinearLayout {

    @ViewById
    ListView projects;

    @ViewById
    View empty_msg;

    View view;

    Context context;

    Navigator navigator;

    public WeekProjectsView(Context context) {
        super(context);
        this.context = context;
        navigator = new Navigator();
    }

    public void bind(final WeekProjectsAdapter weekProjectsAdapter) {
        projects.setAdapter(weekProjectsAdapter);
        // While the adapter has no items, the list hides itself and shows empty_msg instead.
        projects.setEmptyView(empty_msg);
        projects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WeekProject weekProject = weekProjectsAdapter.getItem(position);
                // The week comes from the adapter, so every row opens the same week and only the
                // project name differs.
                goToWeekDetail(weekProject.getProject(), weekProjectsAdapter.getWeek());
            }
        });

    }

    public void goToWeekDetail(String project, int week) {
        navigator.toWeekDetailScreen(context, project, week);
    }

}
