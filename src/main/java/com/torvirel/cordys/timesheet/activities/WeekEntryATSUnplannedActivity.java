/*
 * Runs the screen where a user enters an unplanned ATS timesheet for the current week and saves it
 * to the server. initViews creates the spinner adapters, attaches both presenters and sends the
 * project, reconciliation, activity and deliverable requests, and the presenter callbacks then
 * fill the adapters. When hasEXTRAS is 1, the stored record for ts_id is loaded into the form, but
 * only once the project, activity and deliverable callbacks have all arrived, in whatever order
 * they come. The save menu item checks the form, then builds one timesheet object wrapped under a
 * "timesheet" key, turns it into JSON with Gson and sends it as a new save or as an update.
 * Turning the unplanned switch off opens the screen reached through navigator.toWeekEntryATSScreen
 * and closes this one.
 */
package com.torvirel.cordys.timesheet.activities;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.WeekEntryDaysAdapter;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSDeliverables;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSDvpTest;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSReconciliation;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSSystems;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSUnplannedProjects;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetActivities;
import com.torvirel.cordys.timesheet.api.entities.request.reqSaveWeekTimeSheet;
import com.torvirel.cordys.timesheet.entities.WeekDDHR;
import com.torvirel.cordys.timesheet.presenters.ActivitiesPresenter;
import com.torvirel.cordys.timesheet.presenters.WeekEntryPresenter;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetDescriptionRepo;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.views.ActivitiesView;
import com.torvirel.cordys.timesheet.views.WeekEntryView;
import com.torvirel.utilities.PdConnectCalendar;
import com.torvirel.utilities.PdConnectIcons;
import com.torvirel.utilities.PdParser;
import com.victor.loading.rotate.RotateLoading;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsMenuItem;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>WeekEntryATSUnplannedActivity</h1>
 */
@EActivity(R.layout.activity_week_entry_atsunplanned)
public class WeekEntryATSUnplannedActivity extends BaseActivity implements WeekEntryView, ActivitiesView {
    /**
     * Both presenters are filled by the injection call in init and are bound to this activity with
     * attachView in initViews, before any request is sent.
     */
    @Inject
    WeekEntryPresenter weekEntryPresenter;
    @Inject
    ActivitiesPresenter activitiesPresenter;
    /**
     * Local repositories built in init; loadATSOnEdit uses them to read the stored timesheet and
     * its remarks by ts_id.
     */
    WeekTimeSheetRepo weekTimeSheetRepo;
    WeekTimeSheetDescriptionRepo weekTimeSheetDescriptionRepo;
    PdConnectIcons pdConnectIcons;
    PdConnectCalendar pdConnectCalendar;
    /**
     * Each adapter is created in initViews, and most are attached to their spinners in
     * bindAdapter; callbacks add items through the adapter so that the spinner shows them.
     */
    ArrayAdapter<String> project_adapter;
    ArrayAdapter<String> gateway_adapter;
    ArrayAdapter<String> activity_adapter;
    ArrayAdapter<String> dvp_adapter;
    ArrayAdapter<String> deliverables_adapter;
    ArrayAdapter<String> systems_adapter;
    /**
     * Empty seed arrays; the adapters start from list copies of these, so every spinner begins
     * with no items until a callback adds some.
     */
    String[] PROJECTS = {};
    String[] DELIVERABLES = {};
    String[] SYSTEMS = {};
    String[] DVP = {};
    /**
     * Activity id to display name, replaced by loadActivities; loadATSOnEdit looks up a name by
     * id, and the save methods turn the selected name back into an id with PdParser.getKeyByValue.
     */
    Map<String, String> ACTIVITIES = new ArrayMap<>();
    /**
     * Lower-cased day name to hours text; it is reused across save attempts, and each day's entry
     * is overwritten on every pass.
     */
    Map<String, String> WEEK_TIME = new HashMap<>();
    /**
     * Remark objects for the request, cleared at the start of each save or update so that a retry
     * does not send duplicates.
     */
    List<reqSaveWeekTimeSheet.Timesheet.Remarks> WEEK_REMARKS = new ArrayList();
    ArrayList<String> DELIVERABLES_UPDATE = new ArrayList<>();
    ArrayList<String> PROJECTS_UPDATE = new ArrayList<>();
    ArrayList<String> WBS_ACTIVITIES_UPDATE = new ArrayList<>();
    ArrayList<String> SYSTEMS_UPDATE = new ArrayList<>();
    ArrayList<String> DVP_UPDATE = new ArrayList<>();
    /**
     * activity_adapter is built over the list held here when initViews runs; loadActivities later
     * points this field at a new copy and adds the names through the adapter.
     */
    ArrayList<String> ACTIVITIES_UPDATE = new ArrayList<>();
    ArrayList<String> gateways_list;
    /**
     * Project code to gateway name, copied from loadATSUnplannedProjects; OnSelectProjects checks
     * whether a project maps to "Others".
     */
    Map<String, String> GATEWAY_UPDATE = new HashMap<>();
    /**
     * Id of the record to edit; it is read from storage in loadATSOnEdit and sent as ts_id by
     * updateATS.
     */
    @Extra
    int ts_id;
    /**
     * The value 1 means edit mode: save runs updateATS, and the stored record is loaded once all
     * three flags are set; any other value saves a new record.
     */
    @Extra
    int hasEXTRAS;
    /**
     * Decides whether the form is enabled or disabled after activities or DVP items arrive.
     */
    @Extra
    boolean is_editable;
    @ViewById
    ListView listView;
    @ViewById
    TextView gateway;
    @ViewById
    MaterialSpinner spin_project;
    @ViewById
    MaterialSpinner spin_gateway;
    @ViewById
    MaterialSpinner spin_activity;
    @ViewById
    MaterialSpinner spin_dvp;
    @ViewById
    MaterialSpinner spin_deliverables;
    @ViewById
    MaterialSpinner spin_systems;
    @ViewById
    RotateLoading week_entry_loader;
    @ViewById
    LinearLayout week_entry_form;
    /**
     * The save action item from week_entry_menu; its icon is replaced in onCreateOptionsMenu.
     */
    @OptionsMenuItem
    MenuItem save;
    @ViewById
    SwitchCompat unplanned_activity;
    /**
     * Text placed into the gateway label by setGateways; that label is hidden in initViews.
     */
    String gateway_string = "-";
    /**
     * Set by the projects, activities and deliverables callbacks; each of those callbacks checks
     * all three, so the last one to arrive triggers loadATSOnEdit in edit mode.
     */
    boolean isATSUnplannedProjectsLoaded = false, isActivitiesLoaded = false, isDeliverablesLoaded = false;
    /**
     * One row per weekday with hours and remarks; row i lines up with getDAYS()[i] and
     * getRemarksDaysShort()[i] when a request is built.
     */
    @Bean
    WeekEntryDaysAdapter weekEntryDaysAdapter;

