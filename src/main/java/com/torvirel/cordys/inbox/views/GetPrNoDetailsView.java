package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONObject;

/**
 * Receives the header of one PR with the status code (200, 404, or 0 on failure) and a message.
 */
public interface GetPrNoDetailsView extends View {
    void loadCloudPrNoDetails(JSONObject prNoDetails, int code, String message);
}
