package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

/**
 * Told when a document download has ended.
 */
public interface DownloadDocumentView extends View {
    void onDownloadDocument(boolean done);
}
