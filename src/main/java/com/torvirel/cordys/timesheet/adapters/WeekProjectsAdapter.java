/*
 * Lists the projects that have hours booked on one day of a chosen week.
 * WeekProjectModel.findAllByWeek queries WeekTimeSheetRepo for the current calendar year and keeps
 * the rows with non-zero hours for that day. It marks a project when a non-blank remark exists for
 * that day. The adapter stores the result and draws it with reused WeekProjectView rows.
 * initAdapter starts with the current week of the year and an empty list, so getCount returns 0
 * until refreshContent or loadContentForWeek fills the list. refreshContent keeps the stored week,
 * while loadContentForWeek replaces it first.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.WeekDetailRemarksItem;
import com.torvirel.cordys.timesheet.entities.WeekProject;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.views.subviews.WeekProjectView;
import com.torvirel.cordys.timesheet.views.subviews.WeekProjectView_;
import com.torvirel.utilities.PdConnectCalendar;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EBean
public class WeekProjectsAdapter extends BaseAdapter{

    @RootContext
    Context context;

    PdConnectCalendar pdConnectCalendar;

    @Bean(WeekProjectModel.class)
    WeekProjectModel weekProjectModel;

    ArrayList<WeekProject> weekProjects;

    /**
     * This is the week of the year whose rows are loaded. It starts at the current week and
     * changes only in loadContentForWeek.
     */
    int week;
    /**
     * The current day of the week, read once when the adapter is set up.
     */
    int currentWeekDay;

    @AfterInject
    void initAdapter(){
        // This must run before getCount or the load methods, because weekProjects is null until it
        // is set here.
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        week = pdConnectCalendar.getWeekOfYear();
        currentWeekDay = pdConnectCalendar.getCurrentWeekDay();
        weekProjects = new ArrayList<>();
    }

    public int getWeek(){
        return this.week;
    }

    public WeekProjectsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return weekProjects.size();
    }

    @Override
    public WeekProject getItem(int position) {
        return  weekProjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeekProjectView weekProjectView;
        if(convertView == null) {
            weekProjectView = WeekProjectView_.build(context);
        }else{
            // A recycled view is cast straight to WeekProjectView, because getView only returns
            // that type.
            weekProjectView = (WeekProjectView)convertView;
        }
        weekProjectView.bind(getItem(position));
        return  weekProjectView;
    }

    public void refreshContent(int day, String user_id){
        // The old list is emptied and then replaced by the new list that findAllByWeek builds on
        // each call.
        weekProjects.clear();
        // day is used as an index into PdConnectCalendar.getDAYS() and getRemarksDaysShort(), so
        // it must be valid for both arrays.
        weekProjects = weekProjectModel.findAllByWeek(week, day, user_id);
        notifyDataSetChanged();
    }

    public void loadContentForWeek(int week, int day, String user_id){
        weekProjects.clear();
        // The week is stored before loading, so later refreshContent calls stay on this week.
        this.week = week;
        weekProjects = weekProjectModel.findAllByWeek(week, day, user_id);
        notifyDataSetChanged();
    }

    @EBean
    public static class WeekProjectModel{

        /**
         * Set only by the constructor; a new WeekTimeSheetRepo is opened on this context on every
         * call.
         */
        Context context;

        public WeekProjectModel(Context context) {
            this.context = context;
        }

        /**
         * Returns an empty list, never null, when the repository has no rows or every row is
         * skipped.
         */
        public ArrayList<WeekProject> findAllByWeek(int weekno, int day, String user_id){
            ArrayList<WeekProject> weekProjects = new ArrayList<>();
            WeekTimeSheetRepo weekTimeSheetRepo = new WeekTimeSheetRepo(context);

            PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());
            String[] DAYS = PdConnectCalendar.getDAYS();
            // The year always comes from PdConnectCalendar.getYear(), whatever the week number.
            // The lowercased day name is both the query argument and the JSON key that holds the
            // hours further down.
            JSONArray prmTimeSheetModels = weekTimeSheetRepo.getWeekTimeSheetByWeekAndDay(PdConnectCalendar.getYear(), weekno, DAYS[day].toLowerCase(),user_id);

            if(prmTimeSheetModels != null) {

                for (int i = 0; i < prmTimeSheetModels.length(); i++) {
                    // If a row lacks project_code, gateway, the day's hours or activity_type, a
                    // JSONException is thrown. The exception is printed and only that row is
                    // skipped.
                    try {
                        String project_code = prmTimeSheetModels.getJSONObject(i).getString("project_code");
                        String gateway = prmTimeSheetModels.getJSONObject(i).getString("gateway");
                        // activity stays "N/A" when the row has no activity key.
                        // ts_fd_sub_activity uses optString, so it becomes an empty string when
                        // that key is missing.
                        String activity = "N/A";
                        if(prmTimeSheetModels.getJSONObject(i).has("activity")){
                            activity = prmTimeSheetModels.getJSONObject(i).getString("activity");
                        }
                        double hrs = prmTimeSheetModels.getJSONObject(i).getDouble(DAYS[day].toLowerCase());
                        String activity_type = prmTimeSheetModels.getJSONObject(i).getString("activity_type");
                        String ts_fd_sub_activity = prmTimeSheetModels.getJSONObject(i).optString("ts_fd_sub_activity");

                            // Rows with zero hours on the chosen day are dropped: for example, 0.0
                            // is skipped and 0.5 becomes a project.
                            if (hrs != 0) {
                                WeekProject weekProject = new WeekProject(project_code, activity, gateway, hrs, activity_type);
                                weekProject.setTs_fd_sub_activity(ts_fd_sub_activity);

                                // Remarks are fetched once for each kept row, so several rows for
                                // one project query the same project and week again.
                                JSONObject gateway_activity_remarks = weekTimeSheetRepo.getRemarksActivitiesWithDaysByProjectAndWeek(project_code, PdConnectCalendar.getYear(), weekno, user_id);
                                // Every level is checked for null, so when remarks are missing
                                // gatewayArray stays null and the loop below does not run.
                                JSONObject remarksByGateway = gateway_activity_remarks == null ? null : gateway_activity_remarks.optJSONObject("gateways_activities_remarks");
                                JSONArray gatewayArray  =  remarksByGateway == null ? null : remarksByGateway.optJSONArray(gateway);

                                // collect the non-blank remarks of this gateway
                                ArrayList<WeekDetailRemarksItem> weekDetailRemarksItems = new ArrayList<>();
                                for(int j=0; gatewayArray != null && j<gatewayArray.length(); j++) {
                                    JSONObject jsonObject = gatewayArray.optJSONObject(j);
                                    // Entries without remarks_desc are ignored. A missing day or
                                    // activity falls back to "N/A".
                                    if (jsonObject != null && jsonObject.has("remarks_desc")) {

                                        WeekDetailRemarksItem weekDetailActivityItem = new WeekDetailRemarksItem(jsonObject.optString("remarks_desc", "N/A"),
                                                jsonObject.optString("day", "N/A"), jsonObject.optString("activity", "N/A"));
                                        String remarks = weekDetailActivityItem.getRemarks();
                                        // The trimmed text is used only to test for emptiness. A
                                        // remark made only of spaces is dropped, but a kept item
                                        // still holds its untrimmed text.
                                        if (!TextUtils.isEmpty(remarks)) {
                                            remarks = remarks.trim();
                                        }
                                        if (!TextUtils.isEmpty(remarks)) {
                                            weekDetailRemarksItems.add(weekDetailActivityItem);
                                        }

                                    }
                                }

                                // flag the project when a remark exists for the selected day
                                for(WeekDetailRemarksItem item : weekDetailRemarksItems) {
                                    // The item's date is compared, ignoring case, with the short
                                    // day name at the same index as day; for example, day 0 is
                                    // compared with entry 0 of getRemarksDaysShort(). One match is
                                    // enough to set the flag, and nothing here clears it again.
                                    if(item.getDate().equalsIgnoreCase(PdConnectCalendar.getRemarksDaysShort()[day]) && !TextUtils.isEmpty(item.getRemarks())){
                                        weekProject.setRemarkAvailable(true);
                                    }
                                }

                                weekProjects.add(weekProject);
                            }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return weekProjects;
        }
    }

}
