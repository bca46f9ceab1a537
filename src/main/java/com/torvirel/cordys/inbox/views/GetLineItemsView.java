package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

/**
 * Receives the line items of a PR, or null.
 */
public interface GetLineItemsView extends View {
    void loadGetLineItems(JSONArray lineItems);
}
