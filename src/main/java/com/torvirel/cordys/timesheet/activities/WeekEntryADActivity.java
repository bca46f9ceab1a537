/*
 * Lets a user enter or edit one week's hours for a single project, gateway and activity, and sends
 * them to the server through WeekEntryPresenter. On resume it requests the project and gateway
 * lists and the activity list. The two load callbacks fill the spinner adapters, and once both
 * flags are set they stop the loader, enable the form when editable and, in edit mode, prefill the
 * spinners and day rows from the local repositories. Picking a project refills the gateway spinner
 * from the per-project gateway map. The save menu item validates the spinners, reads each day's
 * hours and remarks from WeekEntryDaysAdapter, builds a one-item timesheet JSON with Gson and
 * sends either a save or an update request; the success callback shows a toast and closes the
 * screen.
 */
package com.torvirel.cordys.timesheet.activities;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.WeekEntryDaysAdapter;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetActivities;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetProjectsGateways;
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
import java.util.Collections;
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

@EActivity(R.layout.activity_week_entry)
public class WeekEntryADActivity extends BaseActivity implements WeekEntryView, ActivitiesView {

    //region Week Entry Activity Screen variable

    String PROJECTS[] = {};
    /**
     * Starts empty, as PROJECTS above does, only to seed the adapters built in initViews; the real
     * items arrive through loadProjectsGateways and the project listener.
     */
    String GATEWAY[] = {};
    /**
     * Maps a lowercased day name to its hours string and is sent as the timesheet's days map. The
     * map is reused across attempts, and each attempt overwrites the same keys.
     */
    Map<String, String> WEEK_TIME = new HashMap<>();
    /**
     * Per-day remark objects built by saveAD or updateAD, cleared at the start of each attempt
     * before rows are read.
     */
    List<reqSaveWeekTimeSheet.Timesheet.Remarks> WEEK_REMARKS = new ArrayList<>();
    /**
     * Maps a project code to a JSON array of gateway names. loadProjectsGateways replaces the
     * whole map and also adds Leave with a single Others gateway.
     */
    Map<String, JSONArray> GATEWAY_UPDATE = new HashMap<>();
    /**
     * Sorted project codes whose indices match the project adapter's item order; the project
     * listener and loadADOnEdit rely on that to look up GATEWAY_UPDATE by position.
     */
    ArrayList<String> PROJECTS_UPDATE = new ArrayList<>();
    /**
     * Initial backing list for activity_adapter. ArrayAdapter keeps the list it was built with, so
     * after loadActivities assigns a new list to this field, the adapter still works on this first
     * instance, which is refilled through clear and addAll.
     */
    ArrayList<String> ACTIVITIES_UPDATE = new ArrayList<>();
    /**
     * Read in reverse by PdParser.getKeyByValue to turn the selected activity name back into its
     * id, and read forward in loadADOnEdit to turn a stored id into a name.
     */
    Map<String, String> ACTIVITIES = new ArrayMap<>();//activity_id as key and value as activity_name
    /**
     * Set by the two load callbacks; whichever callback runs second sees both flags true and
     * finishes setup. The flags are never reset, so every later callback repeats that setup.
     */
    boolean isProjectGatewaysLoaded = false;
    boolean isActivitiesLoaded = false;
    //endregion

    //region  Week Entry After Menu button

    @OptionsMenuItem
    MenuItem save;
    //endregion

    //region Week Entry View Bindings
    @ViewById
    ListView listView;

    /**
     * Container of all inputs; it stays disabled until both lists load and is then enabled only
     * when is_editable is true.
     */
    @ViewById
    LinearLayout week_entry_form;

    /**
     * Started in initViews and in save; stopped when both lists have loaded, when validation
     * fails, and on a success callback.
     */
    @ViewById
    RotateLoading week_entry_loader;

    @ViewById
    MaterialSpinner spin_project;

    @ViewById
    MaterialSpinner spin_gateway;

    @ViewById
    MaterialSpinner spin_activity;

