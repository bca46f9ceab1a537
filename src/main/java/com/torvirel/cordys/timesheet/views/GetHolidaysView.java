/*
 * Callback delivering holidays as a raw JSONArray rather than as parsed objects.
 */
package com.torvirel.cordys.timesheet.views;

import org.json.JSONArray;

public interface GetHolidaysView extends View{
    void onLoadHolidays(JSONArray jsonHolidays);
}
