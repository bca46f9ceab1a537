/*
 * Summary screen callbacks; two of them receive weeks as a raw JSONArray.
 */
package com.torvirel.cordys.timesheet.views;

import org.json.JSONArray;

public interface SummaryView extends View {
    void toWeekScreen();

    void toApprovalScreen(JSONArray weeks);

    void onGet(JSONArray weeks);

}
