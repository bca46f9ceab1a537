package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the user's completed tasks, or null.
 */
public interface MyCompletedTaskView extends View {
    void loadMyCompleted(JSONArray completedTasks);
}