    /**
     * Day rows of the week; it supplies the hours for each row plus the remark texts and remark
     * ids lists that the save paths read by the same index.
     */
    @Bean
    WeekEntryDaysAdapter weekEntryDaysAdapter;

    ArrayAdapter<String> project_adapter;
    ArrayAdapter<String> gateway_adapter;
    ArrayAdapter<String> activity_adapter;
    //endregion

    //region Application Variables
    PdConnectIcons pdConnectIcons;
    /**
     * Built with the current date, so the year, the week number, the short remark day names and
     * the toolbar subtitle all come from the moment the screen was created.
     */
    PdConnectCalendar pdConnectCalendar;
    //endregion

    //region Week Entry Repository's variables
    WeekTimeSheetRepo weekTimeSheetRepo;
    /**
     * Local stores read only in loadADOnEdit: the timesheet row by ts_id and the remarks stored
     * for it.
     */
    WeekTimeSheetDescriptionRepo weekTimeSheetDescriptionRepo;
    //endregion

    @Extra
    int hasEXTRAS;

    /**
     * When false, the form stays disabled and no save item is inflated. The hasEXTRAS extra above,
     * when equal to 1, marks edit mode, which prefills the form from ts_id and saves through
     * updateAD.
     */
    @Extra
    boolean is_editable;

    /**
     * Local id of the timesheet being edited; it is used to read the entry from both repositories
     * and is sent as ts_id on update.
     */
    @Extra
    int ts_id;
    /**
     * Both presenters are filled by the inject call in init; initViews attaches this view to them
     * and onResume calls them.
     */
    @Inject
    WeekEntryPresenter weekEntryPresenter;

    @Inject
    ActivitiesPresenter activitiesPresenter;


