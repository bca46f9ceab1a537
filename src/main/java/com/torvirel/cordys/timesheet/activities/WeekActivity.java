/*
 * Shows one week of a user's timesheet as seven day tabs, with each day's hours, the week total,
 * an efficiency bar and a holiday bar, and submits the week for approval. reloadScreenContent is
 * the central refresh: it reads the lock status, rebuilds the tabs from local rows, points the
 * pager at the chosen day, and then requests holidays. When the holidays arrive in onLoadHolidays,
 * the minimum hours are reduced by the non-weekly-off days and efficiency is recomputed. Picking a
 * week in the filter dialog, refreshing, or a successful submit fetches from the cloud, and
 * onFetchWeekTimesheet then reloads the screen.
 */
package com.torvirel.cordys.timesheet.activities;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.WeekTabAdapter;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetHolidays;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetWeekEntry;
import com.torvirel.cordys.timesheet.api.entities.request.reqSubmitWeekTimeSheet;
import com.torvirel.cordys.timesheet.fragments.WeekFilterDialogFragment;
import com.torvirel.cordys.timesheet.fragments.WeekFilterDialogFragment_;
import com.torvirel.cordys.timesheet.presenters.GetHolidayListPresenter;
import com.torvirel.cordys.timesheet.presenters.WeekPresenter;
import com.torvirel.cordys.timesheet.presenters.WeekSubmitPresenter;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.views.GetHolidaysView;
import com.torvirel.cordys.timesheet.views.WeekSubmitView;
import com.torvirel.cordys.timesheet.views.WeekView;
import com.torvirel.utilities.PdConnectCalendar;
import com.torvirel.utilities.PdConnectIcons;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.OptionsMenuItem;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_week)
@OptionsMenu(R.menu.week_menu)
public class WeekActivity extends BaseActivity implements WeekView, WeekSubmitView, GetHolidaysView {

    /**
     * Lock state set by weekStatus: 2 when the week is approved or submitted, 1 when it can still
     * be edited.
     */
    public static int week_status;
    /**
     * Holidays of the shown week, each with "date", "utc" and "desc" keys, filled by
     * onLoadHolidays. It is static, so it outlives this activity, and it is cleared when another
     * week is picked in the filter.
     */
    public static JSONArray holidays = new JSONArray();
    public static String user_id;
    /**
     * The shown week number and the selected day tab are static, so a new instance of this screen
     * starts from the last values. A DAY_INDEX of 0 is treated as unset and replaced by the
     * calendar's day index.
     */
    public static int WEEK = 0;
    public static int DAY_INDEX = 0;
    /**
     * Maps the day name of every leave entry, weekly offs included, to itself; goToSubmit uses it
     * to skip the daily hour limits on those days.
     */
    public Map<String, String> all_holidays_index = new HashMap<>();
    /**
     * Sum of the day totals from the last setTab, kept so onLoadHolidays can recompute efficiency
     * without querying again.
     */
    double WEEK_TOTAL = 0;
    PdConnectCalendar pdConnectCalendar;
    PdConnectIcons pdConnectIcons;
    @Bean
    WeekTabAdapter weekTabAdapter;
    @OptionsMenuItem
    MenuItem save;
    @ViewById
    Toolbar toolbar;
    @ViewById
    ViewPager vpager;
    @ViewById
    TabLayout days_tab;
    @ViewById
    Button submit;
    @ViewById
    TextView week_total, efficiency_percentage, holiday;
    @ViewById
    ProgressBar efficiency;
    @ViewById
    FloatingActionButton btn_timesheet_entry;
    @ViewById
    RotateLoading week_progress;
    @ViewById
    LinearLayout holiday_bar;
    @Inject
    WeekPresenter weekPresenter;
    @Inject
    WeekSubmitPresenter weekSubmitPresenter;
    @Inject
    GetHolidayListPresenter holidayListPresenter;
    /**
     * Minimum hours for the week after leave is removed. Within this class it is only assigned in
     * onLoadHolidays, so efficiency and submit checks use the value from the last holiday
     * response.
     */
    public float MIN_WEEK_WORK_HOURS;
    FragmentManager manager;
    WeekFilterDialogFragment weekFilterDialogFragment;
    /**
     * Lets reloadScreenContent jump to today's tab only once, on the first load of the current
     * week.
     */
    private boolean isFirstTime = true;

