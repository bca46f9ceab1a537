/*
 * Lets an approver review associates' weekly timesheets for one week and approve or reject the
 * selected ones. init picks the week into the static WEEK and YEAR, and onResume titles the
 * toolbar and asks summaryPresenter for the associates. toApprovalScreen then stores the returned
 * array, indexes it by user_id, hands it to the tab adapter and shows or hides the Approve/Reject
 * bar. The buttons check the selections kept in static collections of
 * ApprovalStatusProjectAdapter_Pending, build one Timesheet entry per selected id and submit them
 * through associateWeekStatusPresenter; onUpdateAssociateWeekStatus then clears the selections and
 * reloads. Picking a week in the filter dialog also reloads.
 */
package com.torvirel.cordys.timesheet.activities;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.ApprovalStatusAdapter;
import com.torvirel.cordys.timesheet.adapters.ApprovalStatusProjectAdapter_Pending;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetAssociatesEmployeebyApprover;
import com.torvirel.cordys.timesheet.api.entities.request.reqSubmitWeekTimeSheet;
import com.torvirel.cordys.timesheet.fragments.WeekFilterDialogFragment;
import com.torvirel.cordys.timesheet.fragments.WeekFilterDialogFragment_;
import com.torvirel.cordys.timesheet.presenters.AssociateWeekStatusPresenter;
import com.torvirel.cordys.timesheet.presenters.SummaryPresenter;
import com.torvirel.cordys.timesheet.views.AssociateWeekStatusView;
import com.torvirel.cordys.timesheet.views.SummaryView;
import com.torvirel.cordys.timesheet.views.WeekView;
import com.torvirel.utilities.PdConnectCalendar;
import com.torvirel.utilities.PdConnectIcons;
import com.torvirel.utilities.Utils;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_approval_status)
@OptionsMenu(R.menu.aproval_status_menu)

public class AssociateWeekStatus extends BaseActivity implements AssociateWeekStatusView, WeekView, SummaryView {
    @Inject
    SummaryPresenter summaryPresenter;
    @Inject
    AssociateWeekStatusPresenter associateWeekStatusPresenter;
    /**
     * Static, so the last loaded list outlives this activity instance; toApprovalScreen replaces
     * it on each load.
     */
    public static JSONArray approval_list = new JSONArray();
    /**
     * Same rows keyed by user_id; ApproveWebServices looks each selected id up here to fill the
     * entries it submits.
     */
    public static Map<String, JSONObject> parsed_approval_list = new HashMap<>();
    @ViewById
    RotateLoading process_indicator;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TabLayout status_tab;
    @ViewById
    ViewPager vpager;
    @Bean
    ApprovalStatusAdapter approval_status_tab;
    PdConnectCalendar pdConnectCalendar;
    /**
     * Static and set in init only while 0, so once a week is chosen a new instance of this screen
     * reopens on that week rather than on the previous one.
     */
    static int WEEK = 0;
    static int YEAR = 0;
    PdConnectIcons pdConnectIcons;
    FragmentManager manager;
    @ViewById
    LinearLayout linearLayout;
    /**
     * Last action button pressed, 0 for reject or 1 for approve; 3 is neither, so it means no
     * press yet.
     */
    int status_action = 3;
    @Override
    protected void init() {
        super.init();
        // Fills summaryPresenter and associateWeekStatusPresenter through the application
        // component.
        getApplicationComponent().inject(this);
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        pdConnectIcons = new PdConnectIcons(this);
        if(WEEK==0){
            // Opens on the previous week, e.g. week 9 when the calendar is in week 10, or the
            // last week of the previous year in week 1.
            WEEK = PdConnectCalendar.getWeek()-1;
            if (WEEK == 0) {
                YEAR = PdConnectCalendar.getYear() - 1;
                WEEK = pdConnectCalendar.getTotalWeeksOfYear(YEAR);
            }
        }
        // YEAR is still 0 unless the week-1 rollover above set it; e.g. in calendar week 10, WEEK
        // becomes 9 and YEAR becomes the calendar's current year.
        if(YEAR==0){
            YEAR = PdConnectCalendar.getYear();
        }
    }

    @ViewById
    Button reject, approve;

    WeekFilterDialogFragment weekFilterDialogFragment;
    @Override
    protected void initViews() {
        super.initViews();
        setSupportActionBar(toolbar);
        // Both presenters get this activity as their view, so their results arrive through its
        // view callbacks.
        associateWeekStatusPresenter.attachView(this);
        summaryPresenter.attachView(this);
        manager = getFragmentManager();
        // Built once and reused for every show from the menu; attaching this activity as its view
        // gives the dialog a place to report the picked week.
        weekFilterDialogFragment = WeekFilterDialogFragment_.builder().build();
        weekFilterDialogFragment.attachView(this);
        weekFilterDialogFragment.setUser_id(appUser.getUserid());
        weekFilterDialogFragment.setFilterModel(2);
        weekFilterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar);

