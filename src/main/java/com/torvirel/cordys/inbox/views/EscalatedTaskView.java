package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the escalated tasks of the user's reportees, or null.
 */
public interface EscalatedTaskView extends View {
    void loadEscalatedTask(JSONArray escalatedTasks);
}
