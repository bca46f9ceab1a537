/*
 * Drives a screen for entering one week's hours against an unplanned project, with a gateway and
 * an activity, and for editing such an entry that is already stored. Setup asks the presenters for
 * the user's unplanned projects and the department's activities; the form stays disabled behind a
 * loader until both replies have set their flags. Choosing a project asks for that project's
 * gateways, and in edit mode each such reply applies the stored entry again. The save item
 * validates the spinners, collects the day rows into a day-to-hours map and a remarks list, and
 * sends one timesheet as JSON. A save or update reply shows a message and closes the screen.
 */
package com.torvirel.cordys.timesheet.activities;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.WeekEntryDaysAdapter;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetActivities;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetFDUnplannedProjects;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetGatewaysByProjectCode;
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

@EActivity(R.layout.activity_week_entry_fdunplanned)
public class WeekEntryFDUnplannedActivity extends BaseActivity implements WeekEntryView, ActivitiesView {

    /**
     * hasEXTRAS equal to 1 means edit mode: saving calls updateFD and the stored entry is loaded
     * once both lists arrive. ts_id is the key for reading that entry from the local repository
     * and is sent as the timesheet id on update.
     */
    @Extra
    int ts_id, hasEXTRAS;

    /**
     * Read once both lists have loaded: true enables the form, false leaves it disabled.
     */
    @Extra
    boolean is_editable;

    @Inject
    WeekEntryPresenter weekEntryPresenter;

    @Inject
    ActivitiesPresenter activitiesPresenter;

    @ViewById
    RotateLoading week_entry_loader;

    @ViewById
    LinearLayout week_entry_form;

    @ViewById
    MaterialSpinner spin_project, spin_gateway, spin_activity;

    @ViewById
    SwitchCompat unplanned_activity;

    @OptionsMenuItem
    MenuItem save;

    @Bean
    WeekEntryDaysAdapter weekEntryDaysAdapter;

    @ViewById
    ListView listView;

    /**
     * The project and gateway adapters are attached to their spinners in bindAdapter, the activity
     * adapter in initViews.
     */
    ArrayAdapter<String> activity_adapter, project_adapter, gateway_adapter;

    PdConnectIcons pdConnectIcons;

    /**
     * Both arrays are empty, so the project and gateway adapters start with no items and are
     * filled only from presenter replies.
     */
    String[] PROJECTS = new String[]{};
    String[] GATEWAY = new String[]{};

    /**
     * Keys are lower-cased day names from getDAYS(), values are hour strings. The map is not
     * cleared between save attempts; each attempt rewrites the key of every adapter row.
     */
    Map<String, String> WEEK_TIME = new HashMap<String, String>();

    /**
     * This list is filled during saveFD() or updateFD() and sent as remarks_desc. Each clears it
     * first, so only that attempt's remarks are sent.
     */
    List<reqSaveWeekTimeSheet.Timesheet.Remarks> WEEK_REMARKS = new ArrayList<reqSaveWeekTimeSheet.Timesheet.Remarks>();

    WeekTimeSheetRepo weekTimeSheetRepo;
    WeekTimeSheetDescriptionRepo weekTimeSheetDescriptionRepo;


    /**
     * Copy of the last gateway reply, including the appended "Others" entry.
     */
    ArrayList<String> GATEWAY_UPDATE = new ArrayList<>();
    /**
     * Copy of the project reply in adapter order. OnSelectProjects uses the spinner position as an
     * index into this list.
     */
    ArrayList<String> PROJECTS_UPDATE = new ArrayList<>();
    /**
     * The activity adapter is built on the list object held here at that moment. loadActivities
     * later points this field at a new copy, and the adapter keeps its original list.
     */
    ArrayList<String> ACTIVITIES_UPDATE = new ArrayList<>();
    /**
     * Maps activity id to display name. Saving turns the selected name back into an id, and edit
     * mode turns a stored id into a name.
     */
    Map<String,String> ACTIVITIES = new ArrayMap<>();



