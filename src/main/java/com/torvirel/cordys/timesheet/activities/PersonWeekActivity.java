/*
 * Shows one associate's submitted timesheet week for review, with a tab per day, daily and weekly
 * hour totals, holiday highlighting and approve or reject actions. On resume it finds the
 * associate's entry in AssociateWeekStatus.approval_list by the user id extra, then asks
 * personWeekPresenter for that week from the server. onFetchWeekTimesheet rebuilds the tabs from
 * WeekTimeSheetRepo, applies the status, loads the pager and requests holidays, and the holiday
 * callback colours the matching tabs. Approving or rejecting sends one serialized timesheet row
 * through personWeekPresenter.submitWeek, and the status callback writes the new status back into
 * approval_list before finishing. WEEK, YEAR, DAY_INDEX and holidays are static, so they are
 * shared across instances and outlive this screen.
 */
package com.torvirel.cordys.timesheet.activities;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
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
import com.torvirel.cordys.timesheet.presenters.AssociateWeekStatusPresenter;
import com.torvirel.cordys.timesheet.presenters.GetHolidayListPresenter;
import com.torvirel.cordys.timesheet.presenters.PersonWeekPresenter;
import com.torvirel.cordys.timesheet.presenters.WeekSubmitPresenter;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.views.AssociateWeekStatusView;
import com.torvirel.cordys.timesheet.views.GetHolidaysView;
import com.torvirel.cordys.timesheet.views.PersonWeekView;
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
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsMenuItem;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_person_week)
public class PersonWeekActivity extends BaseActivity implements PersonWeekView, AssociateWeekStatusView, GetHolidaysView {

    @ViewById
    Toolbar toolbar;

    @ViewById
    Button approve;

    @ViewById
    Button reject;


    PdConnectCalendar pdConnectCalendar;
    PdConnectIcons pdConnectIcons;

    @ViewById
    ProgressBar efficiency;

    @ViewById
    TextView week_total;

    @ViewById
    LinearLayout action;

    @ViewById
    TextView status_text;

    @ViewById
    TextView hours_label;

    @ViewById
    TextView date_label;

    @Bean
    WeekTabAdapter weekTabAdapter;

    @Inject
    WeekSubmitPresenter weekSubmitPresenter;

    @Inject
    PersonWeekPresenter personWeekPresenter;

    @ViewById
    RotateLoading week_progress;

    @ViewById
    TabLayout days_tab;

    @ViewById
    ViewPager vpager;

    @Extra
    String extraSelectedAssociate;
    @ViewById
    FloatingActionButton btn_timesheet_entry;

    /**
     * Shared across instances. DAY_INDEX holds the last selected day tab, and a value of 0 is read
     * as unset and replaced with today's index in init and onResume, so a stored first-tab choice
     * is overwritten there.
     */
    public static int WEEK = 0;
    public static int DAY_INDEX = 0;
    public static int YEAR = 0;

    @Inject
    GetHolidayListPresenter holidayListPresenter;


    @Inject
    AssociateWeekStatusPresenter associateWeekStatusPresenter;


    /**
     * Position of the matched entry in AssociateWeekStatus.approval_list; the status callbacks use
     * it to write the new status into that entry.
     */
    int selectedAssociateIndex;

    /**
     * The matched approval_list entry itself; approval requests read tss_id, weekno and total_hrs
     * from it. It stays null if no entry carries the extra's user id.
     */
    JSONObject personWeekData;
    /**
     * Holds only entries of type "Holiday", each as an object with date, utc and desc;
     * setHolidaysInTab empties it after every pass and a week change empties it too, so each
     * loaded list colours the tabs once.
     */
    public static JSONArray holidays = new JSONArray();

    @OptionsMenuItem
    MenuItem save;



    WeekFilterDialogFragment weekFilterDialogFragment;
    FragmentManager manager;

    /**
     * Maps each holiday's weekday name to itself for every entry, whatever its type; this class
     * only adds to it, so names from earlier weeks stay.
     */
    public Map<String, String> all_holidays_index = new HashMap<>();

