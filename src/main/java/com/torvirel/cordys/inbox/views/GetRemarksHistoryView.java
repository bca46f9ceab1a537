package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the remarks (approval trail) of a PR, or null.
 */
public interface GetRemarksHistoryView extends View {
    void loadGetRemarksHistory(JSONArray remarks);
}