    @Override
    protected void init() {
        super.init();
        // Presenters are injected here, before initViews attaches this activity to them.
        getApplicationComponent().inject(this);
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        pdConnectIcons = new PdConnectIcons(this);
        WeekActivity.user_id = appUser.getUserid();
        WEEK = pdConnectCalendar.getWeek();
        isFirstTime = true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setSupportActionBar(toolbar);
        weekPresenter.attachView(this);
        holidayListPresenter.attachView(this);
        weekSubmitPresenter.attachView(this);
        // Keeps a day chosen earlier; it falls back to the calendar's day only while DAY_INDEX is
        // still 0.
        if (DAY_INDEX == 0) {
            DAY_INDEX = pdConnectCalendar.getDayIndex();
        }
        weekStatus(WEEK);
        setTab(WEEK);
        setIcons();
    }


    @Override
    protected void onResume() {
        // The filter dialog is rebuilt on every resume and bound to this activity, so
        // onSelectWeekFromFilter receives the picked week; the screen is then reloaded for WEEK.
        if (DAY_INDEX == 0) {
            DAY_INDEX = pdConnectCalendar.getDayIndex();
        }
        WEEK = pdConnectCalendar.getWeek();
        manager = getFragmentManager();
        weekFilterDialogFragment = WeekFilterDialogFragment_.builder().build();
        weekFilterDialogFragment.attachView(this);
        weekFilterDialogFragment.setUser_id(appUser.getUserid());
        weekFilterDialogFragment.setFilterModel(1);
        weekFilterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar);
        toolbar.setTitle(pdConnectCalendar.getTitleTextByWeek(WEEK, pdConnectCalendar.getYear()));
        toolbar.setSubtitle(pdConnectCalendar.getSubTitleTextByWeek(WEEK));
        reloadScreenContent(WEEK);
        super.onResume();
    }

    @AfterViews
    void bindAdapter() {
        vpager.setAdapter(weekTabAdapter);
        days_tab.setupWithViewPager(vpager);
        days_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                weekTabAdapter.refreshContent(tab.getPosition(), appUser.getUserid());
                vpager.setCurrentItem(tab.getPosition());
                DAY_INDEX = tab.getPosition();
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
                weekTabAdapter.refreshContent(position, appUser.getUserid());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Icons are set by position, so the order of items in the week menu resource must stay:
        // week picker first, refresh second.
        menu.getItem(0).setIcon(pdConnectIcons.calender_icon(20, Color.WHITE));
        menu.getItem(1).setIcon(pdConnectIcons.refresh_icon());
        return true;
    }

    @OptionsItem(R.id.week_picker)
    void week_picker() {
        weekFilterDialogFragment.show(manager, "WeekFilter");
    }


    @OptionsItem(R.id.refresh_sync)
    void refresh_sync() {
        // The spinner started here is stopped by reloadScreenContent once onFetchWeekTimesheet
        // delivers the cloud data.
        week_progress.start();
        getTimesheetFromCloud();
    }

    @AfterViews
    void setIcons() {
        btn_timesheet_entry.setImageDrawable(pdConnectIcons.plusIcon());
    }

    @Click(R.id.btn_timesheet_entry)
    public void goToWeekEntry() {
        System.out.println("sector...."+appUser.getUser_sector());
        switch (appUser.getUser_sector()){
            case "AD":
                navigator.toWeekEntryADScreen(this,0,0,true);
                break;
            case "FD":
                 navigator.toWeekEntryFDScreen(this,0,0,true);
                break;
            case "ATS":
                navigator.toWeekEntryATSScreen(this,0,0,true);
                break;
            default:
                navigator.toWeekEntryADScreen(this,0,0,true);
                break;
        }

    }


    /**
     * Rebuilds each tab's custom view with the short day name and that day's hours from the local
     * store, then sums them. For example, 8, 8, 8, 8, 8, 0 and 0 give a week total of 40.0, which
     * feeds the total label and the efficiency bar. Holiday colouring must run after the loop,
     * because it edits the custom views built here.
     */
    public void setTab(int weekno) {

        String[] days = pdConnectCalendar.getDAYS();
        String[] days_short = pdConnectCalendar.getDaysShort();
        double total_hours;
        double week_total = 0l;

        WeekTimeSheetRepo weekTimeSheetRepo = new WeekTimeSheetRepo(this);

        // The day arrays are indexed by tab position, so they must have at least as many entries
        // as there are tabs; days[i] is lowercased before the lookup.
        for (int i = 0; i < days_tab.getTabCount(); i++) {

            // Old Tab
            TabLayout.Tab tabView1 = days_tab.getTabAt(i);
            if (tabView1 != null) {
                // The old custom view is detached first so the freshly inflated one can be
                // attached below.
                tabView1.setCustomView(null);
            }
            // inflate new custom View for tab
            LinearLayout tab = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.week_tab_item, null);
            TextView day = tab.findViewById(R.id.day);
            day.setText(days_short[i]);
            total_hours = weekTimeSheetRepo.weekTotalByDays(pdConnectCalendar.getYear(), weekno, days[i].toLowerCase(), appUser.getUserid());
            week_total += total_hours;
            TextView hours = tab.findViewById(R.id.hours);
            hours.setText(String.valueOf(total_hours));

            // Only when the shown week is the current calendar week is the DAY_INDEX tab selected.
            // That fires onTabSelected, which refreshes that day's content.
            if (Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) == weekno) {
                TabLayout.Tab tabView = days_tab.getTabAt(DAY_INDEX);
                if (tabView != null) {
                    tabView.select();
                }
            }
            TabLayout.Tab tabView2 = days_tab.getTabAt(i);
            if (tabView2 != null) {
                tabView2.setCustomView(tab);
            }

        }


        setHolidaysInTab();
        this.WEEK_TOTAL = week_total;
        setWeekTotal(week_total);
        setEfficiency(week_total);

    }

    /**
     * Colours each holiday's tab green and shows the first holiday in the bar. The "utc" value is
     * formatted with pattern "e" and read as a 1-based tab position: a result of "3" colours the
     * tab at index 2. Positions beyond the tab count are skipped.
     */
    void setHolidaysInTab() {
        // set holiday indicator on the tab
        if (holidays != null) {
            try {
                for (int i = 0; i < holidays.length(); i++) {
                    String exact_date = pdConnectCalendar.getDateFromUTC(holidays.getJSONObject(i).getString("utc"), "e");
                    if (days_tab.getTabCount() > Integer.parseInt(exact_date) - 1) {
                        LinearLayout tab = (LinearLayout) days_tab.getTabAt(Integer.parseInt(exact_date) - 1).getCustomView();
                        TextView days_ = tab.findViewById(R.id.day);
                        TextView hours = tab.findViewById(R.id.hours);
                        TextView hours_label = tab.findViewById(R.id.hours_label);

                        days_.setTextColor(Color.parseColor("#00a660"));
                        hours.setTextColor(Color.parseColor("#00a660"));
                        hours_label.setTextColor(Color.parseColor("#00a660"));
                        days_tab.getTabAt(Integer.parseInt(exact_date) - 1).setCustomView(tab);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // show the first holiday of the week on the bar
            if (holidays.length() > 0) {
                try {
                    holiday.setText(String.format("%s %s", holidays.getJSONObject(0).optString("date"), holidays.getJSONObject(0).optString("desc")));
                    holiday_bar.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                holiday_bar.setVisibility(View.GONE);
            }

        }
    }

    public void setWeekTotal(double weektotal) {
        week_total.setText(String.valueOf(weektotal));
    }

    public void setEfficiency(double weektotal) {
        // Week total as a percentage of the reduced minimum: 36 hours against a minimum of 40
        // gives 90.0, so the bar shows 90 and the label "90.00 %".
        double efficiency_per = (weektotal / getMIN_WEEK_WORK_HOURS()) * 100;
        efficiency.setProgress(Math.round((float) efficiency_per));
        String eff_per = String.format("%.2f", efficiency_per) + " %";
        efficiency_percentage.setText(eff_per);
    }


    @Override
    public void onSelectWeekFromFilter(int weekno, int year) {
        holidays = new JSONArray();
        week_progress.start();
        pdConnectCalendar.setYear(year);
        pdConnectCalendar.setWeek(weekno);
        WEEK = weekno;
        if (weekFilterDialogFragment.getDialog() != null) {
            weekFilterDialogFragment.getDialog().dismiss();
        }
        WeekTimeSheetRepo wtsr = new WeekTimeSheetRepo(this);
        // A week with no local rows is fetched from the cloud, and onFetchWeekTimesheet reloads
        // the screen when that data arrives. Otherwise the local data is shown at once. The count
        // is by week number and year.
        if (wtsr.getCountByWeekandYear(weekno, year) == 0) {
           getTimesheetFromCloud();
        } else {

            reloadScreenContent(WEEK);
        }
        // hide the holidays bar
        holiday_bar.setVisibility(View.GONE);

    }

    @Override
    public void onFetchWeekTimesheet() {

        reloadScreenContent(WEEK);
    }

    /**
     * Picks the day to show, then refreshes status, tabs, title and pager in that order. A week
     * other than the calendar's week of year opens on the first tab. On the first load of the
     * current week, today's day number (1 to 7) selects its tab: day 3 selects index 2. Holidays
     * are requested last; their reply recomputes the minimum and efficiency.
     */
    void reloadScreenContent(int weekno) {
        if (pdConnectCalendar.getWeekOfYear() != weekno) {
            DAY_INDEX = 0;
        }
        if (WEEK == pdConnectCalendar.getCurrentWeek() && isFirstTime) {
            int currentDay = pdConnectCalendar.getCurrentDay();
            if (currentDay > 0 && currentDay < 8) {
                DAY_INDEX = currentDay - 1;
                isFirstTime = false;
            }
        }

        weekStatus(weekno);
        setTab(weekno);
        resetToolBarTitle();
        // The adapter must load the week before the pager is moved and the day refreshed, or it
        // would show the previous week's data.
        weekTabAdapter.loadContentForWeek(weekno, DAY_INDEX, appUser.getUserid());
        vpager.setCurrentItem(DAY_INDEX);
        weekTabAdapter.refreshContent(DAY_INDEX, appUser.getUserid());
        // Ends every spinner started by refresh, filter selection or a successful submit.
        week_progress.stop();
        getHolidays();

    }


    @Click(R.id.submit)
    public void goToSubmit() {
        week_progress.start();

        // validate the Week days for maximum and minimum work hours.
        WeekTimeSheetRepo weekTimeSheetRepo = new WeekTimeSheetRepo(this);
        double weekTotalByDays;
        double minWorkHoursPerDay;
        String[] days = pdConnectCalendar.getDAYS();
        for (String day : days) {
            weekTotalByDays = weekTimeSheetRepo.weekTotalByDays(pdConnectCalendar.getYear(), WEEK, day.toLowerCase(), appUser.getUserid());
            minWorkHoursPerDay = pdConnectCalendar.getMinWorkHoursPerDay("CHENNAI");
            if (weekTotalByDays >= 24 || weekTotalByDays < minWorkHoursPerDay) {
                // The day names from getDAYS must match the "EEEE" names stored by onLoadHolidays,
                // or leave days are not recognised and fail the daily check.
                if (all_holidays_index.get(day) == null) {
                    String content = String.format("Total working hours for a day should be lesser than 24 hours and Minimum %.2f hours", minWorkHoursPerDay);
                    new MaterialDialog.Builder(this).
                            title("Warning").
                            content(content).
                            positiveText("ok").
                            show();
                    week_progress.stop();
                    return;
                } else if (!all_holidays_index.get(day).equals(day)) {
                    String content = String.format("Total working hours for a day should be lesser than 24 hours and Minimum %.2f hours", minWorkHoursPerDay);
                    new MaterialDialog.Builder(this).
                            title("Warning").
                            content(content).
                            positiveText("ok").
                            show();
                    week_progress.stop();
                    return;
                }
            }
        }

        // build the week summary for submission

        reqSubmitWeekTimeSheet.Timesheet week_summary = weekTimeSheetRepo.getWeekSummaryByWeek(WEEK, appUser.getUserid());
        String total_hrs;
        if (week_summary.getTotal_hrs() != null) {
            total_hrs = week_summary.getTotal_hrs();
        } else {
            total_hrs = "0";
        }
        //set mandatory fields
        week_summary.setTs_id("");
        week_summary.setSubmited_date(pdConnectCalendar.getDateByFormat("dd-MMM-yy"));
        week_summary.setWeek_start_day(pdConnectCalendar.getStartDatebyWeek(WEEK, "MMM-dd"));
        week_summary.setYear(String.valueOf(pdConnectCalendar.getYear()));
        week_summary.setUser_id(appUser.getUserid());
        week_summary.setHod_id(appUser.getRep_mgr_token());
        week_summary.setUser_location("Chennai");
        week_summary.setStatus("submitted");
        if (Double.parseDouble(total_hrs) >= getMIN_WEEK_WORK_HOURS()) {
            // The payload wraps the single summary as {"timesheet":[summary]}, serialised by Gson
            // into a string field of the request.
            Map<String, ArrayList<reqSubmitWeekTimeSheet.Timesheet>> root = new HashMap<>();
            ArrayList<reqSubmitWeekTimeSheet.Timesheet> timesheets_summaries = new ArrayList<>();
            timesheets_summaries.add(week_summary);
            root.put("timesheet", timesheets_summaries);
            Gson gson = new Gson();
            reqSubmitWeekTimeSheet reqSubmitWeekTimeSheet = new reqSubmitWeekTimeSheet();
            reqSubmitWeekTimeSheet.setUserId(appUser.getUserid());
            reqSubmitWeekTimeSheet.setTimesheet(gson.toJson(root));
            reqSubmitWeekTimeSheet.setRemarks("");
            reqSubmitWeekTimeSheet.setApproved_date("");
            reqSubmitWeekTimeSheet.setBand("NA");
            reqSubmitWeekTimeSheet.setHod_id("NA");
            weekSubmitPresenter.submitWeek(reqSubmitWeekTimeSheet);
        } else {
            String content = String.format("Total working hours must be greater or equal to %.2f hours for this week.", getMIN_WEEK_WORK_HOURS());
            week_progress.stop();
            new MaterialDialog.Builder(this).
                    title("Efficiency").
                    content(content).
                    positiveText("ok").
                    show();
        }
    }


    public void resetToolBarTitle() {
        toolbar.setTitle(pdConnectCalendar.getTitleTextByWeek(WEEK, pdConnectCalendar.getYear()));
        toolbar.setSubtitle(pdConnectCalendar.getSubTitleTextByWeek(WEEK));
    }

    /**
     * Reads the stored status for this user, week and calendar year. "approved" and "submitted"
     * lock the week: submit is disabled and the add button hidden. "rejected" and any other value,
     * an empty one included, leave it editable, differing only in the button colour.
     */
    public void weekStatus(int week) {
        WeekTimeSheetRepo wtsp = new WeekTimeSheetRepo(this);
        String status = wtsp.getStatusByWeek(week, pdConnectCalendar.getYear(), appUser.getUserid());
        switch (status) {
            case "approved":
                submit.setEnabled(false);
                submit.setText("Approved");
                submit.setTextColor(ContextCompat.getColor(this, R.color.approved));
                btn_timesheet_entry.setVisibility(View.INVISIBLE);
                week_status = 2;
                break;
            case "submitted":
                submit.setEnabled(false);
                submit.setText("Submitted");
                submit.setTextColor(ContextCompat.getColor(this, R.color.submitted));
                btn_timesheet_entry.setVisibility(View.INVISIBLE);
                week_status = 2;
                break;
            case "rejected":
                submit.setEnabled(true);
                submit.setText("Submit");
                submit.setTextColor(ContextCompat.getColor(this, R.color.rejected));
                btn_timesheet_entry.setVisibility(View.VISIBLE);
                week_status = 1;
                break;
            default:
                submit.setEnabled(true);
                submit.setText("Submit");
                submit.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                btn_timesheet_entry.setVisibility(View.VISIBLE);
                week_status = 1;
                break;

        }
    }

    /**
     * Asks the presenter for this user's entries for WEEK, sent as a decimal string, and the
     * calendar year; the result comes back through onFetchWeekTimesheet.
     */
    public void getTimesheetFromCloud() {
        String Week = String.format("%d", WEEK);
        reqGetWeekEntry reqGetWeekEntry = new reqGetWeekEntry();
        reqGetWeekEntry.setUserId(appUser.getUserid());
        reqGetWeekEntry.setWeekno(Week);
        reqGetWeekEntry.setYear(String.valueOf(pdConnectCalendar.getYear()));
        weekPresenter.getWeekTimesheetCloud(reqGetWeekEntry);
    }

    @Override
    public void onSubmitResponse(JSONObject response) {
        try {
            JSONObject object = response.optJSONObject("timesheet");
            if (object.has("status")) {
                if (object.get("status").equals("403")) {
                    Toast.makeText(this, object.get("message").toString(), Toast.LENGTH_LONG).show();
                    week_progress.stop();
                } else if (object.get("status").equals("200")) {
                    Toast.makeText(this, object.get("message").toString(), Toast.LENGTH_LONG).show();
                    week_progress.stop();
                    getTimesheetFromCloud();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void exceptionAlert(int exception_code) {
    }

    /**
     * Requests leave days for the shown week and year; the reply arrives in onLoadHolidays.
     */
    void getHolidays() {
        reqGetHolidays holidays = new reqGetHolidays();
        holidays.setYear(String.valueOf(pdConnectCalendar.getYear()));
        holidays.setWeek(String.valueOf(WEEK));
        holidays.setUser_location("Chennai");
        holidayListPresenter.getHolidays(holidays);

    }

    @Override
    public void onLoadHolidays(JSONArray jsonArray) {
        holidays = new JSONArray();
        all_holidays_index.clear();
        int num_days = 0;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                if (!jsonArray.getJSONObject(i).getString("lhm_type").equals("WeeklyOff")) {
                    pdConnectCalendar.getDateFromUTC(jsonArray.getJSONObject(i).getString("lhm_date"), "dd/M/Y");
                    jsonArray.getJSONObject(i).getString("lhm_description");
                    num_days += 1;
                }

                if (jsonArray.getJSONObject(i).getString("lhm_type").equals("Holiday")) {
                    JSONObject holiday = new JSONObject();
                    holiday.put("date", pdConnectCalendar.getDateFromUTC(jsonArray.getJSONObject(i).getString("lhm_date"), "dd/M/Y"));
                    holiday.put("utc", jsonArray.getJSONObject(i).getString("lhm_date"));
                    holiday.put("desc", jsonArray.getJSONObject(i).getString("lhm_description"));
                    holidays.put(holiday);
                }


                String exact_date = pdConnectCalendar.getDateFromUTC(jsonArray.getJSONObject(i).getString("lhm_date"), "EEEE");
                all_holidays_index.put(exact_date, exact_date);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        setHolidaysInTab();
        // The per-day hours come from the calendar helper for "CHENNAI", the same location used by
        // the daily check in goToSubmit.
        float weekOff_Hrs = pdConnectCalendar.getMinWorkHoursPerDay("CHENNAI") * num_days;
        setMIN_WEEK_WORK_HOURS(getMIN_WEEK_WORK_HOURS_RAW() - weekOff_Hrs);
        setEfficiency(WEEK_TOTAL);
    }

    /**
     * Unreduced minimum for WEEK, the calendar year and "CHENNAI"; onLoadHolidays subtracts leave
     * from it.
     */
    public float getMIN_WEEK_WORK_HOURS_RAW() {
        float hrs = pdConnectCalendar.getMinWorkHoursByLocationAndWeek(WEEK, pdConnectCalendar.
                getYear(), "CHENNAI");

        return hrs;
    }

    public void setMIN_WEEK_WORK_HOURS(float MIN_WEEK_WORK_HOURS) {
        this.MIN_WEEK_WORK_HOURS = MIN_WEEK_WORK_HOURS;
    }

    public float getMIN_WEEK_WORK_HOURS() {
        return MIN_WEEK_WORK_HOURS;
    }
}
