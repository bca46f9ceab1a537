/*
 * Callback receiving activities both as a string map and as an ordered list.
 */
package com.torvirel.cordys.timesheet.views;

import java.util.ArrayList;
import java.util.Map;

public interface ActivitiesView extends View {
    void loadActivities(Map<String, String> activityMap, ArrayList<String> activities);
}