    /**
     * Injection comes first so the presenters exist before initViews attaches them. WEEK and YEAR
     * are copied from AssociateWeekStatus on every init, so the screen opens on the week picked
     * there, not one kept from an earlier visit.
     */
    @Override
    protected void init() {

        super.init();
        getApplicationComponent().inject(this);


        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        pdConnectIcons = new PdConnectIcons(this);

        if (DAY_INDEX==0) {
            DAY_INDEX = pdConnectCalendar.getDayIndex();
        }

        WEEK = AssociateWeekStatus.WEEK;
        YEAR = AssociateWeekStatus.YEAR;

        WeekActivity.week_status=0;
    }

    /**
     * Scans the whole list without stopping, so if two entries share the user id the last one
     * wins. weekno goes through Integer.parseInt, whose NumberFormatException is not caught here;
     * a JSONException from a missing key is logged and leaves the setters already run in effect.
     */
    void setSelectedAssociate() throws JSONException {
        try {

            JSONObject sais = new JSONObject();

            for (int i=0; i<AssociateWeekStatus.approval_list.length(); i++) {
                sais = AssociateWeekStatus.approval_list.getJSONObject(i);
                if (sais.getString("user_id").equals(extraSelectedAssociate)) {
                    personWeekData = AssociateWeekStatus.approval_list.getJSONObject(i);
                    selectedAssociateIndex = i;
                }
            }

            if (personWeekData!=null) {
                selectedAssociate.setUser_id(personWeekData.getString("user_id"));
                selectedAssociate.setWeekno(Integer.parseInt(personWeekData.getString("weekno")));
                selectedAssociate.setUser_name(personWeekData.getString("user_name"));
                selectedAssociate.setDate(personWeekData.getString("submited_date"));
                selectedAssociate.setStatus(personWeekData.getString("status"));
                toolbar.setTitle(selectedAssociate.getUser_name());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Attaches the week and holiday presenters so their replies reach this activity, and builds
     * the week filter dialog once, attached to this activity, which implements
     * onSelectWeekFromFilter.
     */
    @Override
    protected void initViews() {
        super.initViews();


        personWeekPresenter.attachView(this);
        holidayListPresenter.attachView(this);


        setSupportActionBar(toolbar);
        manager = getFragmentManager();

        weekFilterDialogFragment = WeekFilterDialogFragment_.builder().build();
        weekFilterDialogFragment.attachView(this);
        weekFilterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar);

        toolbar.setTitle(selectedAssociate.getUser_name());
        // The title text is computed with the calendar's static year, not with YEAR.
        toolbar.setSubtitle(pdConnectCalendar.getSubTitleTextByWeek(WEEK) + " " + pdConnectCalendar.getTitleTextByWeek(WEEK,PdConnectCalendar.getYear()));

    }


    /**
     * Tab taps and page swipes both refresh the shown day for the current associate. A tap also
     * moves the pager itself and stores the position in DAY_INDEX so later reloads reopen that
     * day; a swipe does not update DAY_INDEX.
     */
    @AfterViews
    void bindAdapter() {
        vpager.setAdapter(weekTabAdapter);
        days_tab.setupWithViewPager(vpager);

        days_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                weekTabAdapter.refreshContent(tab.getPosition(),selectedAssociate.getUser_id());

                vpager.setCurrentItem(tab.getPosition());
                DAY_INDEX=tab.getPosition();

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
                weekTabAdapter.refreshContent(position,selectedAssociate.getUser_id());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @AfterViews
    void setIcons() {


    }


    /**
     * Order matters: DAY_INDEX gets its default, the associate entry is matched so the request has
     * a user id, and only then is the week requested from the server.
     */
    @Override
    protected void onResume(){
        super.onResume();
        if (DAY_INDEX==0) {
            DAY_INDEX = pdConnectCalendar.getDayIndex();
        }


        try {
            setSelectedAssociate();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setIcons();
        getTimesheetFromCloud();
    }

    /**
     * Rebuilds every day tab: the old custom view is removed, and a fresh week_tab_item view gets
     * the short day name and that day's local total for YEAR, weekno, the lower-case full day name
     * and the associate. The totals are summed, e.g. 8, 8, 8, 8, 6.5, 0, 0 gives 38.5. Both
     * day-name arrays must have at least as many entries as there are tabs.
     */
    public void setTab(int weekno) {
        String[] days = PdConnectCalendar.getDAYS();
        String[] days_short = PdConnectCalendar.getDaysShort();
        double week_total=0;
        WeekTimeSheetRepo weekTimeSheetRepo = new WeekTimeSheetRepo(this);
        for (int i = 0; i < days_tab.getTabCount(); i++) {

            TabLayout.Tab tabView1 = days_tab.getTabAt(i);
            if (tabView1!=null)
                tabView1.setCustomView(null);

            LinearLayout tab = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.week_tab_item, null);
            TextView day = tab.findViewById(R.id.day);
            day.setText(days_short[i]);
            double total_hours = weekTimeSheetRepo.weekTotalByDays(YEAR,weekno,days[i].toLowerCase(), selectedAssociate.getUser_id());
            week_total = week_total+total_hours;
            TextView hours = tab.findViewById(R.id.hours);

            hours.setText(String.valueOf(total_hours));


            pdConnectCalendar.getWeekOfYear();
            // Only for the current week is the stored DAY_INDEX tab selected; this repeats on
            // every loop pass.
            if (pdConnectCalendar.getWeekOfYear()==weekno) {

                TabLayout.Tab tabView = days_tab.getTabAt(DAY_INDEX);
                if (tabView != null)
                    tabView.select();
            }

            TabLayout.Tab tabView2 = days_tab.getTabAt(i);
            if (tabView2 != null)
                tabView2.setCustomView(tab);
        }

        // Runs after all custom views are set, because the holiday colouring edits those views.
        setHolidaysInTab();

        setWeekTotal(week_total);
        setAssociateTimesheetBrief(week_total);
    }

    public void setWeekTotal(double weektotal) {
    }

    public void setAssociateTimesheetBrief(double weektotal) {


        date_label.setText(selectedAssociate.getDate());
        // Two decimals in the default locale, e.g. 38.5 becomes "38.50".
        String total_hrs = String.format("%.2f", weektotal);
        hours_label.setText(total_hrs);

    }

    /**
     * Clears the previous week's holidays and stores the picked week and year. A local row count
     * of 0 means nothing is stored for that week, so it is fetched from the server and the screen
     * reloads in onFetchWeekTimesheet; otherwise the screen reloads at once from local data.
     */
    @Override
    public void onSelectWeekFromFilter(int weekno, int year) {

        holidays = new JSONArray();
        week_progress.start();
        if (weekFilterDialogFragment.getDialog()!=null)
            weekFilterDialogFragment.getDialog().dismiss();

        WeekTimeSheetRepo wtsr = new WeekTimeSheetRepo(this);

        WEEK = weekno;
        YEAR = year;

        int mondayIndex = wtsr.getCountByWeekandYear(weekno, year);

        if (mondayIndex==0) {
            getTimesheetFromCloud();
        } else {
            reloadScreenContent(WEEK);
        }


    }

    @Override
    public void onFetchWeekTimesheet() {
        week_progress.stop();
        reloadScreenContent(WEEK);
    }

    /**
     * For any week other than the current one the first day tab is shown, e.g. current week 12
     * with week 10 picked gives DAY_INDEX 0. Tabs are built before the adapter loads, and the
     * holiday request goes out last because its callback colours the tabs built here.
     */
    void reloadScreenContent(int weekno) {
        if (pdConnectCalendar.getWeekOfYear()!=weekno) {
            DAY_INDEX=0;
        }

        setTab(weekno);
        weekStatus(selectedAssociate.getStatus());

        weekTabAdapter.loadContentForWeek(weekno, DAY_INDEX, selectedAssociate.getUser_id());
        vpager.setCurrentItem(DAY_INDEX);
        weekTabAdapter.refreshContent(DAY_INDEX, selectedAssociate.getUser_id());
        getHolidays();
    }


    @Click(R.id.approve)
    void onClickApprove() {
        // Status 1 means approve; no remarks are sent.
        ApproveWebServices(1, "");
    }

    @Click(R.id.reject)
    void onClickReject() {
        // inputRangeRes limits the remark to 1 to 255 characters, and the remark is read from the
        // input field when Reject is pressed; status 0 means reject.
        new MaterialDialog.Builder(this)
                .title("Reject")
                .positiveText("Reject")
                .negativeText("Cancel")
                .input("Enter your remarks", null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ApproveWebServices(0,dialog.getInputEditText().getText().toString());
                    }
                })
                .inputRangeRes(1, 255, R.color.error_color).show();
    }

    /**
     * Builds one timesheet row from personWeekData, so setSelectedAssociate must have found the
     * associate first. total_hrs is parsed as a double and reformatted with Utils.hoursText, and
     * the approval date is today in d-MMM-YYYY, upper-cased. Status 1 maps to "approved", 0 to
     * "rejected", and any other value leaves the status unset. A missing key is caught and logged,
     * and nothing is sent.
     */
    public void ApproveWebServices(int status, String remarks) {
        week_progress.start();
        try {
            ArrayList<reqSubmitWeekTimeSheet.Timesheet> timesheets_summaries = new ArrayList<>();
            JSONObject associate = personWeekData;
            reqSubmitWeekTimeSheet.Timesheet week_summary = new reqSubmitWeekTimeSheet.Timesheet();
            week_summary.setTs_id(associate.getString("tss_id"));
            week_summary.setYear(String.valueOf(YEAR));
            week_summary.setUser_id(associate.getString("user_id"));
            week_summary.setWeekno(associate.getString("weekno"));
            week_summary.setTotal_hrs(Utils.hoursText(Double.parseDouble(associate.getString("total_hrs"))));
            week_summary.setHod_id(appUser.getUserid());
            week_summary.setApproved_date(pdConnectCalendar.getDateByFormat("d-MMM-YYYY").toUpperCase());
            week_summary.setBand(appUser.getBand());
            week_summary.setRole("NA");
            week_summary.setUser_location("Chennai");
            week_summary.setRemarks(remarks);
            if (status == 1)
                week_summary.setStatus("approved");
            else if (status == 0) {
                week_summary.setStatus("rejected");
            }

            timesheets_summaries.add(week_summary);
            updateAssociateWeekStatus(timesheets_summaries, week_summary.getStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The approve and reject buttons show only for "submitted"; "approved" and "rejected" hide
     * them, and any other value shows "Submitted" without changing their visibility. A null status
     * throws NullPointerException, as any switch on a null String does.
     */
    public void weekStatus(String status) {
        switch (status) {
            case "approved":
                status_text.setText("Approved");
                action.setVisibility(View.GONE);
                break;
            case "rejected":
                status_text.setText("Rejected");
                action.setVisibility(View.GONE);
                break;
            case "submitted":
                status_text.setText("Submitted");
                action.setVisibility(View.VISIBLE);
                break;
            default:
                status_text.setText("Submitted");
                break;
        }
    }


    /**
     * Asks the server for week WEEK of year YEAR for the selected associate; the week number goes
     * as a plain decimal string such as "7".
     */
    public void getTimesheetFromCloud() {
        week_progress.start();

        String Week;
        Week = String.format("%d", WEEK);

        reqGetWeekEntry reqGetWeekEntry = new reqGetWeekEntry();
        reqGetWeekEntry.setUserId(selectedAssociate.getUser_id());
        reqGetWeekEntry.setWeekno(Week);
        reqGetWeekEntry.setYear(String.valueOf(YEAR));

        personWeekPresenter.getWeekTimesheetCloud(reqGetWeekEntry);
    }

    /**
     * Wraps the rows in a map under "timesheet" and serializes it with Gson, so the field carries
     * a JSON string like {"timesheet":[{...}]}. Remarks, approval date and hod id travel inside
     * each row, while the outer fields get empty or "NA" values.
     */
    void updateAssociateWeekStatus(ArrayList<reqSubmitWeekTimeSheet.Timesheet> timesheets_summaries, String status) {
        Map<String, ArrayList<reqSubmitWeekTimeSheet.Timesheet>> root = new HashMap<>();

        root.put("timesheet", timesheets_summaries);
        Gson gson = new Gson();

        reqSubmitWeekTimeSheet reqSubmitWeekTimeSheet = new reqSubmitWeekTimeSheet();
        reqSubmitWeekTimeSheet.setUserId(appUser.getUserid());
        reqSubmitWeekTimeSheet.setTimesheet(gson.toJson(root));
        reqSubmitWeekTimeSheet.setRemarks("");
        reqSubmitWeekTimeSheet.setApproved_date("");
        reqSubmitWeekTimeSheet.setBand(appUser.getBand());
        reqSubmitWeekTimeSheet.setHod_id("NA");

        personWeekPresenter.submitWeek(reqSubmitWeekTimeSheet,status);
    }

    /**
     * The status lands in the shared AssociateWeekStatus.approval_list, so it outlives this
     * activity after finish. The screen is reloaded from the updated entry before finish closes
     * it.
     */
    @Override
    public void onUpdateAssociateWeekStatus(String code, String message, String status) {
        week_progress.stop();
        if (code.equals("200")) {
            Toast.makeText(this, "Status updated successful", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            return;
        }

        // The local list entry is updated only when the code was "200". An empty status is
        // recorded as "approved".
        try {
            if (TextUtils.isEmpty(status)) {
                AssociateWeekStatus.approval_list.getJSONObject(selectedAssociateIndex).put("status", "approved");
            } else {
                AssociateWeekStatus.approval_list.getJSONObject(selectedAssociateIndex).put("status", status);
            }
            setSelectedAssociate();
            reloadScreenContent(WEEK);
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
   *  Updating the selected associate status in the approval list
   * */
    @Override
    public void onUpdateAssociateWeekStatus(String code, String message) {
        week_progress.stop();
        if (code.equals("200")) {
            Toast.makeText(this, "Status updated successful", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }

        try {
            AssociateWeekStatus.approval_list.getJSONObject(selectedAssociateIndex).put("status", "approved");
            setSelectedAssociate();
            reloadScreenContent(WEEK);
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void exceptionAlert(int exception_code) {
    }


    /**
     * The weekday number from pattern "e" becomes a tab position by subtracting 1, e.g. "3"
     * selects tab 2; the guard checks only the upper bound. The finally block empties holidays
     * whether or not parsing failed, so a later setTab redraw loses the colours until holidays are
     * loaded again.
     */
    void setHolidaysInTab() {

        if (holidays!=null) {
            try {

                try {
                    for (int i = 0; i < holidays.length(); i++) {

                        // Day of week as a number, used as tab position
                        String exact_date = pdConnectCalendar.getDateFromUTC(holidays.getJSONObject(i).getString("utc"),"e");


                        if (days_tab.getTabCount()>(Integer.parseInt(exact_date)-1)) {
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

            } finally {
                holidays = new JSONArray();
            }
        }

    }

    /**
     * The local name shadows the static holidays field; the request covers WEEK and YEAR with a
     * fixed location.
     */
    void getHolidays() {
        reqGetHolidays holidays = new reqGetHolidays();
        holidays.setYear(String.valueOf(YEAR));
        holidays.setWeek(String.valueOf(WEEK));
        holidays.setUser_location("Chennai");

        holidayListPresenter.getHolidays(holidays);
    }

    /**
     * The parameter shadows the static field, so this.holidays names the stored list. Only
     * "Holiday" entries are stored for colouring, while every entry, WeeklyOff included, adds its
     * weekday name to all_holidays_index. A JSONException skips the rest of that one entry, and
     * the colouring runs once after the loop.
     */
    @Override
    public void onLoadHolidays(JSONArray holidays) {

        int num_days = 0;


        this.holidays = new JSONArray();

        for (int i = 0; i < holidays.length(); i++) {
            try {
                if (!holidays.getJSONObject(i).getString("lhm_type").equals("WeeklyOff")) {
                    String exact_date = pdConnectCalendar.getDateFromUTC(holidays.getJSONObject(i).getString("lhm_date"),"dd/M/Y");
                    String type = holidays.getJSONObject(i).getString("lhm_description");
                    num_days += 1;
                }

                if (holidays.getJSONObject(i).getString("lhm_type").equals("Holiday")) {
                    JSONObject holiday = new JSONObject();
                    holiday.put("date", pdConnectCalendar.getDateFromUTC(holidays.getJSONObject(i).getString("lhm_date"),"dd/M/Y"));
                    holiday.put("utc", holidays.getJSONObject(i).getString("lhm_date"));
                    holiday.put("desc", holidays.getJSONObject(i).getString("lhm_description"));
                    this.holidays.put(holiday);
                }


                String exact_date = pdConnectCalendar.getDateFromUTC(holidays.getJSONObject(i).getString("lhm_date"),"EEEE");
                all_holidays_index.put(exact_date,exact_date);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        setHolidaysInTab();
    }

}
