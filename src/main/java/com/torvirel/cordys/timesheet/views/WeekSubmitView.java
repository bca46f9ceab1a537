/*
 * Single callback carrying the submit response as a JSONObject.
 */
package com.torvirel.cordys.timesheet.views;

import org.json.JSONObject;

public interface WeekSubmitView extends View{
    void onSubmitResponse(JSONObject timeSheetObject);
}
