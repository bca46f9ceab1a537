package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the documents attached to a clarification (data.response_array), or null.
 */
public interface GetSeekClarificationDocDetailsView extends View {
    void getSeekClarificationDocDetailsResponse(JSONArray response);
}
