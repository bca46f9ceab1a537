package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

/**
 * Receives 1 when the clarification answer was completed, otherwise another value.
 */
public interface CompleteSeekClarificationView extends View {
    void getClarificationProcess1Response(int status);
}
