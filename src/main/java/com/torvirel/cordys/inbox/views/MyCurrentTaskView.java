package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the user's pending tasks or clarifications with the status code as text ("200" on success, never null) and a message.
 */
public interface MyCurrentTaskView extends View {
    void loadMyCurrentTask(JSONArray data, String code, String message);
}
