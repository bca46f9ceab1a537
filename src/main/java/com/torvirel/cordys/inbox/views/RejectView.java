package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the reply of GetMpdsTaskIdByInstanceId (data.response_array, or null).
 */
public interface RejectView extends View {
    void loadReject(JSONArray responseArray);
}