    /**
     * Fills the injected presenters and creates the helpers used later; the calendar is built from
     * the current date, so week and title refer to now.
     */
    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
        pdConnectIcons = new PdConnectIcons(this);
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        weekTimeSheetRepo = new WeekTimeSheetRepo(this);
        weekTimeSheetDescriptionRepo = new WeekTimeSheetDescriptionRepo(this);
    }

    /**
     * Inflates the menu and gives the save item the tick icon from PdConnectIcons.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.week_entry_menu, menu);
        PdConnectIcons pdConnectIcons = new PdConnectIcons(this);
        menu.findItem(R.id.save).setIcon(pdConnectIcons.tickIcon());
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every item id returns true, so the base class never handles a menu item here; only save
     * triggers work.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save:
                save();
                break;
        }
        return true;
    }

    /**
     * Sets up adapters and listeners, then sends the data requests; the loader started here is
     * stopped by loadActivities or loadATSDvpTest when data arrives.
     */
    @Override
    protected void initViews() {
        super.initViews();
        week_entry_loader.start();
        /* To make gateways invisible */
        gateway.setVisibility(View.GONE);
        /* To make deliverables invisible */
        spin_deliverables.setVisibility(View.GONE);
        /*Setting projects*/
        ArrayList<String> projects_list = new ArrayList<String>(Arrays.asList(PROJECTS));
        // setNotifyOnChange(true) makes each add or addAll refresh the spinner; the adapter is
        // attached later in bindAdapter.
        project_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, projects_list);
        project_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        project_adapter.setNotifyOnChange(true);
        spin_project.setPaddingSafe(0, 0, 0, 0);
        // Picking a project rebuilds the gateway spinner through OnSelectProjects.
        spin_project.setOnItemSelectedListener(new OnSelectProjects());
        /*Setting deliverables*/
        ArrayList<String> deliverables_list = new ArrayList<String>(Arrays.asList(DELIVERABLES));
        deliverables_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, deliverables_list);
        deliverables_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deliverables_adapter.setNotifyOnChange(true);
        spin_deliverables.setPaddingSafe(0, 0, 0, 0);
        /*Setting systems*/
        ArrayList<String> systems_list = new ArrayList<String>(Arrays.asList(SYSTEMS));
        systems_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, systems_list);
        systems_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        systems_adapter.setNotifyOnChange(true);
        spin_systems.setPaddingSafe(0, 0, 0, 0);
        // System selection goes to OnSelectSystem, which reads SYSTEMS_UPDATE by position.
        spin_systems.setOnItemSelectedListener(new OnSelectSystem());
        /*Setting dvps*/
        ArrayList<String> dvp_list = new ArrayList<String>(Arrays.asList(DVP));
        dvp_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dvp_list);
        dvp_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dvp_adapter.setNotifyOnChange(true);
        spin_dvp.setPaddingSafe(0, 0, 0, 0);

        // Unlike the other spinners, the activity adapter is attached here at once, over the
        // ACTIVITIES_UPDATE list that exists at this point.
        activity_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ACTIVITIES_UPDATE);
        activity_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_activity.setAdapter(activity_adapter);
        spin_activity.setPaddingSafe(0, 0, 0, 0);

        // Views are attached before the requests below, so the callbacks have this activity to
        // report to.
        weekEntryPresenter.attachView(this);
        activitiesPresenter.attachView(this);
        // Only turning the switch off acts: it opens the other entry screen with zeros and true as
        // arguments and finishes this one.
        unplanned_activity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    navigator.toWeekEntryATSScreen(WeekEntryATSUnplannedActivity.this, 0, 0, true);
                    finish();
                }
            }
        });
        // Done with initial Loading
        // Now Fetching Details

        //ATS Unplanned Projects
        if (true) {
            // Unplanned projects are requested by the user's sector; the result comes back through
            // loadATSUnplannedProjects.
            reqGetATSUnplannedProjects reqGetATSUnplannedProjects = new reqGetATSUnplannedProjects();
            reqGetATSUnplannedProjects.setSector(appUser.getUser_sector());
            weekEntryPresenter.getATSUnplannedProjects(reqGetATSUnplannedProjects);
        }

        // ATS Reconciliation
        if (true) {
            // Reconciliation is asked for the current week number from PdConnectCalendar and this
            // user id.
            reqGetATSReconciliation reqGetATSReconciliation = new reqGetATSReconciliation();
            reqGetATSReconciliation.setUserId(appUser.getUserid());
            reqGetATSReconciliation.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
            weekEntryPresenter.getATSReconciliation(reqGetATSReconciliation);
        }
        // Systems request is built but not sent
        if (true) {
            reqGetATSSystems reqGetATSSystems = new reqGetATSSystems();
            reqGetATSSystems.setDeptId(appUser.getDepartment_id());
        }
        // Getting Activities
        if (true) {
            // Activities are requested by department; loadActivities receives the id-to-name map
            // and the list of names.
            reqGetActivities reqGetActivities = new reqGetActivities();
            reqGetActivities.setDepartmentId(appUser.getDepartment_id());
            activitiesPresenter.getActivities(reqGetActivities);
        }
        if (true) {
            // Getting Deliverables
            reqGetATSDeliverables deliverables = new reqGetATSDeliverables();
            deliverables.setDepartment_id(appUser.getDepartment_id());
            weekEntryPresenter.getATSDeliverables(deliverables);
        }

        // Sets the title and week subtitle, then fills the hidden gateway label with the default
        // "-".
        setToolBarTitles("New Timesheet");
        setGateways();
    }

    /**
     * The subtitle is built from the current week and year held by PdConnectCalendar.
     */
    void setToolBarTitles(String title) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(pdConnectCalendar.getTitleTextByWeek(PdConnectCalendar.getWeek(), PdConnectCalendar.getYear()));
    }

    /**
     * Empty body, so exception codes reported to this view show nothing on this screen.
     */
    @Override
    public void exceptionAlert(int exception_code) {

    }

    @Override
    public void toWeekScreen() {

    }

    /**
     * Runs after the views are bound: it attaches the day list and sizes it from its rows, then
     * attaches four spinner adapters.
     */
    @AfterViews
    void bindAdapter() {
        listView.setAdapter(weekEntryDaysAdapter);
        setListViewHeightBasedOnItems(listView);
        // Projects
        spin_project.setAdapter(project_adapter);
        spin_systems.setAdapter(systems_adapter);
        spin_deliverables.setAdapter(deliverables_adapter);
        spin_dvp.setAdapter(dvp_adapter);
    }

    /**
     * Inserts gateway_string into the text_gateway resource and renders the result as HTML in the
     * label.
     */
    void setGateways() {
        String text_res_gateway = String.format(getResources().getString(R.string.text_gateway), gateway_string);
        CharSequence styledText_g;
        styledText_g = Html.fromHtml(text_res_gateway);
        gateway.setText(styledText_g);
    }

    /**
     * true gives a single "Others" choice; false gives the fixed list of 11 gateway codes. A new
     * adapter is set on each call, so any earlier gateway choice is dropped.
     */
    void setGatewaySpinner(Boolean check) {
        if (check) {
            List<String> categories = new ArrayList<String>();
            categories.add("Others");
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_gateway.setAdapter(dataAdapter);
        } else {
            List<String> gateways_list = new ArrayList<String>();
            gateways_list.add("KO");
            gateways_list.add("SI");
            gateways_list.add("SC");
            gateways_list.add("CV");
            gateways_list.add("PA");
            gateways_list.add("VV");
            gateways_list.add("PC");
            gateways_list.add("PR");
            gateways_list.add("PP");
            gateways_list.add("SO");
            gateways_list.add("SOP");
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, gateways_list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_gateway.setAdapter(dataAdapter);
        }
    }

    /**
     * Empty body; gateways for this screen come through loadATSUnplannedProjects instead.
     */
    @Override
    public void loadProjectsGateways(ArrayList<String> projects, Map<String, JSONArray> gateways) {
    }

    /**
     * Starts the loader first; validation failures and askForHours are given the loader to stop,
     * and the success callbacks stop it as well.
     */
    void save() {
        week_entry_loader.start();
        if (hasEXTRAS == 1) {
            updateATS();
        } else {
            saveATS();
        }
    }

    /**
     * Compares the selected text with the "Project Name" and "Activity" placeholders. The project
     * is checked first, so at most one dialog is shown, and the loader is stopped on failure so
     * that the screen does not stay busy.
     */
    public boolean validation() {
        boolean positive = false;
        if (spin_project.getSelectedItem().toString().equals("Project Name")) {
            new MaterialDialog.Builder(this)
                    .content("Select Project")
                    .title("Validation")
                    .positiveText("Ok")
                    .show();
            week_entry_loader.stop();
        } else if (spin_activity.getSelectedItem().toString().equals("Activity")) {
            new MaterialDialog.Builder(this)
                    .content("Select Activity")
                    .title("Validation")
                    .positiveText("Ok")
                    .show();
            week_entry_loader.stop();
        } else {
            positive = true;
        }
        return positive;
    }

    /**
     * Builds and sends a new record. ts_id is empty, remark ids are empty, and deliverable, system
     * and DVP fields are sent as empty strings.
     */
    public void saveATS() {
        if (validation()) {
            if (spin_project.getSelectedItem().toString().equals("Project Name")) {
                new MaterialDialog.Builder(this)
                        .content("Select Project")
                        .title("Validation")
                        .positiveText("Ok")
                        .show();
                week_entry_loader.stop();
            } else {
                Gson gson = new Gson();
                reqSaveWeekTimeSheet.Timesheet timesheet;
                double week_hours = 0d;
                WEEK_REMARKS.clear();
                // Each day is keyed by its lower-cased name from getDAYS at the same index as the
                // list row. A blank entry is sent as "0" and left out of the total, so hours "8",
                // "" and "4.5" give a week total of 12.5. Text that is not a number stops the
                // save with a message.
                for (int i = 0; i < weekEntryDaysAdapter.getCount(); i++) {
                    WeekDDHR item = (WeekDDHR) weekEntryDaysAdapter.getItem(i);
                    PdConnectCalendar pdConnectCalendar = this.pdConnectCalendar;
                    String[] day_ = pdConnectCalendar.getDAYS();
                    if (item.getHours().equals(""))
                        WEEK_TIME.put(day_[i].toLowerCase(), "0");
                    else {
                        WEEK_TIME.put(day_[i].toLowerCase(), item.getHours());
                        try {
                            week_hours += Double.parseDouble(item.getHours());
                        } catch (NumberFormatException e) {
                            askForHours(week_entry_loader);
                            return;
                        }
                    }

                    // The remarks list may be shorter than the day rows; only indexes that have a
                    // remark add an entry, each tagged with the short day name at the same index.
                    if (weekEntryDaysAdapter.getRemarks().size() > i) {
                        reqSaveWeekTimeSheet.Timesheet.Remarks remakObj = new reqSaveWeekTimeSheet.Timesheet.Remarks();
                        remakObj.setRemarks_id("");
                        remakObj.setDay(PdConnectCalendar.getRemarksDaysShort()[i]);
                        remakObj.setDesc((String) weekEntryDaysAdapter.getRemarks().get(i));
                        WEEK_REMARKS.add(remakObj);
                    }
                }
                // All days blank, or hours that add up to zero or less, such as "2" and "-2", stop
                // the save and ask for hours instead of sending.
                if (week_hours <= 0) {
                    askForHours(week_entry_loader);
                } else {
                    // The selected activity name is turned back into its id through the ACTIVITIES
                    // map.
                    String activity_id = PdParser.getKeyByValue(ACTIVITIES, spin_activity.getSelectedItem().toString());
                    timesheet = new reqSaveWeekTimeSheet.Timesheet();
                    timesheet.setTs_id("");
                    timesheet.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
                    timesheet.setYear(String.valueOf(PdConnectCalendar.getYear()));
                    timesheet.setProject_code(spin_project.getSelectedItem().toString());
                    // The gateway is whatever setGatewaySpinner last offered and the user picked,
                    // either "Others" or one of the fixed codes.
                    timesheet.setGateway(spin_gateway.getSelectedItem().toString());
                    timesheet.setActivity_id(activity_id);
                    timesheet.setDays(WEEK_TIME);
                    timesheet.setRemarks_desc(WEEK_REMARKS);
                    timesheet.setUser_id(appUser.getUserid());
                    timesheet.setStatus("SAVED");
                    timesheet.setWbsactivity("");
                    timesheet.setRemarks("");
                    timesheet.setFdrednos("");
                    timesheet.setOfferings("");
                    timesheet.setTs_re_from_date("");
                    timesheet.setTs_fd_due_date("");
                    // Marks the record as unplanned; the fields left empty are those this screen
                    // does not collect.
                    timesheet.setTs_activitytype("unplanned");
                    timesheet.setTs_re_test_dvp("");
                    timesheet.setTs_re_system("");
                    timesheet.setTs_re_to_date("");
                    timesheet.setTs_fd_sub_activity("");
                    // The payload becomes {"timesheet":[ {...} ]} as a JSON string, which is set
                    // as text inside the outer request along with week and user.
                    Map<String, ArrayList<reqSaveWeekTimeSheet.Timesheet>> root = new HashMap<>();
                    ArrayList<reqSaveWeekTimeSheet.Timesheet> week_timesheets = new ArrayList<>();
                    week_timesheets.add(timesheet);
                    root.put("timesheet", week_timesheets);
                    String timesheetJson = gson.toJson(root);
                    Log.i("saveAD", timesheetJson);
                    reqSaveWeekTimeSheet reqSaveWeekTimeSheet = new reqSaveWeekTimeSheet();
                    reqSaveWeekTimeSheet.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
                    reqSaveWeekTimeSheet.setUserId(appUser.getUserid());
                    reqSaveWeekTimeSheet.setTimeSheet(timesheetJson);
                    // On success the presenter reports back through loadWeekTimesheetCloud, which
                    // closes the screen.
                    weekEntryPresenter.saveWeekTimesheetCloud(reqSaveWeekTimeSheet);
                }
            }
        }
    }

    /**
     * Same flow as saveATS, but it sends the stored ts_id, keeps the existing remark ids, sends
     * "N/A" remarks as empty text, and puts the deliverable spinner's text in ts_fd_sub_activity.
     */
    public void updateATS() {
        if (validation()) {
            Gson gson = new Gson();
            reqSaveWeekTimeSheet.Timesheet timesheet;
            double week_hours = 0d;
            WEEK_REMARKS.clear();
            // Same day loop as in saveATS: blank hours are stored as "0" and left out of the
            // total, and text that is not a number stops the update with a message.
            for (int i = 0; i < weekEntryDaysAdapter.getCount(); i++) {
                WeekDDHR item = (WeekDDHR) weekEntryDaysAdapter.getItem(i);
                PdConnectCalendar pdConnectCalendar = this.pdConnectCalendar;
                String[] day_ = pdConnectCalendar.getDAYS();
                if (item.getHours().equals(""))
                    WEEK_TIME.put(day_[i].toLowerCase(), "0");
                else {
                    WEEK_TIME.put(day_[i].toLowerCase(), item.getHours());
                    try {
                        week_hours += Double.parseDouble(item.getHours());
                    } catch (NumberFormatException e) {
                        askForHours(week_entry_loader);
                        return;
                    }
                }

                if (weekEntryDaysAdapter.getRemarks().size() > i) {
                    reqSaveWeekTimeSheet.Timesheet.Remarks remakObj = new reqSaveWeekTimeSheet.Timesheet.Remarks();
                    // A remark at index i reuses the stored id at the same index when there is
                    // one; without one it is sent with an empty id.
                    if (weekEntryDaysAdapter.getRemarksID().size() > i) {
                        remakObj.setRemarks_id((String) weekEntryDaysAdapter.getRemarksID().get(i));
                    } else {
                        remakObj.setRemarks_id("");
                    }
                    remakObj.setDay(PdConnectCalendar.getRemarksDaysShort()[i]);
                    // "N/A" is treated as no remark and sent as an empty description.
                    if (weekEntryDaysAdapter.getRemarks().get(i).equals("N/A")) {
                        remakObj.setDesc("");
                    } else {
                        remakObj.setDesc((String) weekEntryDaysAdapter.getRemarks().get(i));
                    }
                    WEEK_REMARKS.add(remakObj);
                }
            }
            if (week_hours <= 0) {
                askForHours(week_entry_loader);
            } else {
                // The activity name is mapped back to its id exactly as in saveATS.
                String activity_id = PdParser.getKeyByValue(ACTIVITIES, spin_activity.getSelectedItem().toString());
                timesheet = new reqSaveWeekTimeSheet.Timesheet();
                // The extra's ts_id marks which stored record this update replaces.
                timesheet.setTs_id(String.valueOf(ts_id));
                timesheet.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
                timesheet.setYear(String.valueOf(PdConnectCalendar.getYear()));
                timesheet.setProject_code(spin_project.getSelectedItem().toString());
                timesheet.setGateway(spin_gateway.getSelectedItem().toString());
                timesheet.setActivity_id(activity_id);
                timesheet.setDays(WEEK_TIME);
                timesheet.setRemarks_desc(WEEK_REMARKS);
                timesheet.setUser_id(appUser.getUserid());
                timesheet.setStatus("SAVED");
                timesheet.setWbsactivity("");
                timesheet.setRemarks("");
                timesheet.setFdrednos("");
                timesheet.setOfferings("");
                timesheet.setTs_re_from_date("");
                timesheet.setTs_fd_due_date("");
                timesheet.setTs_activitytype("unplanned");
                timesheet.setTs_re_test_dvp("");
                timesheet.setTs_re_system("");
                timesheet.setTs_re_to_date("");
                timesheet.setTs_fd_sub_activity(spin_deliverables.getSelectedItem().toString()); //Using this key for deliverables
                Map<String, ArrayList<reqSaveWeekTimeSheet.Timesheet>> root = new HashMap<>();
                ArrayList<reqSaveWeekTimeSheet.Timesheet> week_timesheets = new ArrayList<>();
                week_timesheets.add(timesheet);
                root.put("timesheet", week_timesheets);
                String timesheetJson = gson.toJson(root);
                reqSaveWeekTimeSheet reqSaveWeekTimeSheet = new reqSaveWeekTimeSheet();
                reqSaveWeekTimeSheet.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
                reqSaveWeekTimeSheet.setUserId(appUser.getUserid());
                reqSaveWeekTimeSheet.setTimeSheet(timesheetJson);
                // Success arrives through onUpdateTimesheet, which shows a fixed message and
                // closes the screen.
                weekEntryPresenter.updateWeekTimesheetCloud(reqSaveWeekTimeSheet);
            }
        }
    }

    /**
     * Shows the server's status text, stops the loader and closes the screen after a new save.
     */
    @Override
    public void loadWeekTimesheetCloud(String statusMsg) {
        Toast.makeText(this, statusMsg, Toast.LENGTH_LONG).show();
        week_entry_loader.stop();
        finish();
    }

    @Override
    public void onUpdateTimesheet() {
        Toast.makeText(this, "Time sheet updated", Toast.LENGTH_LONG).show();
        week_entry_loader.stop();
        finish();
    }

    /**
     * Fills the form from the stored record. getString throws JSONException for a missing key, and
     * the catch at the end means the spinners and day rows after that point are left unset.
     */
    public void loadATSOnEdit() {
        try {
            JSONObject data = weekTimeSheetRepo.getTimeSheetById(String.valueOf(ts_id));
            String project = data.getString("project_code");
            String gateway = data.getString("gateway");
            String activity_id = data.getString("activity_id");
            String deliverable = data.getString("wbs_activity");
            String ts_re_system = data.getString("ats_re_sys_code");
            String ats_re_dvp_code = data.getString("ats_re_dvp_code");
            // Getting position on each adapter to set the spinners
            int project_pos = -1;
            project_pos = project_adapter.getPosition(project);
            // A stored value missing from the list is appended so it can still be shown. For
            // example, "P9" absent from five items is added at index 5, and the selection becomes
            // 6.
            if (project_pos == -1 && !TextUtils.isEmpty(project)) {
                project_adapter.add(project);
                project_adapter.notifyDataSetChanged();
                project_pos = project_adapter.getPosition(project);
            }
            // The +1 offset skips the spinner's first position, so a value that is not found and
            // is empty (-1) selects position 0.
            spin_project.setSelection(project_pos + 1);
            // Doing same with activities , using another HashMap.
            String activity_value = ACTIVITIES.get(activity_id);
            if (activity_value == null) {
                // Default would be selected
                spin_activity.setSelection(0);
            } else {
                int activity_pos = activity_adapter.getPosition(activity_value);
                spin_activity.setSelection(activity_pos + 1);
            }
            int deliverable_pos = -1;
            deliverable_pos = deliverables_adapter.getPosition(deliverable);
            if (deliverable_pos == -1 && !TextUtils.isEmpty(deliverable)) {
                deliverables_adapter.add(deliverable);
                deliverables_adapter.notifyDataSetChanged();
                deliverable_pos = deliverables_adapter.getPosition(deliverable);
            }
            // Deliverables and systems use the same add-if-missing step as projects, with the same
            // +1 offset.
            spin_deliverables.setSelection(deliverable_pos + 1);
            int systems_pos = -1;
            systems_pos = systems_adapter.getPosition(ts_re_system);
            if (systems_pos == -1 && !TextUtils.isEmpty(ts_re_system)) {
                systems_adapter.add(ts_re_system);
                systems_adapter.notifyDataSetChanged();
                systems_pos = systems_adapter.getPosition(ts_re_system);
            }
            spin_systems.setSelection(systems_pos + 1);
            // Remarks are read by the same ts_id, and the day rows are rebuilt for the current
            // week from the record and its remarks.
            JSONObject remarks = weekTimeSheetDescriptionRepo.getRemarksByTSId(String.valueOf(ts_id));
            weekEntryDaysAdapter.loadWeekEntryList(data, remarks, PdConnectCalendar.getWeek());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFDReconciliation(ArrayList<String> projects, ArrayList<String> wbs_activities, ArrayList<String> gateways, ArrayList<String> fd_remarks, ArrayList<String> refnos) {

    }

    @Override
    public void loadATSReconciliation(ArrayList<String> projects, ArrayList<String> wbs_activities, ArrayList<String> gateways, ArrayList<String> systems, ArrayList<String> dvp) {

    }

    @Override
    public void loadFDUnplannedProjects(ArrayList<String> projects) {

    }

    /**
     * Appends "Leave" to the received project list and maps it to "Others" in the gateway map it
     * receives, so choosing Leave offers only the Others gateway.
     */
    @Override
    public void loadATSUnplannedProjects(ArrayList<String> projects, Map<String, String> gateways) {
        projects.add("Leave");
        PROJECTS_UPDATE = new ArrayList<String>(projects);
        // Items are added without clearing, so the adapter keeps any project that loadATSOnEdit
        // appended earlier.
        project_adapter.addAll(PROJECTS_UPDATE);
        project_adapter.notifyDataSetChanged();
        // Leave maps to the Others gateway
        gateways.put("Leave", "Others");
        GATEWAY_UPDATE = new HashMap<>(gateways);
        isATSUnplannedProjectsLoaded = true;
        if (isATSUnplannedProjectsLoaded && isActivitiesLoaded && isDeliverablesLoaded && hasEXTRAS == 1) {
            loadATSOnEdit();
        }
    }

    @Override
    public void loadGatewaysByProjectCode(ArrayList<String> gateways) {

    }

    /**
     * Clears the deliverable adapter before adding, so a repeated callback replaces the list
     * instead of doubling it.
     */
    @Override
    public void loadATSDeliverables(ArrayList<String> deliverables) {
        DELIVERABLES_UPDATE = new ArrayList<>(deliverables);
        deliverables_adapter.clear();
        deliverables_adapter.addAll(DELIVERABLES_UPDATE);
        deliverables_adapter.notifyDataSetChanged();
        isDeliverablesLoaded = true;
        if (isATSUnplannedProjectsLoaded && isActivitiesLoaded && isDeliverablesLoaded && hasEXTRAS == 1) {
            loadATSOnEdit();
        }
    }

    /**
     * Replaces the system codes in both SYSTEMS_UPDATE and the adapter; OnSelectSystem reads the
     * list by spinner position.
     */
    @Override
    public void loadATSSystems(Map<String, String> systems, ArrayList<String> systems_code) {
        SYSTEMS_UPDATE = new ArrayList<>(systems_code);
        systems_adapter.clear();
        systems_adapter.addAll(SYSTEMS_UPDATE);
        systems_adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the DVP items, stops the loader, selects position 1 and applies editability to the
     * form.
     */
    @Override
    public void loadATSDvpTest(Map<String, String> dvptest, ArrayList<String> dvptest_code) {
        DVP_UPDATE = new ArrayList<>(dvptest_code);
        dvp_adapter.clear();
        dvp_adapter.addAll(DVP_UPDATE);
        dvp_adapter.notifyDataSetChanged();
        week_entry_loader.stop();
        spin_dvp.setSelection(1);
        if (!is_editable)
            disableView(week_entry_form);
        else
            enableView(week_entry_form);
    }

    /**
     * Stores both the map and the names, shows the form, stops the loader and applies editability;
     * it then sets its flag and may trigger loadATSOnEdit.
     */
    @Override
    public void loadActivities(Map<String, String> activities, ArrayList<String> activities_name) {
        ACTIVITIES_UPDATE = new ArrayList<>(activities_name);
        ACTIVITIES = new HashMap<>(activities);
        activity_adapter.addAll(ACTIVITIES_UPDATE);
        activity_adapter.notifyDataSetChanged();
        week_entry_loader.stop();
        week_entry_form.setVisibility(View.VISIBLE);
        if (!is_editable)
            disableView(week_entry_form);
        else
            enableView(week_entry_form);
        isActivitiesLoaded = true;
        if (isATSUnplannedProjectsLoaded && isActivitiesLoaded && isDeliverablesLoaded && hasEXTRAS == 1) {
            loadATSOnEdit();
        }
    }

    /**
     * Acts only when SYSTEMS_UPDATE is not empty and the position is below its size, so an empty
     * list or a position past the end does nothing.
     */
    class OnSelectSystem implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (SYSTEMS_UPDATE.size() > 0 && SYSTEMS_UPDATE.size() > position) {
                week_entry_loader.start();
                reqGetATSDvpTest reqGetATSDvpTest = new reqGetATSDvpTest();
                reqGetATSDvpTest.setDeptId(appUser.getDepartment_id());
                reqGetATSDvpTest.setSystemcode(SYSTEMS_UPDATE.get(position));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Reads the project from spin_project rather than from the position argument, then rebuilds
     * the gateway spinner. For example, "Leave" maps to "Others" and gets setGatewaySpinner(true),
     * while a project with no entry in the map gets the full list.
     */
    class OnSelectProjects implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Non-productive and COE projects, compared without regard to case, and projects paired
            // with Others in the gateway map offer only the Others gateway; every other project
            // gets the fixed gateway list.
            if (spin_project.getSelectedItem().toString().equalsIgnoreCase("Non-productive") || spin_project.getSelectedItem().toString().equalsIgnoreCase("coe")
                    || "Others".equals(GATEWAY_UPDATE.get(spin_project.getSelectedItem().toString()))) {
                setGatewaySpinner(true);
            } else
                setGatewaySpinner(false);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
