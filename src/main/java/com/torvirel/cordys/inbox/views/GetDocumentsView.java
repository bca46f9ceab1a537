package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the documents of a PR, or null.
 */
public interface GetDocumentsView extends View {
    void loadGetDocuments(JSONArray documents);
}