    /**
     * Built from the current date, so week and year in the title and in every request refer to the
     * current week.
     */
    PdConnectCalendar pdConnectCalendar;

    /**
     * Injects the presenters and creates the helpers and repositories that initViews, the save
     * paths and loadFDOnEdit use.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.week_entry_menu, menu);
        PdConnectIcons pdConnectIcons = new PdConnectIcons(this);
        // Swaps the inflated save icon for a tick icon.
        menu.findItem(R.id.save).setIcon(pdConnectIcons.tickIcon());
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the save item does anything, yet true is returned for every item, so no selection is
     * passed on to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.save:
                saveAD();
                break;
        }
        return true;
    }


    /**
     * Attaches this screen to both presenters, prepares the three spinner adapters and fires the
     * two list requests.
     */
    @Override
    protected void initViews() {
        super.initViews();
        weekEntryPresenter.attachView(this);
        activitiesPresenter.attachView(this);

        // The form stays disabled and the loader spins until both list replies have set their
        // flags.
        week_entry_loader.start();
        disableView(week_entry_form);


        ArrayList<String> projects_list = new ArrayList<String>(Arrays.asList(PROJECTS));
        project_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, projects_list);
        project_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        project_adapter.setNotifyOnChange(true);
        spin_project.setPaddingSafe(0, 0, 0, 0);
        // Picking a project triggers a gateway request; see OnSelectProjects.
        spin_project.setOnItemSelectedListener(new OnSelectProjects());


