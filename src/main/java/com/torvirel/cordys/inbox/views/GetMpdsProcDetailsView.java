package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the eMPDS process details (data.response_array), or null.
 */
public interface GetMpdsProcDetailsView extends View {
    void loadCloudMpdsProcDetails(JSONArray details);
}
