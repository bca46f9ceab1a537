package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the user's upcoming tasks, or null.
 */
public interface UpcomingTaskView extends View {
    void loadUpcomingTask(JSONArray upcomingTasks);
}
