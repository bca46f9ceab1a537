package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the clarifications asked on a PR, or null.
 */
public interface GetSeekClarificationView extends View {
    void loadGetSeekClarificationByRefNo(JSONArray clarifications);
}
