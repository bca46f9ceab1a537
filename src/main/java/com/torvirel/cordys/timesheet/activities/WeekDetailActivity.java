/*
 * Shows one project's timesheet for a week: total hours, the gateways (or, for ATS users, the
 * first sub-activity), and per-gateway activity and remark lists read from WeekTimeSheetRepo into
 * two adapters. The static WeekActivity.week_status picks the mode in onResume. Status 1 adds a
 * swipe menu whose pencil opens an entry screen and whose trash confirms a cloud delete through
 * WeekDetailPresenter. Status 2 only shows the user's data, and status 0 shows the selected
 * associate's data, with item clicks that open an entry screen. After a delete the presenter calls
 * onWeekTimesheetDeleteCloud, which stops the spinner and reloads the brief.
 */
package com.torvirel.cordys.timesheet.activities;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.WeekDetailActivitiesAdapter;
import com.torvirel.cordys.timesheet.adapters.WeekDetailRemarksAdapter;
import com.torvirel.cordys.timesheet.api.entities.request.reqDeleteWeekTimeSheet;
import com.torvirel.cordys.timesheet.entities.WeekDetailActivityItem;
import com.torvirel.cordys.timesheet.presenters.WeekDetailPresenter;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.views.WeekDetailView;
import com.torvirel.utilities.PdConnectCalendar;
import com.torvirel.utilities.PdConnectIcons;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_week_detail)
public class WeekDetailActivity extends BaseActivity implements WeekDetailView {

    @ViewById
    View empty_msg;

    @Bean
    WeekDetailActivitiesAdapter weekDetailActivitiesAdapter;
    @Bean
    WeekDetailRemarksAdapter weekDetailRemarksAdapter;

    /**
     * Project name from the caller; it keys every repository query and is also shown as the action
     * bar subtitle.
     */
    @Extra
    String project;
    /**
     * Week number used by the brief queries; a delete sends WeekActivity.WEEK instead.
     */
    @Extra
    int week;

    @Inject
    WeekDetailPresenter weekDetailPresenter;

    @ViewById
    SwipeMenuListView listView;
    @ViewById
    ListView remarks;

    @ViewById
    RotateLoading week_progress;

    @ViewById
    TextView txt_project, txt_gateways, txt_num_hours;
    @ViewById
    ImageView remark_icon;

    /**
     * Wraps PROJECTS, which starts as an empty array, so this adapter has no rows.
     */
    ArrayAdapter<String> project_adapter;
    String[] PROJECTS = new String[]{};

    PdConnectIcons pdConnectIcons;

    @Override
    protected void init() {
        super.init();
        // Injection runs here so that weekDetailPresenter is set by the time initViews calls
        // attachView on it.
        getApplicationComponent().inject(this);

        // The icon helper takes this activity as its Context; initViews uses it to tint the remark
        // icon.
        pdConnectIcons = new PdConnectIcons(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registers this activity as the presenter's WeekDetailView, so the presenter can call
        // back methods such as onWeekTimesheetDeleteCloud.
        weekDetailPresenter.attachView(this);

        project_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, PROJECTS);
        project_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        remark_icon.setImageDrawable(pdConnectIcons.remarksIcon(android.support.v4.content.ContextCompat.getColor(this, R.color.grey_light_5)));
        // Whenever the remarks adapter has no rows, the ListView shows empty_msg in its place.
        remarks.setEmptyView(empty_msg);

        txt_project.setText(project);

        getSupportActionBar().setTitle("Details");
        getSupportActionBar().setSubtitle(project);
    }

