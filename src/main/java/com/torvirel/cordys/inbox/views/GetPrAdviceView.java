package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

/**
 * Receives the raw JSON reply of GetPrAdvice (may be null).
 */
public interface GetPrAdviceView extends View {
    void getPrAdviceViewResponse(String response);
}
