package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the PR header rows (data.response_array), or null.
 */
public interface PRHeaderDetailsView extends View {
    void loadCloudPRHeaderDetails(JSONArray headerDetails);
}