    @Override
    protected void onResume() {

        // week_status is read from WeekActivity's static field, so it holds whatever that screen
        // last stored; for any value other than 0, 1 or 2 this method loads no data and sets no
        // listeners.
        if (WeekActivity.week_status == 1) {

            // Swipe items are indexed in the order SwipeMenus adds them: index 0 is the pencil
            // item and index 1 the trash item.
            listView.setMenuCreator(new SwipeMenus());
            listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
            listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                    WeekDetailActivityItem weekDetailActivityItem = weekDetailActivitiesAdapter.getItem(position);
                    String ts_id = weekDetailActivityItem.getRemote_ts_id();
                    WeekTimeSheetRepo weekTimeSheetRepo = new WeekTimeSheetRepo(WeekDetailActivity.this);
                    JSONObject jsonObject = weekTimeSheetRepo.getTimeSheetById(ts_id);
                    // optString returns an empty string when activity_type is missing, which sends
                    // FD and ATS users to the planned, not the unplanned, screen.
                    String activity_type = jsonObject.optString("activity_type");

                    switch (index) {
                        case 0:
                            /*
                             *  Load the proper activity depending upon the user sector
                             */
                            switch (appUser.getUser_sector()) {
                                case "AD":
                                    // Every entry screen gets 1, the numeric ts_id and true in
                                    // this mode; a ts_id that is not a decimal integer makes
                                    // parseInt throw NumberFormatException.
                                    navigator.toWeekEntryADScreen(WeekDetailActivity.this, 1, Integer.parseInt(ts_id), true);
                                    break;
                                case "FD":
                                    if (activity_type.equals("unplanned")) {
                                        navigator.toWeekEntryFDUnplannedScreen(WeekDetailActivity.this, 1, Integer.parseInt(ts_id), true);
                                    } else {
                                        navigator.toWeekEntryFDScreen(WeekDetailActivity.this, 1, Integer.parseInt(ts_id), true);
                                    }
                                    break;
                                case "ATS":
                                    if (activity_type.equals("unplanned")) {
                                        navigator.toWeekEntryATSUnplannedScreen(WeekDetailActivity.this, 1, Integer.parseInt(ts_id), true);
                                    } else {
                                        navigator.toWeekEntryATSScreen(WeekDetailActivity.this, 1, Integer.parseInt(ts_id), true);
                                    }
                                    break;
                                // Any sector code other than AD, FD or ATS falls back to the AD
                                // entry screen.
                                default:
                                    navigator.toWeekEntryADScreen(WeekDetailActivity.this, 1, Integer.parseInt(ts_id), true);
                                    break;
                            }
                            // The detail screen is finished once the entry screen is started, so
                            // it leaves the back stack.
                            finish();
                            break;
                        case 1:
                            // This only opens a confirmation dialog; nothing is sent unless the
                            // user taps Delete.
                            deleteWeekTimeSheet(ts_id);
                            break;
                    }
                    return false;
                }
            });

            // [$] Lets set the project brief
            setUserProjectBrief();

        } else if (WeekActivity.week_status == 2) {

            // [$] Lets set the project brief
            setUserProjectBrief();

        } else if (WeekActivity.week_status == 0) {

            // In this mode rows respond to a plain tap instead of a swipe menu, and each entry
            // screen gets false where the swipe path passes true.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    
                    WeekDetailActivityItem weekDetailActivityItem = weekDetailActivitiesAdapter.getItem(position);
                    String ts_id = weekDetailActivityItem.getRemote_ts_id();
                    WeekTimeSheetRepo weekTimeSheetRepo = new WeekTimeSheetRepo(WeekDetailActivity.this);
                    JSONObject jsonObject = weekTimeSheetRepo.getTimeSheetById(ts_id);
                    
                    String activity_type = "";
                    try {
                        // getString throws when activity_type is absent; the catch leaves the
                        // value empty, so the planned FD or ATS screen opens.
                        activity_type = jsonObject.getString("activity_type");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    switch (appUser.getUser_sector()){
                        case "AD":
                            navigator.toWeekEntryADScreen(WeekDetailActivity.this, 1, Integer.parseInt(ts_id), false);
                            break;
                        case "FD":
                            /*
                             * [$] Lets load the proper FD Screen
                             * *********************************
                             */
                            if (activity_type.equals("unplanned")) {
                                navigator.toWeekEntryFDUnplannedScreen(WeekDetailActivity.this, 1, Integer.parseInt(ts_id), false);
                            } else {
                                navigator.toWeekEntryFDScreen(WeekDetailActivity.this, 1, Integer.parseInt(ts_id), false);
                            }
                            break;
                        case "ATS":
                            /*
                             * [$] Lets load the proper ATS Screen
                             * **********************************
                             */
                            if (activity_type.equals("unplanned")) {
                                navigator.toWeekEntryATSUnplannedScreen(WeekDetailActivity.this, 1, Integer.parseInt(ts_id), false);
                            } else {
                                navigator.toWeekEntryATSScreen(WeekDetailActivity.this, 1, Integer.parseInt(ts_id), false);
                            }
                            break;
                        default:
                            navigator.toWeekEntryADScreen(WeekDetailActivity.this, 1, Integer.parseInt(ts_id), false);
                            break;
                    }
                    finish();
                }
            });
            // [$] Lets set the project brief
            setAssociateProjectBrief();
        }

        // super.onResume runs after the listeners and data are in place; every resume sets the
        // listeners again, replacing the previous ones.
        super.onResume();
    }

    ///////
    // INIT ADAPTER
    ///////////////
    @AfterViews
    void bindAdapter() {
        // The second setAdapter replaces the first, so listView ends up backed by
        // weekDetailActivitiesAdapter.
        listView.setAdapter(project_adapter);
        listView.setAdapter(weekDetailActivitiesAdapter);
        // The remarks list is bound to its own adapter, which setUserProjectBrief and
        // setAssociateProjectBrief later fill through setRemarks.
        remarks.setAdapter(weekDetailRemarksAdapter);
    }
    @Override
    public void onBackPressed() {
        // The transition is overridden right after super.onBackPressed closes the activity, so the
        // slide animations apply to this exit.
        super.onBackPressed();
        // [$] Add exit transition
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
    //////////////////////////////////////////////////////////////////////////////
    //
    // SWIPE MENUS
    //
    // //////////////////////////////////////////////////////////////////////////
    public class SwipeMenus implements SwipeMenuCreator {
        /**
         * Each of the two items is 70dp wide with a white 20dp FontAwesome icon on a
         * colour-resource background.
         */
        @Override
        public void create(SwipeMenu menu) {
            // create "open" item
            SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
            // set item background
            openItem.setBackground(R.color.grey_light_4);
            // set item width
            openItem.setWidth(dp2px(70));
            // set item icon
            openItem.setIcon(new IconicsDrawable(getBaseContext())
                    .icon(FontAwesome.Icon.faw_pencil)
                    .color(Color.WHITE)
                    .sizeDp(20));
            // add to menu
            menu.addMenuItem(openItem);

            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
            // set item background
            deleteItem.setBackground(R.color.colorPrimary);
            // set item width
            deleteItem.setWidth(dp2px(70));
            // set a icon
            deleteItem.setIcon(new IconicsDrawable(getBaseContext())
                    .icon(FontAwesome.Icon.faw_trash)
                    .color(Color.WHITE)
                    .sizeDp(20));
            // add to menu
            menu.addMenuItem(deleteItem);
        }


        /**
         * Converts dp to pixels using the screen density and truncates the result: 70dp at density
         * 2.0 gives 140px, and at density 1.5 gives 105px.
         */
        private int dp2px(int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dp, getResources().getDisplayMetrics());
        }

    }

    @Override
    public void onWeekTimesheetDeleteCloud() {
        // This is the success path of the cloud delete: the brief is reloaded from the repository
        // using the signed-in user's id.
        Toast.makeText(WeekDetailActivity.this, "Entry deleted !", Toast.LENGTH_LONG).show();

        setUserProjectBrief();

        // week_progress is checked for null before use, and the same check guards start() in
        // deleteWeekTimeSheet.
        if (week_progress != null) {
            week_progress.stop();
        }
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }

    /////////////////////////////////////////////
    //
    // HELPER METHODS
    //
    /////////////////////////////////////////////

    void deleteWeekTimeSheet(final String ts_id) {
        // The dialog is shown and this method returns at once; the request is built only inside
        // the positive-button callback.
        new MaterialDialog.Builder(this)
                .title("Delete")
                .content("Are you sure you want you delete?")
                .positiveText("Delete")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        /*
                         *  Ask the presenter to delete the timesheet from the cloud
                         */

                        Gson gson = new Gson();

                        // The year comes from PdConnectCalendar at the moment of the tap, and the
                        // week from the static WeekActivity.WEEK, not from the week extra.
                        reqDeleteWeekTimeSheet.Timesheet timesheet = new reqDeleteWeekTimeSheet.Timesheet();
                        timesheet.setTs_id(ts_id);
                        timesheet.setWeekno(String.valueOf(WeekActivity.WEEK));
                        timesheet.setUser_id(appUser.getUserid());
                        timesheet.setYear(String.valueOf(PdConnectCalendar.getYear()));

                        // Gson turns this map into an object whose timesheet key holds a
                        // one-element array containing this entry.
                        Map<String, ArrayList<reqDeleteWeekTimeSheet.Timesheet>> root = new HashMap<>();
                        ArrayList<reqDeleteWeekTimeSheet.Timesheet> week_timesheets = new ArrayList<>();
                        week_timesheets.add(timesheet);
                        root.put("timesheet", week_timesheets);


                        // The spinner starts before the request is sent, and
                        // onWeekTimesheetDeleteCloud stops it.
                        if (week_progress != null) {
                            week_progress.start();
                        }

                        reqDeleteWeekTimeSheet reqDeleteWeekTimeSheet = new reqDeleteWeekTimeSheet();
                        // The request carries both the JSON text and the bare ts_id.
                        reqDeleteWeekTimeSheet.setTimeSheet(gson.toJson(root));
                        reqDeleteWeekTimeSheet.setTs_id(ts_id);

                        weekDetailPresenter.deleteWeekTimesheetCloud(reqDeleteWeekTimeSheet);
                    }
                })
                .show();
    }

    /**
     * Fills the summary text and both lists for the signed-in user, querying by project, current
     * year, the week extra and the user's id.
     */
    void setUserProjectBrief() {

        WeekTimeSheetRepo weekTimeSheetRepo = new WeekTimeSheetRepo(this);
        // [$] Now lets add the Timesheet Hours
        double data = weekTimeSheetRepo.getTotalTSHoursByProjectAndWeek(project, PdConnectCalendar.getYear(), week, appUser.getUserid());
        // String.valueOf on a double always shows a decimal part, for example 7.5 or 8.0.
        txt_num_hours.setText(String.valueOf(data));

        // [$] Now lets add the Project Gateways
        ArrayList<String> gateways = weekTimeSheetRepo.getGatewaysByProjectAndWeekandYearArray(project, PdConnectCalendar.getYear(), week, appUser.getUserid());
        // ArrayList.toString gives bracketed, comma-separated text, for example [G1, G2]; an empty
        // list shows [].
        txt_gateways.setText(gateways.toString());

        // [$] IN Case we ATS lets put the sub activity in place of GATEWAY
        if (this.appUser != null && this.appUser.getUser_sector().equalsIgnoreCase("ATS")) {
            // [$] Lets get the subactivity
            ArrayList<String> ts_fd_sub_activity = weekTimeSheetRepo.getSubActivityByProjectAndWeekandYearArray(project, PdConnectCalendar.getYear(), week, appUser.getUserid());
            // For ATS users the first sub-activity, when one exists, replaces the gateway text;
            // when there is none, the gateway list stays.
            if (ts_fd_sub_activity.size() > 0) {
                txt_gateways.setText(ts_fd_sub_activity.get(0));
            }
        }

        // [$] Add the project
        txt_project.setText(project);

        // [$] Lets add the Gateway Activities and Remarks
        JSONObject gateway_activity = weekTimeSheetRepo.getActivitiesWithDaysByProjectAndWeek(project, PdConnectCalendar.getYear(), week, appUser.getUserid());
        JSONObject gateway_activity_remarks = weekTimeSheetRepo.getRemarksActivitiesWithDaysByProjectAndWeek(project, PdConnectCalendar.getYear(), week, appUser.getUserid());

        try {
            JSONArray gaArray = new JSONArray();
            JSONArray garArray = new JSONArray();

            // Each gateway name keys both JSON objects, and the arrays are appended in the same
            // order, so index i of gaArray and index i of garArray belong to the same gateway.
            for (String gateway : gateways) {
                // If either object lacks this gateway, getJSONArray throws; the catch then skips
                // both setContent and setRemarks, leaving the lists as they were while the text
                // fields above are already updated.
                JSONArray tuck_g_a = gateway_activity.getJSONObject("gateways_activities").getJSONArray(gateway);
                JSONArray tuck_g_a_r = gateway_activity_remarks.getJSONObject("gateways_activities_remarks").getJSONArray(gateway);

                gaArray.put(tuck_g_a);
                garArray.put(tuck_g_a_r);
            }

            // With no gateways, both adapters receive empty arrays.
            weekDetailActivitiesAdapter.setContent(gaArray);
            weekDetailRemarksAdapter.setRemarks(garArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same steps as setUserProjectBrief, but every query uses selectedAssociate's id; the
     * ATS check still reads the signed-in user's sector.
     */
    void setAssociateProjectBrief() {

        WeekTimeSheetRepo weekTimeSheetRepo = new WeekTimeSheetRepo(this);
        // [$] Now lets add the Timesheet Hours
        double data = weekTimeSheetRepo.getTotalTSHoursByProjectAndWeek(project, PdConnectCalendar.getYear(), week, selectedAssociate.getUser_id());
        txt_num_hours.setText(String.valueOf(data));

        // [$] Now lets add the Project Gateways
        ArrayList<String> gateways = weekTimeSheetRepo.getGatewaysByProjectAndWeekandYearArray(project, PdConnectCalendar.getYear(), week, selectedAssociate.getUser_id());
        txt_gateways.setText(gateways.toString());

        // [$] IN Case we ATS lets put the sub activity in place of GATEWAY
        if (this.appUser != null && this.appUser.getUser_sector().equalsIgnoreCase("ATS")) {
            // [$] Lets get the subactivity
            ArrayList<String> ts_fd_sub_activity = weekTimeSheetRepo.getSubActivityByProjectAndWeekandYearArray(project, PdConnectCalendar.getYear(), week, selectedAssociate.getUser_id());
            if (ts_fd_sub_activity.size() > 0) {
                txt_gateways.setText(ts_fd_sub_activity.get(0));
            }
        }

        // [$] Add the project
        txt_project.setText(project);

        // [$] Lets add the Gateway Activities and Remarks
        JSONObject gateway_activity = weekTimeSheetRepo.getActivitiesWithDaysByProjectAndWeek(project, PdConnectCalendar.getYear(), week, selectedAssociate.getUser_id());
        JSONObject gateway_activity_remarks = weekTimeSheetRepo.getRemarksActivitiesWithDaysByProjectAndWeek(project, PdConnectCalendar.getYear(), week, selectedAssociate.getUser_id());

        try {
            JSONArray gaArray = new JSONArray();
            JSONArray garArray = new JSONArray();

            // As in setUserProjectBrief, a gateway missing from either object ends the loop in the
            // catch, and neither adapter is updated.
            for (String gateway : gateways) {
                JSONArray tuck_g_a = gateway_activity.getJSONObject("gateways_activities").getJSONArray(gateway);
                JSONArray tuck_g_a_r = gateway_activity_remarks.getJSONObject("gateways_activities_remarks").getJSONArray(gateway);

                gaArray.put(tuck_g_a);
                garArray.put(tuck_g_a_r);
            }

            weekDetailActivitiesAdapter.setContent(gaArray);
            weekDetailRemarksAdapter.setRemarks(garArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
