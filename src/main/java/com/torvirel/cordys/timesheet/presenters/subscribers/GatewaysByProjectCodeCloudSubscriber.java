/*
 * Reads gateway ids from a JSON response and hands them to the week entry view when the stream
 * completes. Ids from every onNext call build up in one list in array order.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.WeekEntryView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GatewaysByProjectCodeCloudSubscriber<View extends WeekEntryView> extends BaseSubscriber<String> {

    private final View weekEntryView;
    ArrayList<String> gateways = new ArrayList<>();

    public GatewaysByProjectCodeCloudSubscriber(View weekviewEntry) {
        this.weekEntryView = weekviewEntry;
    }

    @Override
    public void onNext(String s) {
        Log.i("response", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // If the response has no gateways key, getJSONArray throws, nothing is added, and the
            // view may get an empty list.
            JSONArray jsonArray_projects = jsonObject.getJSONArray("gateways");
            Log.i("gateways", jsonArray_projects.toString());
            for(int i =0; i<jsonArray_projects.length(); i++){
                // An entry without gateway_id throws and stops the loop. Ids already added are
                // kept.
                gateways.add(jsonArray_projects.getJSONObject(i).getString("gateway_id"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        try{
            weekEntryView.loadGatewaysByProjectCode(gateways);
        }catch (Exception e){
            // getStackTrace only reads the trace, so a failure inside the view is swallowed with
            // no log line.
            e.getStackTrace();
        }
    }
}