    @Override
    protected void init() {
        super.init();
        // Fills the @Inject presenters, which later steps use, so this call has to come before any
        // use of them.
        getApplicationComponent().inject(this);
        //Application Variables Initiation
        pdConnectIcons = new PdConnectIcons(this);
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        //Week Entry Repo's Initiations
        weekTimeSheetRepo = new WeekTimeSheetRepo(this);
        weekTimeSheetDescriptionRepo = new WeekTimeSheetDescriptionRepo(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // View-only screens get no save action; otherwise the save item is inflated and its icon
        // replaced with the app's tick icon.
        if (!is_editable) {
            return super.onCreateOptionsMenu(menu);
        } else {
            getMenuInflater().inflate(R.menu.week_entry_menu, menu);
            PdConnectIcons pdConnectIcons = new PdConnectIcons(this);
            MenuItem item = menu.findItem(R.id.save);
            item.setIcon(pdConnectIcons.tickIcon());
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the animation for the transition that the back navigation has just started.
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save:
                this.save();
                break;
        }
        // Returns true for any item, so every menu selection counts as handled here, not only
        // save.
        return true;
    }


    @Override
    protected void initViews() {
        super.initViews();
        weekEntryPresenter.attachView(this);
        activitiesPresenter.attachView(this);
        // The form stays disabled, with the loader showing, until both the project list and the
        // activity list have arrived.
        week_entry_loader.start();
        disableView(week_entry_form);
        ArrayList<String> projects_list = new ArrayList<>(Arrays.asList(PROJECTS));
        project_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, projects_list);
        project_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        project_adapter.setNotifyOnChange(true);

        spin_project.setPaddingSafe(0, 0, 0, 0);
        // Picking a project fills the gateway spinner with that project's gateways. The position
        // indexes PROJECTS_UPDATE, which is in the same sorted order as the project adapter. Empty
        // maps, a position past the end of the list, or a project with no gateway entry leave the
        // gateway list as it was.
        spin_project.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if ((position >= 0)
                        && (GATEWAY_UPDATE.size() > 0)
                        && (PROJECTS_UPDATE.size() > 0)
                        && (PROJECTS_UPDATE.size() > position)) {
                    JSONArray jAryGateway = GATEWAY_UPDATE.get(PROJECTS_UPDATE.get(position));
                    if (jAryGateway != null) {
                        ArrayList<String> gateway_ = new ArrayList<>();
                        // The adapter is cleared and refilled after each element, so after the
                        // loop it holds the whole array. An element that can't be read as a string
                        // is logged and skipped.
                        for (int i = 0; i < jAryGateway.length(); i++) {
                            try {
                                gateway_.add(jAryGateway.getString(i));
                                gateway_adapter.clear();
                                gateway_adapter.addAll(gateway_);
                                gateway_adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayList<String> gateway_list = new ArrayList<>(Arrays.asList(GATEWAY));
        gateway_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, gateway_list);
        gateway_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gateway_adapter.setNotifyOnChange(true);
        spin_gateway.setPaddingSafe(0, 0, 0, 0);

        // Built on the ACTIVITIES_UPDATE instance that exists at this point; unlike the project
        // and gateway adapters, this one is attached to its spinner here rather than in
        // bindAdapter.
        activity_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ACTIVITIES_UPDATE);
        activity_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_activity.setAdapter(activity_adapter);
        spin_activity.setPaddingSafe(0, 0, 0, 0);
    }

    @Override
    protected void onResume() {
        // loadADOnEdit may later change this title to Update Timesheet or View Timesheet.
        setToolBarTitles("New Timesheet Entry");
        // Both lists are requested on every resume. Their callbacks refill the spinners and, in
        // edit mode, run loadADOnEdit again.
        reqGetProjectsGateways userDetail = new reqGetProjectsGateways();
        userDetail.setUserId(appUser.getUserid());
        weekEntryPresenter.getProjectsGateways(userDetail);
        reqGetActivities reqGetActivities = new reqGetActivities();
        reqGetActivities.setDepartmentId(appUser.getDepartment_id());
        reqGetActivities.setDepartmentId(appUser.getDepartment_id());
        activitiesPresenter.getActivities(reqGetActivities);
        super.onResume();
    }

    @AfterViews
    void bindAdapter() {
        // Attaches the day rows to the list, and the project and gateway adapters built in
        // initViews to their spinners.
        listView.setAdapter(weekEntryDaysAdapter);
        setListViewHeightBasedOnItems(listView);
        spin_project.setAdapter(project_adapter);
        spin_gateway.setAdapter(gateway_adapter);
    }

    /**
     * Starts the loader, then chooses the request: in edit mode (hasEXTRAS == 1) it sends an
     * update carrying ts_id, otherwise a new save with an empty ts_id.
     */
    void save() {
        week_entry_loader.start();
        if (hasEXTRAS == 1) {
            updateAD();
        } else {
            saveAD();
        }
    }

    /**
     * Checks the three spinners in order and stops at the first whose selected text is still its
     * placeholder label (Project Name, Gateway or Activity). It then shows a dialog, stops the
     * loader and returns false. It returns true only when no spinner shows its placeholder.
     */
    public boolean validation() {
        boolean to_proceed = false;

        if (spin_project.getSelectedItem().toString().equals("Project Name")) {
            new MaterialDialog.Builder(this)
                    .content("Select Project")
                    .title("Validation")
                    .positiveText("Ok")
                    .show();
            week_entry_loader.stop();
        } else if (spin_gateway.getSelectedItem().toString().equals("Gateway")) {
            new MaterialDialog.Builder(this)
                    .content("Select Gateway")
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
            to_proceed = true;
        }
        return to_proceed;
    }

    /**
     * Builds and sends a new timesheet. Adapter row i maps to day_[i] and to remark day i, so the
     * row count must not exceed those arrays. For example, rows with hours 8, blank and 7.5 store
     * 8, 0 and 7.5 in WEEK_TIME and total 15.5.
     */
    public void saveAD() {
        if (validation()) {
            WeekDDHR model;
            String activity_id = "";
            double week_hours = 0;
            Gson gson = new Gson();
            // Start from an empty remarks list so a retried save does not send duplicates
            WEEK_REMARKS.clear();
            for (int i = 0; i < weekEntryDaysAdapter.getCount(); i++) {
                model = weekEntryDaysAdapter.getItem(i);

                String day_[] = PdConnectCalendar.getDAYS();
                // A blank row is stored as 0 and adds nothing to the total. Non-blank text is
                // stored as typed and must parse as a double; otherwise askForHours is called and
                // nothing is sent.
                if (model.getHours().equals("")) {
                    WEEK_TIME.put(day_[i].toLowerCase(), "0");
                } else {
                    WEEK_TIME.put(day_[i].toLowerCase(), model.getHours());
                    try {
                        week_hours += Double.parseDouble(model.getHours());
                    } catch (NumberFormatException e) {
                        askForHours(week_entry_loader);
                        return;
                    }
                }

                //Remarks
                if ((weekEntryDaysAdapter.getRemarks().size() > i) &&
                        (weekEntryDaysAdapter.getRemarks().get(i).length() > 0)) {
                    // Only non-empty remarks are sent, each with an empty remarks id because the
                    // timesheet is new.
                    reqSaveWeekTimeSheet.Timesheet.Remarks remakObj = new reqSaveWeekTimeSheet.Timesheet.Remarks();
                    remakObj.setRemarks_id("");
                    remakObj.setDay(pdConnectCalendar.getRemarksDaysShort()[i]);
                    remakObj.setDesc(weekEntryDaysAdapter.getRemarks().get(i));
                    WEEK_REMARKS.add(remakObj);
                }
            }

            // This check runs after every row has been read, so a week whose total is 0 or less is
            // rejected even when each row parsed.
            if (week_hours <= 0) {
                askForHours(week_entry_loader);
                return;
            }
            // Turns the selected activity name back into its id through ACTIVITIES.
            activity_id = PdParser.getKeyByValue(ACTIVITIES, spin_activity.getSelectedItem().toString());
            reqSaveWeekTimeSheet.Timesheet timesheet = new reqSaveWeekTimeSheet.Timesheet();
            timesheet.setTs_id("");
            // The entry's week number comes from WeekActivity.WEEK, while the request's week
            // number below comes from pdConnectCalendar.
            timesheet.setWeekno(String.valueOf(WeekActivity.WEEK));
            timesheet.setYear(String.valueOf(pdConnectCalendar.getYear()));
            timesheet.setProject_code(spin_project.getSelectedItem().toString());
            timesheet.setGateway(spin_gateway.getSelectedItem().toString());
            timesheet.setActivity_id(activity_id);//activity_id
            timesheet.setDays(WEEK_TIME);//hours
            timesheet.setRemarks_desc(WEEK_REMARKS);//remarks
            timesheet.setUser_id(appUser.getUserid());
            // The status and the remaining optional fields are sent as fixed values, the same ones
            // updateAD sends.
            timesheet.setStatus("SAVED");
            timesheet.setWbsactivity("");
            timesheet.setRemarks("");
            timesheet.setFdrednos("");
            timesheet.setOfferings("");
            timesheet.setTs_re_from_date("");
            timesheet.setTs_fd_due_date("");
            timesheet.setTs_activitytype("");
            timesheet.setTs_re_test_dvp("");
            timesheet.setTs_re_system("");
            timesheet.setTs_re_to_date("");
            timesheet.setTs_fd_sub_activity("");


            // Gson turns this map into an object whose timesheet key holds a one-item array; that
            // JSON string is sent as the request's timesheet field.
            Map<String, ArrayList<reqSaveWeekTimeSheet.Timesheet>> root = new HashMap<>();
            ArrayList<reqSaveWeekTimeSheet.Timesheet> week_timesheets = new ArrayList<>();
            week_timesheets.add(timesheet);
            root.put("timesheet", week_timesheets);

            String timesheetJson = gson.toJson(root);

            reqSaveWeekTimeSheet reqSaveWeekTimeSheet = new reqSaveWeekTimeSheet();
            reqSaveWeekTimeSheet.setWeekno(String.valueOf(pdConnectCalendar.getWeek()));
            reqSaveWeekTimeSheet.setUserId(appUser.getUserid());
            reqSaveWeekTimeSheet.setTimeSheet(timesheetJson);
            // The presenter reports success through loadWeekTimesheetCloud.
            weekEntryPresenter.saveWeekTimesheetCloud(reqSaveWeekTimeSheet);

        }
    }

    /**
     * Follows the same steps as saveAD, except that it sends the stored ts_id, keeps the adapter's
     * remark ids and calls the presenter's update method.
     */
    public void updateAD() {
        if (validation()) {
            WeekDDHR model;
            String activity_id = "";
            double week_hours = 0;
            Gson gson = new Gson();
            // Start from an empty remarks list so a retried update does not send duplicates
            WEEK_REMARKS.clear();
            for (int i = 0; i < weekEntryDaysAdapter.getCount(); i++) {
                model = weekEntryDaysAdapter.getItem(i);

                String day_[] = PdConnectCalendar.getDAYS();
                if (model.getHours().equals("")) {
                    WEEK_TIME.put(day_[i].toLowerCase(), "0");
                } else {
                    WEEK_TIME.put(day_[i].toLowerCase(), model.getHours());
                    try {
                        week_hours += Double.parseDouble(model.getHours());
                    } catch (NumberFormatException e) {
                        askForHours(week_entry_loader);
                        return;
                    }
                }

                //Remarks
                if ((weekEntryDaysAdapter.getRemarks().size() > i) &&
                        ((weekEntryDaysAdapter.getRemarks().get(i).length() > 0)
                                || (weekEntryDaysAdapter.getRemarks().get(i).equals("N/A")))) {
                    // A remark that is non-empty or equal to N/A is sent. N/A goes out with an
                    // empty description; the remark keeps the adapter's remarks id for that day
                    // when one exists, else it gets an empty id.
                    reqSaveWeekTimeSheet.Timesheet.Remarks remakObj = new reqSaveWeekTimeSheet.Timesheet.Remarks();
                    if (weekEntryDaysAdapter.getRemarksID().size() > i) {
                        remakObj.setRemarks_id(weekEntryDaysAdapter.getRemarksID().get(i));
                    } else {
                        remakObj.setRemarks_id("");
                    }
                    remakObj.setDay(pdConnectCalendar.getRemarksDaysShort()[i]);
                    if (weekEntryDaysAdapter.getRemarks().get(i).equals("N/A"))
                        remakObj.setDesc("");
                    else
                        remakObj.setDesc(weekEntryDaysAdapter.getRemarks().get(i));
                    WEEK_REMARKS.add(remakObj);
                }
            }

            if (week_hours <= 0) {
                askForHours(week_entry_loader);
                return;
            }
            activity_id = PdParser.getKeyByValue(ACTIVITIES, spin_activity.getSelectedItem().toString());
            reqSaveWeekTimeSheet.Timesheet timesheet = new reqSaveWeekTimeSheet.Timesheet();
            // ts_id is sent so the request refers to the stored entry being edited.
            timesheet.setTs_id(String.valueOf(ts_id));
            timesheet.setWeekno(String.valueOf(WeekActivity.WEEK));
            timesheet.setYear(String.valueOf(pdConnectCalendar.getYear()));
            timesheet.setProject_code(spin_project.getSelectedItem().toString());
            timesheet.setGateway(spin_gateway.getSelectedItem().toString());
            timesheet.setActivity_id(activity_id);//activity_id
            timesheet.setDays(WEEK_TIME);//hours
            timesheet.setRemarks_desc(WEEK_REMARKS);//remarks
            timesheet.setUser_id(appUser.getUserid());
            timesheet.setStatus("SAVED");
            timesheet.setWbsactivity("");
            timesheet.setRemarks("");
            timesheet.setFdrednos("");
            timesheet.setOfferings("");
            timesheet.setTs_re_from_date("");
            timesheet.setTs_fd_due_date("");
            timesheet.setTs_activitytype("");
            timesheet.setTs_re_test_dvp("");
            timesheet.setTs_re_system("");
            timesheet.setTs_re_to_date("");
            timesheet.setTs_fd_sub_activity("");


            Map<String, ArrayList<reqSaveWeekTimeSheet.Timesheet>> root = new HashMap<>();
            ArrayList<reqSaveWeekTimeSheet.Timesheet> week_timesheets = new ArrayList<>();
            week_timesheets.add(timesheet);
            root.put("timesheet", week_timesheets);

            String timesheetJson = gson.toJson(root);

            reqSaveWeekTimeSheet reqSaveWeekTimeSheet = new reqSaveWeekTimeSheet();
            reqSaveWeekTimeSheet.setWeekno(String.valueOf(pdConnectCalendar.getWeek()));
            reqSaveWeekTimeSheet.setUserId(appUser.getUserid());
            reqSaveWeekTimeSheet.setTimeSheet(timesheetJson);
            // The presenter reports success through onUpdateTimesheet.
            weekEntryPresenter.updateWeekTimesheetCloud(reqSaveWeekTimeSheet);
        }
    }

    @Override
    public void toWeekScreen() {

    }

    @Override
    public void loadProjectsGateways(ArrayList<String> projects, Map<String, JSONArray> gateways) {
        // Adds Leave to the caller's list before the copy, so Leave is sorted in with the other
        // projects. Further down, Leave also gets a single Others gateway in the caller's map.
        projects.add("Leave");
        PROJECTS_UPDATE = new ArrayList<>(projects);
        // Sorting before filling the adapter keeps each PROJECTS_UPDATE index equal to the
        // matching adapter index.
        Collections.sort(PROJECTS_UPDATE);
        project_adapter.clear();
        project_adapter.addAll(PROJECTS_UPDATE);
        project_adapter.notifyDataSetChanged();
        isProjectGatewaysLoaded = true;


        JSONArray array = new JSONArray();
        array.put("Others");
        gateways.put("Leave", array);
        GATEWAY_UPDATE = new HashMap<>(gateways);
        isProjectGatewaysLoaded = true;


        // Only the callback that finds both lists loaded ends the loading state; the form is then
        // enabled only for editable screens.
        if (isProjectGatewaysLoaded && isActivitiesLoaded) {
            week_entry_loader.stop();
            if (!is_editable) {
                disableView(week_entry_form);
            } else {
                enableView(week_entry_form);
            }
        }
        // loadADOnEdit runs from whichever load callback sees both the project and activity
        // lists, and sets the final selections.
        if (hasEXTRAS == 1 && isProjectGatewaysLoaded && isActivitiesLoaded) {
            loadADOnEdit();
        }
    }

    @Override
    public void loadActivities(Map<String, String> activities, ArrayList<String> activities_name) {
        // Names are sorted for display, while ACTIVITIES keeps the id-to-name pairs used for
        // lookups; the finishing steps below match those in loadProjectsGateways.
        ACTIVITIES_UPDATE = new ArrayList<>(activities_name);
        Collections.sort(ACTIVITIES_UPDATE);
        ACTIVITIES = new HashMap<>(activities);
        activity_adapter.clear();
        activity_adapter.addAll(ACTIVITIES_UPDATE);
        activity_adapter.notifyDataSetChanged();
        isActivitiesLoaded = true;


        isActivitiesLoaded = true;
        if (isProjectGatewaysLoaded && isActivitiesLoaded) {
            week_entry_loader.stop();
            if (!is_editable) {
                disableView(week_entry_form);
            } else {
                enableView(week_entry_form);
            }
        }
        if (hasEXTRAS == 1 && isProjectGatewaysLoaded && isActivitiesLoaded) {
            loadADOnEdit();
        }
    }

    @Override
    public void loadWeekTimesheetCloud(String statusMsg) {
        // Shows the server's status text, stops the loader and closes the screen.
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

    @Override
    public void exceptionAlert(int exception_code) {

    }

    /**
     * The title is the given label; the subtitle comes from the calendar's week and year.
     */
    void setToolBarTitles(String activity_sub_title) {
        getSupportActionBar().setTitle(activity_sub_title);
        getSupportActionBar().setSubtitle(pdConnectCalendar.getTitleTextByWeek(pdConnectCalendar.getWeek(), pdConnectCalendar.getYear()));
    }

    /**
     * Prefills an edit from local storage once both lists are loaded. A stored project or gateway
     * missing from its adapter is appended, so it can still be shown and selected.
     */
    public void loadADOnEdit() {
        try {
            setToolBarTitles("Update Timesheet");
            if (!is_editable) {
                setToolBarTitles("View Timesheet");
            }
            // Reads the stored row by ts_id. A missing field raises JSONException, which is logged
            // and ends the prefill at that point.
            JSONObject data = weekTimeSheetRepo.getTimeSheetById(String.valueOf(ts_id));

            String project = data.getString("project_code");
            String gateway = data.getString("gateway");
            String activity_id = data.getString("activity_id");
            int project_pos = project_adapter.getPosition(project);
            if ((project_pos == -1) && !TextUtils.isEmpty(project)) {
                project_adapter.add(project);
                project_adapter.notifyDataSetChanged();

                project_pos = project_adapter.getPosition(project);
            }
            // Adding 1 turns the adapter index into the spinner position: a project at adapter
            // index 2 is selected at position 3. A project that is still not found (-1, which
            // happens when the stored code is empty) gives position 0.
            spin_project.setSelection(project_pos + 1);
            // Gateways are reloaded only for projects within PROJECTS_UPDATE. A project appended
            // above sits at index PROJECTS_UPDATE.size(), so for it the gateway list is left
            // unchanged.
            if ((project_pos >= 0) && (PROJECTS_UPDATE.size() > 0)
                    && (PROJECTS_UPDATE.size() > project_pos)) {
                JSONArray jAryGateway = GATEWAY_UPDATE.get(PROJECTS_UPDATE.get(project_pos));
                ArrayList<String> gateway_ = new ArrayList<>();
                for (int i = 0; i < jAryGateway.length(); i++) {
                    try {
                        gateway_.add(jAryGateway.getString(i));
                        gateway_adapter.clear();
                        gateway_adapter.addAll(gateway_);
                        gateway_adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


            // The stored gateway is looked up after the gateway list was refilled for the project,
            // then appended if absent, just as the project was.
            int gateway_pos = gateway_adapter.getPosition(gateway);
            if ((gateway_pos == -1) && !TextUtils.isEmpty(gateway)) {
                gateway_adapter.add(gateway);
                gateway_adapter.notifyDataSetChanged();

                gateway_pos = gateway_adapter.getPosition(gateway);
            }
            spin_gateway.setSelection(gateway_pos + 1);


                    /*
                    Update Activity
                     */
            String activity_value = ACTIVITIES.get(activity_id);
            // An activity id not found in ACTIVITIES leaves the spinner at position 0; otherwise
            // the same +1 shift as for projects applies.
            if (activity_value == null) {
                spin_activity.setSelection(0);
            } else {
                int activity_pos = activity_adapter.getPosition(activity_value);
                spin_activity.setSelection(activity_pos + 1);
            }


            // Day rows are filled last, from the stored row, its remarks and the current
            // WeekActivity week.
            JSONObject remarks = weekTimeSheetDescriptionRepo.getRemarksByTSId(String.valueOf(ts_id));
            weekEntryDaysAdapter.loadWeekEntryList(data, remarks, WeekActivity.WEEK);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty: this screen uses only the project, gateway and activity callbacks, so the
     * remaining view callbacks do nothing here.
     */
    @Override
    public void loadATSDeliverables(ArrayList<String> deliverables) {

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

    @Override
    public void loadGatewaysByProjectCode(ArrayList<String> gateways) {

    }

    @Override
    public void loadATSSystems(Map<String, String> systems, ArrayList<String> systems_code) {

    }

    @Override
    public void loadATSDvpTest(Map<String, String> systems, ArrayList<String> systems_code) {

    }

    @Override
    public void loadATSUnplannedProjects(ArrayList<String> projects, Map<String, String> gateways) {

    }
}
