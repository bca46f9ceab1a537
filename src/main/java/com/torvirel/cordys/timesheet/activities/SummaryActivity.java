/*
 * Shows the user's timesheet summary in tabs. Everyone gets their own weekly entries, and users
 * whose band is not in the one-tab list also get an approval tab. Each onResume resets the
 * calendar's year and week, then asks the presenters for recent week entries. For two-tab users it
 * also asks for associates awaiting approval for the previous week, and for every user it asks for
 * activities of the department. Results return through SummaryView: toWeekScreen refreshes the
 * summary list and stops the spinner, and toApprovalScreen hands the JSON array to the adapter.
 * The requests read user id, band and department from appUser, which must be set before onResume.
 */
package com.torvirel.cordys.timesheet.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.SummaryTabAdapter;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetActivities;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetAssociatesEmployeebyApprover;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetWeekEntry;
import com.torvirel.cordys.timesheet.presenters.ActivitiesPresenter;
import com.torvirel.cordys.timesheet.presenters.LogoutPDBProcessPresenter;
import com.torvirel.cordys.timesheet.presenters.SummaryPresenter;
import com.torvirel.cordys.timesheet.views.ActivitiesView;
import com.torvirel.cordys.timesheet.views.SummaryView;
import com.torvirel.utilities.PdConnectCalendar;
import com.torvirel.utilities.PdConnectIcons;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;
import org.json.JSONArray;

@EActivity(R.layout.activity_summary)
public class SummaryActivity extends BaseActivity implements SummaryView, ActivitiesView {

    /**
     * AndroidAnnotations supplies this adapter. It holds both the summary list and the approval
     * list.
     */
    @Bean
    SummaryTabAdapter summaryTabAdapter;

    @Inject
    SummaryPresenter summaryPresenter;

    @Inject
    ActivitiesPresenter activitiesPresenter;

    @Inject
    LogoutPDBProcessPresenter logoutPDBProcessPresenter;

    /**
     * This instance is used only for getTotalWeeksOfYear. The current week and year are read
     * through static calls.
     */
    PdConnectCalendar pdConnectCalendar;

    @ViewById
    TabLayout action_tab;

    @ViewById
    ViewPager action_vpager;

    @ViewById
    RotateLoading summary_progress;

    @ViewById
    Toolbar toolbar;

    PdConnectIcons pdConnectIcons;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
        setSupportActionBar(toolbar);
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        pdConnectIcons = new PdConnectIcons(this);
    }

    @AfterViews
    void bindAdapter() {
        // The tab count is set before the adapter is attached, so the ViewPager and the tabs built
        // from it see the right number of pages.
        summaryTabAdapter.setTabCount(getTabCount());
        action_vpager.setAdapter(summaryTabAdapter);
        action_tab.setupWithViewPager(action_vpager);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("Timesheet Summary");
        setSupportActionBar(toolbar);
        // The up arrow goes through onBackPressed, so it gets the same slide-out animation as the
        // Back key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SummaryActivity.this.onBackPressed();
            }
        });

        summaryPresenter.attachView(this);
        activitiesPresenter.attachView(this);

    }

    @Override
    protected void onResume() {
        // The calendar's year and week are reset before getTimesheetFromCloud and
        // GetAssociatesEmployeesByApprover read them below.
        PdConnectCalendar.resetYear();
        PdConnectCalendar.resetWeek();
        // The spinner only shows while the summary list is empty. If rows are already shown, the
        // refresh happens without it, and toWeekScreen stops the spinner either way.
        if (summaryTabAdapter.getSummaryListAdapterCount() == 0)
            summary_progress.start();
        getTimesheetFromCloud();
        // Only two-tab users request approval data, because only they have a tab to show it.
        if (getTabCount() == 2) {
            GetAssociatesEmployeesByApprover();
        }
        reqGetActivities reqGetActivities = new reqGetActivities();
        reqGetActivities.setDepartmentId(appUser.getDepartment_id());
        activitiesPresenter.getActivities(reqGetActivities);
        super.onResume();
    }

    @Override
    public void toWeekScreen() {
        summary_progress.stop();
        summaryTabAdapter.updateListItem();
    }

    @Override
    public void toApprovalScreen(JSONArray dataArray) {
        summaryTabAdapter.updateApprovalListItem(dataArray);
    }


    @Override
    public void loadActivities(Map<String, String> activities, ArrayList<String> activities_name) {

    }

    public void getTimesheetFromCloud() {
        // Last five weeks, or only the current week when fewer than six weeks have passed
        int currentWeek = PdConnectCalendar.getWeek();
        String lastfiveweeks;
        // For example, week 12 sends "12,11,10,9,8" and week 5 sends "5". Only one year is sent,
        // so the list never reaches into the previous year.
        if (currentWeek > 5)
            lastfiveweeks = String.format("%d,%d,%d,%d,%d", currentWeek, currentWeek - 1, currentWeek - 2, currentWeek - 3, currentWeek - 4);
        else
            lastfiveweeks = String.format("%d", currentWeek);
        reqGetWeekEntry reqGetWeekEntry = new reqGetWeekEntry();
        reqGetWeekEntry.setUserId(appUser.getUserid());
        reqGetWeekEntry.setWeekno(lastfiveweeks);
        reqGetWeekEntry.setYear(String.valueOf(PdConnectCalendar.getYear()));
        summaryPresenter.getWeekTimesheetCloud(reqGetWeekEntry);
    }

    void GetAssociatesEmployeesByApprover() {
        reqGetAssociatesEmployeebyApprover reqGetAssociatesEmployeebyApprover = new reqGetAssociatesEmployeebyApprover();
        reqGetAssociatesEmployeebyApprover.setApprover_Id(appUser.getUserid());
        // Requests the previous week, which in week 1 is the last week of the previous year.
        int week = PdConnectCalendar.getWeek() - 1;
        int year = PdConnectCalendar.getYear();
        // In week 10 of year Y this asks for week 9 of Y. In week 1, week becomes 0, so the
        // request uses year Y-1 and the last week of that year as given by getTotalWeeksOfYear.
        if (week == 0) {
            year = year - 1;
            week = pdConnectCalendar.getTotalWeeksOfYear(year);
        }
        reqGetAssociatesEmployeebyApprover.setWeek_No(String.valueOf(week));
        reqGetAssociatesEmployeebyApprover.setYear(String.valueOf(year));
        summaryPresenter.getAssociatesEmployess(reqGetAssociatesEmployeebyApprover);
    }

    @Override
    public void exceptionAlert(int exception_code) {
    }

    // Bands listed first see only their own summary; all others also get the approval tab
    public int getTabCount() {
        // Bands are compared case-sensitively, which is why both spellings of contract are listed.
        // Any band not listed gets two tabs. A null band throws NullPointerException, because Java
        // switches on strings cannot take null.
        int tabCount = 1;
        switch (appUser.getBand()) {
            case "CONTRACT":
            case "contract":
            case "GET":
            case "NA":
            case "L10-O":
            case "L9-O":
            case "L8-O":
            case "L7-O":
                tabCount = 1;
                break;
            case "L5-M":
            case "L6-M":
            case "L7-M":
                tabCount = 2;
            default:
                tabCount = 2;
                break;
        }
        return tabCount;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-right animation runs after the default Back handling, replacing the default
        // exit transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onGet(JSONArray dataArray) {

    }
}