        ArrayList<String> gateway_list = new ArrayList<String>(Arrays.asList(GATEWAY));
        gateway_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, gateway_list);
        gateway_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gateway_adapter.setNotifyOnChange(true);
        spin_gateway.setPaddingSafe(0, 0, 0, 0);


        activity_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ACTIVITIES_UPDATE);
        activity_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_activity.setAdapter(activity_adapter);
        spin_activity.setPaddingSafe(0, 0, 0, 0);


        // The two requests below may be answered in either order. loadFDUnplannedProjects and
        // loadActivities each set a flag and act only when both flags are set.
        reqGetFDUnplannedProjects reqGetFDUnplannedProjects = new reqGetFDUnplannedProjects();
        reqGetFDUnplannedProjects.setUserId(appUser.getUserid());
        weekEntryPresenter.getFDUnplannedProjects(reqGetFDUnplannedProjects);


        reqGetActivities reqGetActivities = new reqGetActivities();
        reqGetActivities.setDepartmentId(appUser.getDepartment_id());
        activitiesPresenter.getActivities(reqGetActivities);


        setToolBarTitles("New Timesheet");

        // Switching the toggle off opens the other FD entry screen; onStop then finishes this one.
        unplanned_activity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked){
                    navigator.toWeekEntryFDScreen(WeekEntryFDUnplannedActivity.this, 0, 0 , true);
                }
            }
        });

    }

    /**
     * The subtitle is the week label that the calendar helper builds from its week and year.
     */
    void setToolBarTitles(String title) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(pdConnectCalendar.getTitleTextByWeek(PdConnectCalendar.getWeek(), PdConnectCalendar.getYear()));
    }


    /**
     * Any stop, whether moving to another screen or to the background, finishes this screen, so
     * returning starts it again and reloads the lists.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    @Override
    public void exceptionAlert(int exception_code) {
    }

    /**
     * Runs once the views are bound. It attaches the day-row adapter and sizes the list to its
     * rows so the list does not scroll inside the form.
     */
    @AfterViews
    void bindAdapter() {
        listView.setAdapter(weekEntryDaysAdapter);
        BaseActivity.setListViewHeightBasedOnItems(listView);
        spin_project.setAdapter(project_adapter);
        spin_gateway.setAdapter(gateway_adapter);
    }




    /**
     * Starts the loader before validating. Each failure path in validation and askForHours is
     * passed the loader or stops it itself, and the reply callbacks stop it after a successful
     * send.
     */
    void saveAD() {
        week_entry_loader.start();
        if (hasEXTRAS == 1) {
            updateFD();
        } else {
            saveFD();
        }
    }


    /**
     * Compares each selected item's text with its hint, "Project Name" or "Activity", so a spinner
     * still on its hint fails. The project is checked before the activity, and only the first
     * failure shows a dialog. The gateway is not checked here.
     */
    public boolean validation() {
        boolean r = true;
        if (spin_project.getSelectedItem().toString().equals("Project Name")) {
            new MaterialDialog.Builder(WeekEntryFDUnplannedActivity.this)
                    .content("Select Project")
                    .title("Validation")
                    .positiveText("Ok")
                    .show();
            week_entry_loader.stop();
            r = false;
        }
        else if(spin_activity.getSelectedItem().toString().equals("Activity")){
            new MaterialDialog.Builder(WeekEntryFDUnplannedActivity.this)
                    .content("Select Activity")
                    .title("Validation")
                    .positiveText("Ok")
                    .show();
            week_entry_loader.stop();
            r = false;
        }
        return r;
    }


    // FD TIME SHEET SAVING
    public void saveFD() {
        // A failed check has already shown its dialog and stopped the loader, so nothing more
        // happens.
        if (validation()) {
            if (spin_project.getSelectedItem().toString().equals("Project Name")) {
                new MaterialDialog.Builder(WeekEntryFDUnplannedActivity.this)
                        .content("Please select the Project")
                        .title("Validation")
                        .positiveText("Ok")
                        .show();
                week_entry_loader.stop();
            } else {

                Gson gson = new Gson();

                double week_hours = 0;

                // Adapter row i is taken as day i of getDAYS() and getRemarksDaysShort(), so the
                // adapter must not hold more rows than those arrays. Example: hours "8", "" and
                // "4.5" put "8", "0" and "4.5" under the lower-cased day names and give week_hours
                // 12.5. A non-numeric entry stops the save with a message.
                WEEK_REMARKS.clear();
                for (int i = 0; i < weekEntryDaysAdapter.getCount(); i++) {
                    WeekDDHR item = weekEntryDaysAdapter.getItem(i);
                    String[] day_ = pdConnectCalendar.getDAYS();
                    //Week  Time
                    if (item.getHours().equals("")) {
                        WEEK_TIME.put(day_[i].toLowerCase(), "0");
                    } else {
                        WEEK_TIME.put(day_[i].toLowerCase(), item.getHours());
                        try {
                            week_hours += Double.parseDouble(item.getHours());
                        } catch (NumberFormatException e) {
                            askForHours(week_entry_loader);
                            return;
                        }
                    }
                    //Remarks

                    if (weekEntryDaysAdapter.getRemarks().size() > i) {
                        reqSaveWeekTimeSheet.Timesheet.Remarks remakObj = new reqSaveWeekTimeSheet.Timesheet.Remarks();
                        remakObj.setRemarks_id("");
                        remakObj.setDay(pdConnectCalendar.getRemarksDaysShort()[i]);
                        remakObj.setDesc(weekEntryDaysAdapter.getRemarks().get(i));
                        WEEK_REMARKS.add(remakObj);
                    }

                }

                // Requires more than zero hours in total: a week with every row empty or zero
                // stops here with a prompt and nothing is sent.
                if (week_hours <= 0) {
                    askForHours(week_entry_loader);
                } else {

                    // Looks up the key whose value is the selected activity name, giving the
                    // activity id that is sent.
                    String activity_id = PdParser.getKeyByValue(ACTIVITIES, spin_activity.getSelectedItem().toString());

                    reqSaveWeekTimeSheet.Timesheet timesheet = new reqSaveWeekTimeSheet.Timesheet();
                    // An empty id marks a new timesheet; updateFD sends ts_id here instead.
                    timesheet.setTs_id("");
                    timesheet.setWeekno(String.valueOf(pdConnectCalendar.getWeek()));
                    timesheet.setYear(String.valueOf(pdConnectCalendar.getYear()));
                    timesheet.setProject_code(spin_project.getSelectedItem().toString());
                    timesheet.setGateway(spin_gateway.getSelectedItem().toString());
                    timesheet.setWbsactivity("");
                    timesheet.setActivity_id(activity_id);
                    timesheet.setDays(WEEK_TIME);
                    timesheet.setRemarks_desc(WEEK_REMARKS);
                    timesheet.setUser_id(appUser.getUserid());
                    timesheet.setStatus("SAVED");
                    timesheet.setRemarks("");
                    timesheet.setFdrednos("");
                    timesheet.setOfferings("");
                    timesheet.setTs_re_from_date("");
                    timesheet.setTs_fd_due_date("");
                    timesheet.setTs_activitytype("unplanned");
                    timesheet.setTs_re_test_dvp("");
                    timesheet.setTs_re_system("");
                    timesheet.setTs_re_to_date("");
                    timesheet.setTs_fd_sub_activity("");

                    // The payload is one map entry, "timesheet", whose value is a one-element
                    // list. Gson turns it into a JSON string that is passed as a single request
                    // field.
                    Map<String, ArrayList<reqSaveWeekTimeSheet.Timesheet>> root = new HashMap<String, ArrayList<reqSaveWeekTimeSheet.Timesheet>>();
                    ArrayList<reqSaveWeekTimeSheet.Timesheet> week_timesheets = new ArrayList<reqSaveWeekTimeSheet.Timesheet>();
                    week_timesheets.add(timesheet);

                    // put the timesheets into the root map
                    root.put("timesheet", week_timesheets);

                    // serialize the map to JSON
                    String timesheetJson = gson.toJson(root);

                    // The reply arrives in loadWeekTimesheetCloud, which shows the message and
                    // finishes the screen.
                    reqSaveWeekTimeSheet reqSaveWeekTimeSheet = new reqSaveWeekTimeSheet();
                    reqSaveWeekTimeSheet.setWeekno(String.valueOf(pdConnectCalendar.getWeek()));
                    reqSaveWeekTimeSheet.setUserId(appUser.getUserid());
                    reqSaveWeekTimeSheet.setTimeSheet(timesheetJson);
                    weekEntryPresenter.saveWeekTimesheetCloud(reqSaveWeekTimeSheet);
                }
            }
        }
    }

    /**
     * Mirrors saveFD but keeps the stored remark ids and the stored timesheet id, so the server
     * updates existing records. Day rows and hours are handled the same way, with a non-numeric
     * entry or a zero total stopping the update.
     */
    public void updateFD() {

        if (validation()) {


            Gson gson = new Gson();

            double week_hours = 0;

            WEEK_REMARKS.clear();
            for (int i = 0; i < weekEntryDaysAdapter.getCount(); i++) {
                WeekDDHR item = weekEntryDaysAdapter.getItem(i);
                String[] day_ = pdConnectCalendar.getDAYS();
                //Week  Time
                if (item.getHours().equals("")) {
                    WEEK_TIME.put(day_[i].toLowerCase(), "0");
                } else {
                    WEEK_TIME.put(day_[i].toLowerCase(), item.getHours());
                    try {
                        week_hours += Double.parseDouble(item.getHours());
                    } catch (NumberFormatException e) {
                        askForHours(week_entry_loader);
                        return;
                    }
                }

                //Remarks
                if (weekEntryDaysAdapter.getRemarks().size() > i) {
                    reqSaveWeekTimeSheet.Timesheet.Remarks remakObj = new reqSaveWeekTimeSheet.Timesheet.Remarks();

                    // A remark whose row has no stored id gets an empty id, as in saveFD.
                    if (weekEntryDaysAdapter.getRemarksID().size() > i) {
                        remakObj.setRemarks_id(weekEntryDaysAdapter.getRemarksID().get(i));
                    } else {
                        remakObj.setRemarks_id("");
                    }

                    remakObj.setDay(pdConnectCalendar.getRemarksDaysShort()[i]);

                    // "N/A" as remark text is sent as an empty description rather than as the
                    // literal text.
                    if (weekEntryDaysAdapter.getRemarks().get(i).equals("N/A")) {
                        remakObj.setDesc("");
                    } else {
                        remakObj.setDesc(weekEntryDaysAdapter.getRemarks().get(i));
                    }

                    WEEK_REMARKS.add(remakObj);
                }
            }

            if (week_hours <= 0) {
                askForHours(week_entry_loader);
            } else {

                String activity_id = PdParser.getKeyByValue(ACTIVITIES, spin_activity.getSelectedItem().toString());

                reqSaveWeekTimeSheet.Timesheet timesheet = new reqSaveWeekTimeSheet.Timesheet();

                // ts_id comes from the launching extra, so this path depends on hasEXTRAS being 1
                // together with a real id.
                timesheet.setTs_id(String.valueOf(ts_id));
                timesheet.setWeekno(String.valueOf(pdConnectCalendar.getWeek()));
                timesheet.setYear(String.valueOf(pdConnectCalendar.getYear()));
                timesheet.setProject_code(spin_project.getSelectedItem().toString());
                timesheet.setGateway(spin_gateway.getSelectedItem().toString());
                timesheet.setWbsactivity("");
                timesheet.setActivity_id(activity_id);
                timesheet.setDays(WEEK_TIME);
                timesheet.setRemarks_desc(WEEK_REMARKS);
                timesheet.setUser_id(appUser.getUserid());
                timesheet.setStatus("SAVED");
                timesheet.setRemarks("");
                timesheet.setFdrednos("");
                timesheet.setOfferings("");
                timesheet.setTs_re_from_date("");
                timesheet.setTs_fd_due_date("");
                timesheet.setTs_activitytype("unplanned");
                timesheet.setTs_re_test_dvp("");
                timesheet.setTs_re_system("");
                timesheet.setTs_re_to_date("");
                timesheet.setTs_fd_sub_activity("");

                Map<String, ArrayList<reqSaveWeekTimeSheet.Timesheet>> root = new HashMap<String, ArrayList<reqSaveWeekTimeSheet.Timesheet>>();
                ArrayList<reqSaveWeekTimeSheet.Timesheet> week_timesheets = new ArrayList<reqSaveWeekTimeSheet.Timesheet>();
                week_timesheets.add(timesheet);

                // put the timesheets into the root map
                root.put("timesheet", week_timesheets);

                // serialize the map to JSON
                String timesheetJson = gson.toJson(root);

                reqSaveWeekTimeSheet reqSaveWeekTimeSheet = new reqSaveWeekTimeSheet();
                reqSaveWeekTimeSheet.setWeekno(String.valueOf(pdConnectCalendar.getWeek()));
                reqSaveWeekTimeSheet.setUserId(appUser.getUserid());
                reqSaveWeekTimeSheet.setTimeSheet(timesheetJson);
                // The reply arrives in onUpdateTimesheet.
                weekEntryPresenter.updateWeekTimesheetCloud(reqSaveWeekTimeSheet);


            }

        }
    }


    @Override
    public void toWeekScreen() {

    }

    @Override
    public void loadProjectsGateways(ArrayList<String> projects, Map<String, JSONArray> gateways) {

    }

    /**
     * Stores the id-to-name map and appends the names to the activity spinner. Once projects have
     * also loaded, edit mode applies the stored entry and the form is enabled or kept disabled per
     * is_editable.
     */
    @Override
    public void loadActivities(Map<String, String> activities, ArrayList<String> activities_name) {
        ACTIVITIES_UPDATE =  new ArrayList<String>(activities_name);
        ACTIVITIES = new HashMap<String, String>(activities);

        activity_adapter.addAll(ACTIVITIES_UPDATE);
        activity_adapter.notifyDataSetChanged();

        isActivitiesLoaded = true;

        // isActivitiesLoaded was just set, so only the project flag decides here. If projects are
        // still pending, loadFDUnplannedProjects finishes the setup when it arrives.
        if(isActivitiesLoaded && isProjectGatewaysLoaded) {
            if (hasEXTRAS == 1) {
                loadFDOnEdit();
            }

            week_entry_loader.stop();
            if (is_editable == false) {
                disableView(week_entry_form);
            } else {
                enableView(week_entry_form);
            }
        }
    }



    /**
     * Save reply: the status text from the presenter is shown and the screen closes.
     */
    @Override
    public void loadWeekTimesheetCloud(String statusMsg) {
        Toast.makeText(this, statusMsg, Toast.LENGTH_LONG).show();
        week_entry_loader.stop();
        finish();
    }



    @Override
    public void onUpdateTimesheet() {
        Toast.makeText(this,"Time sheet updated", Toast.LENGTH_LONG).show();
        week_entry_loader.stop();
        finish();
    }

    /**
     * Reads the stored timesheet by ts_id and selects its project, gateway and activity. Each
     * value missing from its adapter is appended first, so the spinner can show it. The day rows
     * and remarks are loaded only on the first successful call.
     */
    public void loadFDOnEdit(){

        try {
            // Each getString call below throws if its key is absent; the catch then skips the
            // rest, leaving isStoredEntryLoaded false so a later call tries again.
            JSONObject data = weekTimeSheetRepo.getTimeSheetById(String.valueOf(ts_id));

            String project = data.getString("project_code");
            String gateway = data.getString("gateway");
            String activity_id = data.getString("activity_id");

            int project_pos = project_adapter.getPosition(project);
            // A stored project not in the reply is appended after the reply's projects. Its
            // adapter index then equals PROJECTS_UPDATE.size(), so OnSelectProjects finds no
            // matching entry and sends no gateway request for it.
            if (project_pos == -1 && !TextUtils.isEmpty(project)) {
                project_adapter.add(project);
                project_adapter.notifyDataSetChanged();
                project_pos = project_adapter.getPosition(project);
            }

            // Spinner positions sit one above adapter positions, because position 0 holds the hint
            // that validation() compares against ("Project Name"). A lookup miss of -1 therefore
            // selects 0, the hint. A project at adapter index 2 is selected as 3.
            // The project and the day rows are applied once: a later call, from a gateway reply,
            // keeps the user's project and the hours typed since.
            if (!isStoredEntryLoaded) {
                spin_project.setSelection(project_pos+1);
            }

            // Unlike the project, the gateway is reselected on every call, because each gateway
            // reply replaces the adapter contents and drops the earlier selection.
            int gateway_pos = gateway_adapter.getPosition(gateway);
            if (gateway_pos == -1 && !TextUtils.isEmpty(gateway)) {
                gateway_adapter.add(gateway);
                gateway_adapter.notifyDataSetChanged();
                gateway_pos = gateway_adapter.getPosition(gateway);
            }

            spin_gateway.setSelection(gateway_pos+1);

            // An id with no name in the map selects the hint. A name not found in the adapter
            // gives -1 from getPosition, and the +1 also lands on the hint.
            String activity_value = ACTIVITIES.get(activity_id);
            if(activity_value == null){
                spin_activity.setSelection(0);
            }
            else{
                int activity_pos = activity_adapter.getPosition(activity_value);
                spin_activity.setSelection(activity_pos+1);
            }


            if (!isStoredEntryLoaded) {
                JSONObject remarks = weekTimeSheetDescriptionRepo.getRemarksByTSId(String.valueOf(ts_id));
                weekEntryDaysAdapter.loadWeekEntryList(data, remarks, pdConnectCalendar.getWeek());
            }
            isStoredEntryLoaded = true;


        }
        catch (JSONException e) {
            // The error is only printed; the spinners keep whatever was set before the failing
            // read.
            e.printStackTrace();
        }


    }



    /**
     * An interface callback with an empty body; this screen ignores these replies, as it does the
     * other empty callbacks below.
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
    public void loadATSSystems(Map<String, String> systems, ArrayList<String> systems_code) {

    }

    @Override
    public void loadATSDvpTest(Map<String, String> systems, ArrayList<String> systems_code) {

    }

    /**
     * Receives the user's unplanned projects, appends a "Leave" choice and fills the project
     * spinner. Once activities have also loaded, edit mode applies the stored entry and the form
     * is enabled or kept disabled per is_editable.
     */
    @Override
    public void loadFDUnplannedProjects(ArrayList<String> projects) {
        // Adds to the list passed in, before the copy is taken, so "Leave" is the last entry in
        // both PROJECTS_UPDATE and the adapter.
        projects.add("Leave");
        PROJECTS_UPDATE =  new ArrayList<String>(projects);

        project_adapter.addAll(PROJECTS_UPDATE);
        project_adapter.notifyDataSetChanged();

        isProjectGatewaysLoaded = true;
        if(isActivitiesLoaded && isProjectGatewaysLoaded) {
            if (hasEXTRAS == 1) {
                loadFDOnEdit();
            }
            if (is_editable == false) {
                disableView(week_entry_form);
            } else {
                enableView(week_entry_form);
            }
        }
        // Stops the loader even when activities are still pending; loadActivities stops it again
        // once both are in.
        week_entry_loader.stop();
    }

    @Override
    public void loadATSUnplannedProjects(ArrayList<String> projects, Map<String, String> gateways) {

    }

    /**
     * Set by the first reply of each kind and never reset. isProjectGatewaysLoaded is also set by
     * every gateway reply.
     */
    boolean isActivitiesLoaded = false;
    boolean isProjectGatewaysLoaded = false;
    /**
     * Guards the one-time parts of loadFDOnEdit: selecting the stored project and loading the day
     * rows and remarks.
     */
    boolean isStoredEntryLoaded = false;


    /**
     * Replaces the gateway choices with those of the chosen project plus "Others", and re-enables
     * the gateway spinner that OnSelectProjects disabled while the request was open.
     */
    @Override
    public void loadGatewaysByProjectCode(ArrayList<String> gateways) {
        week_entry_loader.stop();

        spin_gateway.setEnabled(true);
        // Adds to the list passed in, so "Others" is always the last choice.
        gateways.add("Others");

        GATEWAY_UPDATE =  new ArrayList<String>(gateways);
        // Clearing first keeps gateways of an earlier project from staying among the choices.
        gateway_adapter.clear();
        gateway_adapter.addAll(GATEWAY_UPDATE);
        gateway_adapter.notifyDataSetChanged();

        // Every gateway response also sets this flag. In edit mode the check below therefore calls
        // loadFDOnEdit again after each project selection, which reapplies the stored gateway and
        // activity among the new options.
        isProjectGatewaysLoaded = true;

        if(isActivitiesLoaded && isProjectGatewaysLoaded) {
            if (hasEXTRAS == 1) {
                loadFDOnEdit();
            }
            if (is_editable == false) {
                disableView(week_entry_form);
            } else {
                enableView(week_entry_form);
            }
        }
        week_entry_loader.stop();

    }

    /**
     * Requests the gateways of the project at the selected position; the reply comes back in
     * loadGatewaysByProjectCode.
     */
    class OnSelectProjects implements android.widget.AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes PROJECTS_UPDATE directly. Any position outside that list,
            // including every position before the project reply has arrived, sends no request and
            // leaves the gateway choices as they were.
            if(position >= 0 && PROJECTS_UPDATE.size() > 0 && PROJECTS_UPDATE.size() > position) {
                week_entry_loader.start();
                spin_gateway.setEnabled(false);

                reqGetGatewaysByProjectCode reqGetGatewaysByProjectCode = new reqGetGatewaysByProjectCode();
                reqGetGatewaysByProjectCode.setProjectCode(PROJECTS_UPDATE.get(position));
                weekEntryPresenter.getGatewaysByProjectCode(reqGetGatewaysByProjectCode);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


}
