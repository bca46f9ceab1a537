package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

/**
 * Receives the raw reply of SubmitSeekClarification (may be null).
 */
public interface SubmitSeekClarificationView extends View {
    void getSubmitSeekClarificationResponse(String response);
}
