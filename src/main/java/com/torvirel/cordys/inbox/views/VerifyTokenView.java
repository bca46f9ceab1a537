/*
 * View callback that receives a JSON data array, an integer status code and a message.
 */
package com.torvirel.cordys.inbox.views;

import com.torvirel.cordys.timesheet.views.View;

import org.json.JSONArray;

public interface VerifyTokenView extends View {
    void loadVerifyToken(JSONArray dataArray, int statusCode, String message);
}
