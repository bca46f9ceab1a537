package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the reply of an eMPDS approve or reject (data.response_array, or null).
 */
public interface ApproveView extends View {
    void loadApprove(JSONArray responseArray);
}
