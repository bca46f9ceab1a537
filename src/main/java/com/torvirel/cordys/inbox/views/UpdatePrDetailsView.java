package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

/**
 * Receives the raw reply of an approve or reject of a PR (may be null).
 */
public interface UpdatePrDetailsView extends View {
    void loadUpdatePrDetails(String response);
}
