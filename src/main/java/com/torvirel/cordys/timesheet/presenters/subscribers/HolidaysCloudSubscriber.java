/*
 * Picks the holiday array out of a JSON response and passes it to the holidays view on completion.
 * The view receives null if no response ever contained that key.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import com.torvirel.cordys.timesheet.views.GetHolidaysView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HolidaysCloudSubscriber<View extends GetHolidaysView> extends BaseSubscriber<String> {
    JSONArray jsonArray;
    private final View getHolidaysView;

    public HolidaysCloudSubscriber(View getHolidaysView) {this.getHolidaysView = getHolidaysView;}

    @Override
    public void onNext(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // A response without holiday leaves jsonArray unchanged, so an earlier emission's
            // array survives.
            if (jsonObject.has("holiday")) {
                jsonArray = jsonObject.getJSONArray("holiday");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        // Exceptions thrown by the view are printed and not rethrown.
        try{getHolidaysView.onLoadHolidays(jsonArray);}catch (Exception e){e.printStackTrace();}
    }
}