        // The Approve/Reject bar stays hidden until checkApproveRejectVisibility finds pending
        // rows.
        linearLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning to the screen fetches the current WEEK and YEAR
        // again.
        setTitleAndSubTitle();
        GetAssociatesEmployeesByApprover();
        super.onResume();
    }

    public void setTitleAndSubTitle() {
        toolbar.setTitle(pdConnectCalendar.getTitleTextByWeek(WEEK, PdConnectCalendar.getYear()));
        toolbar.setSubtitle(pdConnectCalendar.getSubTitleTextByWeek(WEEK));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    @AfterViews
    void bindAdapter() {
        vpager.setAdapter(approval_status_tab);
        status_tab.setupWithViewPager(vpager);


        // The tab and page listeners mirror each other so tabs and pages stay in step; on either
        // path the Approve/Reject bar can show only on the first page, position 0.
        status_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition()!=0){
                    linearLayout.setVisibility(View.GONE);
                }else {
                    checkApproveRejectVisibility();
                }

                vpager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                status_tab.getTabAt(position).select();

                // Show approve or reject button.
                if (position!=0){
                    linearLayout.setVisibility(View.GONE);
                }else{
                    checkApproveRejectVisibility();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Reject first runs the checks and may open the remarks dialog, then records 0; the submit
        // itself happens later, from the dialog's positive button.
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preUpdateAssociateWeekStatus(0);
                 status_action = 0;
            }
        });
        // Approve may submit inside preUpdateAssociateWeekStatus before status_action is set to 1.
        approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preUpdateAssociateWeekStatus(1);
                status_action = 1;
            }
        });
    }

    /**
     * Starts the spinner, which toApprovalScreen stops, and asks for the approver's associates for
     * WEEK and YEAR, both sent as decimal strings.
     */
    void GetAssociatesEmployeesByApprover() {
        process_indicator.start();
        reqGetAssociatesEmployeebyApprover params = new reqGetAssociatesEmployeebyApprover();
        params.setApprover_Id(appUser.getUserid());
        params.setWeek_No(String.valueOf(WEEK));
        params.setYear(String.valueOf(YEAR));
        summaryPresenter.getAssociatesEmployess(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the first menu item gets the white calendar icon; returning true keeps the menu
        // shown.
        menu.getItem(0).setIcon( pdConnectIcons.calender_icon(20, Color.WHITE));
        return true;
    }

    @Override
    public void onGet(JSONArray dataArray) {

    }


    @OptionsItem(R.id.week_picker)
    void week_picker() {
        weekFilterDialogFragment.show(manager, "WeekFilter");
    }

    /**
     * Indexes rows by their user_id: a row without one goes under "N/A", a later row with the same
     * id replaces the earlier one, and a row that cannot be read as an object is skipped after its
     * stack trace is printed. E.g. rows with ids 7, 9 and 7 give a two-entry map whose key 7 holds
     * the third row.
     */
    Map<String, JSONObject> approvalList(JSONArray approval_list){
        Map<String, JSONObject> parsedApprovalList = new HashMap<>();
        for (int i = 0; i < approval_list.length(); i++) {
            try {
                String user_id = approval_list.getJSONObject(i).optString("user_id", "N/A");
                parsedApprovalList.put(user_id, approval_list.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return  parsedApprovalList;
    }


    /**
     * Handles both buttons: status 1 approves and status 0 rejects, while any other value does
     * nothing.
     */
    void preUpdateAssociateWeekStatus(final int status){

        // Approve
        if(status==1){
            // Approve checks the size of selectedUser, while the submitted entries themselves come
            // from selectedUserId.
            if(ApprovalStatusProjectAdapter_Pending.selectedUser.size() < 1){
                Toast.makeText(this, "Please pick at least one item to approve", Toast.LENGTH_SHORT).show();
            }else{
                ApproveWebServices(status, "");
            }
        }else if(status==0){
            // Reject handles one associate at a time: with more than one selected id it disables
            // Reject, and checkApproveRejectVisibility enables it again on the next tab change,
            // page change or data load.
            if(ApprovalStatusProjectAdapter_Pending.selectedUserId.size()>1) {
                reject.setEnabled(false);
                Toast.makeText(this, "Multi reject is not allowed", Toast.LENGTH_SHORT).show();
            }else{
                if(ApprovalStatusProjectAdapter_Pending.selectedUser.size() < 1){
                    Toast.makeText(this, "Please pick at least one item to reject", Toast.LENGTH_SHORT).show();
                }else {
                    // Reject asks for remarks; the dialog enforces 1 to 255 characters, and only
                    // the positive button reads the text and submits, so Cancel sends nothing.
                    new MaterialDialog.Builder(this)
                            .title("Reject")
                            .positiveText("Reject")
                            .negativeText("Cancel")
                            .input("Enter your remarks", null, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                }
                            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            ApproveWebServices(status, dialog.getInputEditText().getText().toString());
                        }
                    }).inputRangeRes(1, 255, R.color.error_color)
                            .show();
                }
            }
        }
    }

    public void ApproveWebServices(int status, String remarks) { // Approve or reject the selected associates' timesheets
        process_indicator.start();
        try {
            // Each selected id yields one entry filled from its row in parsed_approval_list; a
            // JSONException from any row, such as a missing field, abandons the whole batch in the
            // catch below, so nothing is sent.
            ArrayList<reqSubmitWeekTimeSheet.Timesheet> timesheets_summaries = new ArrayList<>();

            for (String i:ApprovalStatusProjectAdapter_Pending.selectedUserId) {
                JSONObject associate = parsed_approval_list.get(i);
                reqSubmitWeekTimeSheet.Timesheet week_summary = new reqSubmitWeekTimeSheet.Timesheet();
                week_summary.setTs_id(associate.getString("tss_id"));
                week_summary.setYear(String.valueOf(YEAR));
                week_summary.setWeekno(associate.getString("weekno"));
                week_summary.setUser_id(associate.getString("user_id"));
                // At most three decimals and no trailing zeros, e.g. "40.50" becomes "40.5" and
                // "7.1234" becomes "7.123".
                week_summary.setTotal_hrs(Utils.hoursText(Double.parseDouble(associate.getString("total_hrs"))));
                week_summary.setHod_id(appUser.getUserid());
                // Date text comes from pdConnectCalendar, built on the current DateTime in init,
                // and is upper-cased so the month abbreviation is in capitals.
                week_summary.setApproved_date(pdConnectCalendar.getDateByFormat("d-MMM-YYYY").toUpperCase());
                week_summary.setBand(appUser.getBand());
                week_summary.setRole("NA");
                week_summary.setUser_location("Chennai");
                week_summary.setRemarks(remarks);
                // Any status other than 1 is sent as rejected.
                if (status == 1) {
                    week_summary.setStatus("approved");
                } else {
                    week_summary.setStatus("rejected");
                }

                timesheets_summaries.add(week_summary);
            }
            // Remarks travel both in every entry and in the request envelope.
            updateAssociateWeekStatus(timesheets_summaries, remarks);
        } catch (JSONException e) {
            e.printStackTrace();
            // The spinner is stopped here because no submit was made, so no response callback will
            // stop it.
            process_indicator.stop();
            Toast.makeText(this, "Status could not be updated", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Wraps the entries under a "timesheet" key and serialises them with Gson, e.g.
     * {"timesheet":[{...},{...}]}, then sends that string with the approver's id and band; the
     * envelope's hod_id is "NA" and its approved date is empty, while each entry carries its own.
     */
    void updateAssociateWeekStatus(ArrayList<reqSubmitWeekTimeSheet.Timesheet> timesheets_summaries, String remarks) {
        Map<String, ArrayList<reqSubmitWeekTimeSheet.Timesheet>> root = new HashMap<>();
        root.put("timesheet", timesheets_summaries);
        Gson gson = new Gson();

        reqSubmitWeekTimeSheet owts = new reqSubmitWeekTimeSheet();
        owts.setUserId(appUser.getUserid());
        owts.setTimesheet(gson.toJson(root));
        owts.setRemarks(remarks);
        owts.setApproved_date("");
        owts.setBand(appUser.getBand());
        owts.setHod_id("NA");
        associateWeekStatusPresenter.submitWeek(owts);
    }

    @Override
    public void onUpdateAssociateWeekStatus(String code, String message) {
        process_indicator.stop();
        if(code.equals("200")) {
            Toast.makeText(this, "Status updated successful", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        // Selections are cleared whether or not the update succeeded, then the week is fetched
        // again so the lists and the bar reflect the new statuses.
        ApprovalStatusProjectAdapter_Pending.selectedUserId.clear();
        ApprovalStatusProjectAdapter_Pending.selectedUser.clear();
        if (status_action == 1){

        }
        GetAssociatesEmployeesByApprover();
    }

    @Override
    public void onSelectWeekFromFilter(int weekno, int year) {
        weekFilterDialogFragment.dismiss();
        PdConnectCalendar.setWeek(weekno);
        PdConnectCalendar.setYear(year);

        WEEK = weekno;
        YEAR = year;
        setTitleAndSubTitle();
        GetAssociatesEmployeesByApprover();
    }

    @Override
    public void onFetchWeekTimesheet() {

    }

    @Override
    public void toWeekScreen() {

    }

    @Override
    public void toApprovalScreen(JSONArray dataArray) {
        process_indicator.stop();
        // The statics are replaced before the adapter load, so later submits look up ids from this
        // response.
        approval_list = dataArray;
        parsed_approval_list = approvalList(dataArray);
        approval_status_tab.loadAssociateWeekStatus(dataArray);
        // Checked after the adapter load, so it sees whatever that load left in tempPendingList.
        checkApproveRejectVisibility();
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }

    /**
     * Enables Reject again, undoing the multi-reject lock, and shows the bar only when
     * tempPendingList is non-empty.
     */
    private void checkApproveRejectVisibility(){
        reject.setEnabled(true);
        int size = ApprovalStatusProjectAdapter_Pending.tempPendingList.size();
        if(size==0){
            linearLayout.setVisibility(View.GONE);
        }else{
            linearLayout.setVisibility(View.VISIBLE);
        }
    }
}
