/*
 * Lets the user pick a project and an activity and enter hours and remarks for each day of the
 * current week, then sends the entry as a JSON timesheet through WeekEntryPresenter, either as a
 * new record or as an update of record ts_id. Each resume asks for reconciliation data (projects
 * with their gateways, WBS activities, systems and DVP values), the department's activities and
 * its deliverables, and the replies come back through the view callbacks, which refill the
 * spinners. The form stays disabled with the loader running until the activities reply arrives.
 * When hasEXTRAS is 1, the stored timesheet is put into the form only after both the
 * reconciliation and the activities replies are in. Selecting a project sets the gateway,
 * deliverables, system and DVP strings that the text views show and that go into the saved record.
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
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSReconciliation;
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

@EActivity(R.layout.activity_week_entry_ats)
public class WeekEntryATSActivity extends BaseActivity implements WeekEntryView, ActivitiesView {

    @ViewById
    ListView listView;
    /**
     * Only deliverables, system and dvp are written, by setWbsactivitiesSysDvpAndGateways; gateway
     * is never given text here, and gateway_string only goes into the saved record.
     */
    @ViewById
    TextView deliverables, gateway, system, dvp;
    @ViewById
    MaterialSpinner spin_project, spin_activity, spin_wbs, spin_deliverables;
    @ViewById
    LinearLayout week_entry_form;
    @ViewById
    RotateLoading week_entry_loader;
    /**
     * Turning this switch on leaves the screen for the unplanned-activity entry (see eventSetter).
     */
    @ViewById
    SwitchCompat unplanned_activity;



    //Loading Attribs
    String[] PROJECTS = new String[0];

    /**
     * Keys are activity ids and values are display names: loadATSOnEdit maps an id to a name, and
     * save maps the selected name back to an id.
     */
    Map<String, String> ACTIVITIES = new ArrayMap<>();

    /**
     * Maps each lowercased day name to its hours string. It is not cleared between saves, but
     * every save loop rewrites the key of every adapter row, so old values are overwritten.
     */
    Map<String, String> WEEK_TIME = new HashMap<>();

    /**
     * Maps each project to the WBS activity at the same index in the reconciliation reply, or ""
     * when that list is shorter. Entries are only added or overwritten, never removed.
     */
    Map<String, String> PROJECTS_WBS_ACTIVITIES = new HashMap<>();

    /**
     * Built anew on each save, because save() clears it before updateATS or saveATS runs; without
     * that, remarks from a failed attempt would be sent twice.
     */
    List<reqSaveWeekTimeSheet.Timesheet.Remarks> WEEK_REMARKS = new ArrayList<>();

    /**
     * These lists are refilled by loadATSReconciliation. PROJECTS_UPDATE is sorted as the project
     * spinner shows it; the gateway, system and DVP lists are parallel to PROJECTS_RECEIVED, the
     * projects in the reply's order.
     */
    ArrayList<String> GATEWAY_UPDATE = new ArrayList<>(),
    PROJECTS_UPDATE = new ArrayList<>(),
    PROJECTS_RECEIVED = new ArrayList<>(),
    WBS_ACTIVITIES_UPDATE = new ArrayList<>(),
    SYSTEMS_UPDATE = new ArrayList<>(),
    DVP_UPDATE = new ArrayList<>(),
    ACTIVITIES_UPDATE = new ArrayList<>();


    //Loading text attributes for Gateways, WBS-Activities, System and DVP
    String deliverables_string = "", gateway_string = "",
    system_string = "NA",
    dvp_string = "NA";
    /**
     * project_adapter is created once in initViews. activity_adapter is recreated on every resume.
     */
    ArrayAdapter<String> project_adapter, activity_adapter;
    WeekTimeSheetRepo weekTimeSheetRepo;
    WeekTimeSheetDescriptionRepo weekTimeSheetDescriptionRepo;

    @OptionsMenuItem
    MenuItem save;
    PdConnectIcons pdConnectIcons;
    PdConnectCalendar pdConnectCalendar;



    /**
     * When false, no save menu is inflated and loadActivities keeps the form disabled, so the
     * timesheet can only be viewed.
     */
    @Extra
    boolean is_editable;

    @Inject
    ActivitiesPresenter activitiesPresenter;

    /**
     * hasEXTRAS equal to 1 selects edit mode: ts_id names the stored timesheet that loadATSOnEdit
     * reads and that updateATS sends back. Any other value means a new timesheet.
     */
    @Extra
    int hasEXTRAS, ts_id;

    @Inject
    WeekEntryPresenter weekEntryPresenter;

    /**
     * Supplies one row per day with its hours and remarks. Row i is matched with index i of the
     * PdConnectCalendar day arrays, so the adapter must not hold more rows than those arrays.
     */
    @Bean
    WeekEntryDaysAdapter weekEntryDaysAdapter;

    //Inject dependencies and create the icon, calendar and repository helpers
    @Override
    protected void init() {
        super.init();
        // The two presenters stay null until this injection runs, and initViews and onResume call
        // them.
        getApplicationComponent().inject(this);
        pdConnectIcons = new PdConnectIcons(this);
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        weekTimeSheetRepo = new WeekTimeSheetRepo(this);
        weekTimeSheetDescriptionRepo = new WeekTimeSheetDescriptionRepo(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A read-only timesheet gets no save item, so save() cannot be reached from the menu.
        if (!is_editable)
            return super.onCreateOptionsMenu(menu);
        // Only an editable timesheet gets the save option
        getMenuInflater().inflate(R.menu.week_entry_menu, menu);
        // This local instance shadows the field of the same name.
        PdConnectIcons pdConnectIcons = new PdConnectIcons(this);
        menu.findItem(R.id.save).setIcon(pdConnectIcons.tickIcon());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, not only save, is reported as handled by returning true.
        switch (item.getItemId()) {
            case R.id.save:
                save();
                break;
        }
        return true;
    }


    //Initialising the activity
    @Override
    protected void initViews() {
        super.initViews();
        // The loader runs and the form stays disabled until loadActivities stops and re-enables
        // them. The reconciliation reply does not.
        week_entry_loader.start();
        super.disableView(week_entry_form);
        weekEntryPresenter.attachView(this);
        activitiesPresenter.attachView(this);
        // PROJECTS is empty, so the spinner starts empty. The mutable ArrayList copy matters:
        // ArrayAdapter.clear and add throw on a fixed-size Arrays.asList list, and
        // loadATSReconciliation and loadATSOnEdit call both.
        ArrayList<String> projects_list = new ArrayList<>(Arrays.asList(PROJECTS));
        project_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, projects_list);
        project_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // With this on, add and clear refresh the spinner without an explicit notify.
        project_adapter.setNotifyOnChange(true);
        spin_project.setPaddingSafe(0, 0, 0, 0);
        // loadATSOnEdit replaces this title with "Update Timesheet" or "View Timesheet" in edit
        // mode.
        setToolBarTitles("New Timesheet");
    }


    //Bind the activity spinner and request reconciliation, activities and deliverables
    @Override
    protected void onResume() {
        week_entry_loader.start();
        super.disableView(week_entry_form);
        // The new adapter wraps ACTIVITIES_UPDATE, so it starts with the names left by the
        // previous activities reply, if any, until the new reply refills it.
        activity_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ACTIVITIES_UPDATE);
        activity_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_activity.setAdapter(activity_adapter);
        spin_activity.setPaddingSafe(0, 0, 0, 0);
        reqGetATSReconciliation reqGetATSReconciliation = new reqGetATSReconciliation();
        reqGetATSReconciliation.setUserId(appUser.getUserid());
        // The week number sent here is the same static PdConnectCalendar week that save writes
        // into the timesheet, so the reconciliation data and the saved entry refer to one week.
        reqGetATSReconciliation.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
        weekEntryPresenter.getATSReconciliation(reqGetATSReconciliation);
        reqGetActivities reqGetActivities = new reqGetActivities();
        reqGetActivities.setDepartmentId(appUser.getDepartment_id());
        activitiesPresenter.getActivities(reqGetActivities);
        reqGetATSDeliverables deliverables = new reqGetATSDeliverables();
        deliverables.setDepartment_id(appUser.getDepartment_id());
        weekEntryPresenter.getATSDeliverables(deliverables);
        // Draws the text views with the current strings before any reply arrives: "" for
        // deliverables and "NA" for system and DVP on a first start.
        setWbsactivitiesSysDvpAndGateways();
        super.onResume();
    }


    //Set toolbar titles
    void setToolBarTitles(String title) {
        getSupportActionBar().setTitle(title);
        // The subtitle is text built from the static week and year, the same ones used on save.
        getSupportActionBar().setSubtitle(pdConnectCalendar.getTitleTextByWeek(PdConnectCalendar.getWeek(),
                PdConnectCalendar.getYear()));

    }


    //Selection and switch listeners
    @AfterViews
    void eventSetter() {
        spin_project.setOnItemSelectedListener(new OnSelectProjects());
        // Checking the switch replaces this screen with the unplanned one. finish() keeps Back
        // from returning here, and unchecking does nothing.
        unplanned_activity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    navigator.toWeekEntryATSUnplannedScreen(WeekEntryATSActivity.this, 0, 0, true);
                    finish();
                }
            }
        });
    }



    //WBS Activities, System and DVP TextView
    void setWbsactivitiesSysDvpAndGateways(){
        // Each value is put into a string resource with String.format and then read as HTML, so
        // the resource can style the label separately from the value.
        String txt_text_wbs_activity = String.format(getResources().getString(R.string.text_wbs_activity), deliverables_string);
        CharSequence styledText_twa = Html.fromHtml(txt_text_wbs_activity);
        deliverables.setText(styledText_twa);

        String text_res_system = String.format(getResources().getString(R.string.text_system), system_string);
        CharSequence styledText_s = Html.fromHtml(text_res_system);
        system.setText(styledText_s);

        String text_res_dvp = String.format(getResources().getString(R.string.text_dvp), dvp_string);
        CharSequence styledText_d = Html.fromHtml(text_res_dvp);
        dvp.setText(styledText_d);

    }


    @Override
    public void exceptionAlert(int exception_code) {

    }


    @AfterViews
    void bindAdapter() {
        // setListViewHeightBasedOnItems sizes the list to all of its rows after the adapter is
        // set.
        listView.setAdapter(weekEntryDaysAdapter);
        setListViewHeightBasedOnItems(listView);
        // Depends on initViews having already created project_adapter; a null adapter here would
        // leave the project spinner without data.
        spin_project.setAdapter(project_adapter);
    }

    void save() {
        // The loader starts and the form is disabled before validation; every refusal path
        // (validation, askForHours) must re-enable it, and the success callbacks close the screen
        // instead.
        week_entry_loader.start();
        super.disableView(week_entry_form);
        WEEK_REMARKS.clear();
        // An edit keeps its ts_id and existing remark ids through updateATS, while saveATS sends
        // an empty ts_id.
        if (hasEXTRAS == 1) {
            updateATS();
        } else {
            saveATS();
        }
    }

    public boolean validation(){
        boolean flag = false;
        // "Project Name" and "Activity" are the texts of the spinners' unselected entry. Finding
        // one of them means no real choice was made, so a dialog is shown and the form is handed
        // back.
        if (spin_project.getSelectedItem().toString().equals("Project Name")) {
            new MaterialDialog.Builder(this).content("Select Project").title("Validation").positiveText("Ok").show();
            week_entry_loader.stop();
            super.enableView(week_entry_form);

        } else if (spin_activity.getSelectedItem().toString().equals("Activity")) {
            new MaterialDialog.Builder(this).content("Select Activity").title("Validation").positiveText("Ok").show();
            week_entry_loader.stop();
            super.enableView(week_entry_form);
        } else {
            flag=true;
        }
        return flag;
    }

    public void saveATS(){
        if(validation()){
            Gson gson = new Gson();
            double week_hours = 0;
            // Builds WEEK_TIME and the week total from the rows. For example, rows "8", "" and
            // "7.5" store 8, 0 and 7.5 under their day names and give week_hours 15.5.
            for (int i = 0; i < weekEntryDaysAdapter.getCount(); i++) {
                WeekDDHR item = weekEntryDaysAdapter.getItem(i);
                String day_[] = PdConnectCalendar.getDAYS();
                if (item.getHours().equals("")) {
                    WEEK_TIME.put(day_[i].toLowerCase(), "0");
                } else {
                    // The hours are stored before they are parsed, so a value that is not a number
                    // is already in WEEK_TIME when the save stops at askForHours.
                    WEEK_TIME.put(day_[i].toLowerCase(), item.getHours());
                    try {
                        week_hours += Double.parseDouble(item.getHours());
                    } catch (NumberFormatException e) {
                        askForHours();
                        return;
                    }
                }
                // Only days with non-empty remark text are sent, each with an empty id because the
                // record is new.
                if ((weekEntryDaysAdapter.getRemarks().size() > i) && (weekEntryDaysAdapter.getRemarks().get(i).length() > 0)) {
                    reqSaveWeekTimeSheet.Timesheet.Remarks remakObj = new reqSaveWeekTimeSheet.Timesheet.Remarks();
                    remakObj.setRemarks_id("");
                    remakObj.setDay(PdConnectCalendar.getRemarksDaysShort()[i]);
                    remakObj.setDesc(weekEntryDaysAdapter.getRemarks().get(i));
                    WEEK_REMARKS.add(remakObj);
                }
            }
            // A week whose hours are all empty or add up to 0 or less is refused, like a value
            // that is not a number.
            if (week_hours <= 0) {
                askForHours();
            } else {
                // Looks up the activity id whose display name is the selected item in ACTIVITIES.
                String activity_id = PdParser.getKeyByValue(ACTIVITIES, spin_activity.getSelectedItem().toString());
                reqSaveWeekTimeSheet.Timesheet timesheet = new reqSaveWeekTimeSheet.Timesheet();
                timesheet.setTs_id("");
                timesheet.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
                timesheet.setYear(String.valueOf(PdConnectCalendar.getYear()));
                timesheet.setProject_code(spin_project.getSelectedItem().toString());
                timesheet.setGateway(gateway_string);
                timesheet.setActivity_id(activity_id);
                timesheet.setDays(WEEK_TIME);
                timesheet.setRemarks_desc(WEEK_REMARKS);
                timesheet.setUser_id(appUser.getUserid());
                timesheet.setStatus("SAVED");


                //Default Values
                timesheet.setWbsactivity("");
                timesheet.setRemarks("");
                timesheet.setFdrednos("");
                timesheet.setOfferings("");
                timesheet.setTs_re_from_date("");
                timesheet.setTs_fd_due_date("");
                timesheet.setTs_activitytype("");

                timesheet.setTs_re_test_dvp(dvp_string);
                timesheet.setTs_re_system(system_string);
                timesheet.setTs_re_to_date("");
                timesheet.setTs_fd_sub_activity(deliverables_string);

                // The request carries one JSON string of the form {"timesheet":[ {...} ]} holding
                // a single timesheet, along with the week number and user id as separate fields.
                Map<String,ArrayList<reqSaveWeekTimeSheet.Timesheet>> root = new HashMap<>();
                ArrayList<reqSaveWeekTimeSheet.Timesheet> week_timesheets = new ArrayList<>();
                week_timesheets.add(timesheet);
                root.put("timesheet",week_timesheets);


                String timesheetJson = gson.toJson(root);
                // Logs the full payload before it is sent.
                Log.i("saveAD", timesheetJson);
                reqSaveWeekTimeSheet reqSaveWeekTimeSheet = new reqSaveWeekTimeSheet();
                reqSaveWeekTimeSheet.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
                reqSaveWeekTimeSheet.setUserId(appUser.getUserid());
                reqSaveWeekTimeSheet.setTimeSheet(timesheetJson);
                weekEntryPresenter.saveWeekTimesheetCloud(reqSaveWeekTimeSheet);
            }
        }
    }


    //To update the ATS when it is an update of ATS
    public void updateATS(){
        // Builds the same payload as saveATS, with two differences: ts_id identifies the existing
        // record, and remarks are sent for every day the adapter has remarks for, including empty
        // ones.
        if(validation()){
            Gson gson = new Gson();
            double week_hours = 0;
            for (int i = 0; i < weekEntryDaysAdapter.getCount(); i++) {
                WeekDDHR item = weekEntryDaysAdapter.getItem(i);
                String day_[] = PdConnectCalendar.getDAYS();
                if (item.getHours().equals("")) {
                    WEEK_TIME.put(day_[i].toLowerCase(), "0");
                } else {
                    WEEK_TIME.put(day_[i].toLowerCase(), item.getHours());
                    try {
                        week_hours += Double.parseDouble(item.getHours());
                    } catch (NumberFormatException e) {
                        askForHours();
                        return;
                    }
                }
                //Remarks marked "N/A" are sent with an empty description
                if (weekEntryDaysAdapter.getRemarks().size() > i) {
                    reqSaveWeekTimeSheet.Timesheet.Remarks remakObj = new reqSaveWeekTimeSheet.Timesheet.Remarks();
                    //Existing remarks keep their id, new ones get an empty id
                    if (weekEntryDaysAdapter.getRemarksID().size() > i) {
                        // Ids are matched to remarks by day index, so the adapter's id and remark
                        // lists must stay in the same day order.
                        remakObj.setRemarks_id(weekEntryDaysAdapter.getRemarksID().get(i));
                    } else {
                        remakObj.setRemarks_id("");
                    }
                    remakObj.setDay(PdConnectCalendar.getRemarksDaysShort()[i]);
                    if (weekEntryDaysAdapter.getRemarks().get(i).equals("N/A")) {
                        remakObj.setDesc("");
                    } else {
                        remakObj.setDesc(weekEntryDaysAdapter.getRemarks().get(i));
                    }
                    WEEK_REMARKS.add(remakObj);
                }
            }
            if (week_hours <= 0) {
                askForHours();
            } else {
                String activity_id = PdParser.getKeyByValue(ACTIVITIES, spin_activity.getSelectedItem().toString());
                reqSaveWeekTimeSheet.Timesheet timesheet = new reqSaveWeekTimeSheet.Timesheet();
                // The extra ts_id lets the server replace that record rather than create a new
                // one.
                timesheet.setTs_id(String.valueOf(ts_id));
                timesheet.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
                timesheet.setYear(String.valueOf(PdConnectCalendar.getYear()));
                timesheet.setProject_code(spin_project.getSelectedItem().toString());
                timesheet.setGateway(gateway_string);
                timesheet.setActivity_id(activity_id);
                timesheet.setDays(WEEK_TIME);
                timesheet.setRemarks_desc(WEEK_REMARKS);
                timesheet.setUser_id(appUser.getUserid());
                timesheet.setStatus("SAVED");

                //Default values
                timesheet.setWbsactivity("");
                timesheet.setRemarks("");
                timesheet.setFdrednos("");
                timesheet.setOfferings("");
                timesheet.setTs_re_from_date("");
                timesheet.setTs_fd_due_date("");
                timesheet.setTs_activitytype("");

                timesheet.setTs_re_test_dvp(dvp_string);
                timesheet.setTs_re_system(system_string);
                timesheet.setTs_re_to_date("");
                timesheet.setTs_fd_sub_activity(deliverables_string);

                Map<String,ArrayList<reqSaveWeekTimeSheet.Timesheet>> root = new HashMap<>();
                ArrayList<reqSaveWeekTimeSheet.Timesheet> week_timesheets = new ArrayList<>();
                week_timesheets.add(timesheet);
                root.put("timesheet",week_timesheets);


                String timesheetJson = gson.toJson(root);
                reqSaveWeekTimeSheet reqSaveWeekTimeSheet = new reqSaveWeekTimeSheet();
                reqSaveWeekTimeSheet.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
                reqSaveWeekTimeSheet.setUserId(appUser.getUserid());
                reqSaveWeekTimeSheet.setTimeSheet(timesheetJson);
                // The reply arrives in onUpdateTimesheet, which closes the screen.
                weekEntryPresenter.updateWeekTimesheetCloud(reqSaveWeekTimeSheet);
            }
        }
    }




    //Implemented methods

    @Override
    public void toWeekScreen() {

    }

    @Override
    public void loadProjectsGateways(ArrayList<String> projects, Map<String, JSONArray> gateways) {

    }

    @Override
    public void loadActivities(Map<String, String> activities, ArrayList<String> activities_name) {
        // The reply's collections are copied, so later changes the presenter makes to them do not
        // reach the spinner or the id lookups.
        ACTIVITIES_UPDATE = new ArrayList<>(activities_name);
        ACTIVITIES = new HashMap<>(activities);
        activity_adapter.clear();
        activity_adapter.addAll(ACTIVITIES_UPDATE);
        activity_adapter.notifyDataSetChanged();
        // Only this reply stops the loader and ends the wait started in initViews and onResume; a
        // read-only timesheet keeps the form disabled.
        week_entry_loader.stop();
        if (!is_editable) {
            disableView(week_entry_form);
        } else {
            enableView(week_entry_form);
        }

        isActivitiesLoaded = true;

        // Either reply may arrive first, and whichever arrives second loads the stored timesheet.
        // Neither flag is ever reset, so after a later resume each reply calls loadATSOnEdit
        // again.
        if(isATSReconciliationLoaded && isActivitiesLoaded && hasEXTRAS == 1){
            loadATSOnEdit();
        }
    }

    @Override
    public void loadWeekTimesheetCloud(String statusMsg) {
        // The server's status message is shown, and the screen closes whether it reports success
        // or not.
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


    public void loadATSOnEdit() {
        try {
            setToolBarTitles("Update Timesheet");
            if (!is_editable)
                setToolBarTitles("View Timesheet");
            // Reads the stored record by ts_id through weekTimeSheetRepo. optString gives "" for a
            // missing project_code or activity_id.
            JSONObject data = weekTimeSheetRepo.getTimeSheetById(String.valueOf(ts_id));
            String project = data.optString("project_code"), activity_id = data.optString("activity_id");
            // A project the reconciliation reply did not list is appended to the spinner so it can
            // still be shown. For example, with 5 listed projects an unlisted "X" lands at index 5
            // and is selected as 6.
            int project_pos = project_adapter.getPosition(project);
            if (project_pos == -1 && !TextUtils.isEmpty(project)) {
                project_adapter.add(project);
                project_adapter.notifyDataSetChanged();
                project_pos = project_adapter.getPosition(project);
            }
            // The spinner index is one more than the adapter index. An empty project leaves
            // project_pos at -1 and selects 0, the unselected entry that validation rejects.
            spin_project.setSelection(project_pos + 1);
            String activity_value;
            // ACTIVITIES is keyed by id. An id that the activities reply did not contain leaves
            // the spinner on entry 0 instead of failing.
            activity_value = ACTIVITIES.get(activity_id);

            if (activity_value == null) {
                spin_activity.setSelection(0);
            } else {
                int activity_pos = activity_adapter.getPosition(activity_value);
                spin_activity.setSelection(activity_pos + 1);
            }
            JSONObject remarks = weekTimeSheetDescriptionRepo.getRemarksByTSId(String.valueOf(ts_id));
            // Fills the day rows with the stored hours and the remarks read for the same ts_id,
            // for the current week.
            weekEntryDaysAdapter.loadWeekEntryList(data, remarks, PdConnectCalendar.getWeek());
        } catch (JSONException e) {
            // A JSON error is only printed, and the form keeps whatever was selected before the
            // failure.
            e.printStackTrace();
        }
    }

    @Override
    public void loadATSDeliverables(ArrayList<String> deliverables) {

    }

    @Override
    public void loadFDReconciliation(ArrayList<String> projects, ArrayList<String> wbs_activities, ArrayList<String> gateways, ArrayList<String> fd_remarks, ArrayList<String> refnos) {

    }

    /**
     * Set by the two replies, and both must be true before loadATSOnEdit may run, since it needs
     * the project list and the activity names.
     */
    boolean isATSReconciliationLoaded = false, isActivitiesLoaded = false;

    @Override
    public void loadATSReconciliation(ArrayList<String> projects, ArrayList<String> wbs_activities, ArrayList<String> gateways
            , ArrayList<String> systems, ArrayList<String> dvp) {


        // Keeps the reply order for the index-parallel gateway, system and DVP lists, and a sorted
        // copy for the spinner. For example, projects [B, A] make the spinner show [A, B], and
        // choosing A reads index 1 of the other lists.
        PROJECTS_RECEIVED = new ArrayList<>(projects);
        PROJECTS_UPDATE = new ArrayList<>(projects);
        Collections.sort(PROJECTS_UPDATE);
        project_adapter.clear();
        project_adapter.addAll(PROJECTS_UPDATE);
        project_adapter.notifyDataSetChanged();
        // This appends to the list the caller passed in, and makes GATEWAY_UPDATE one entry longer
        // than the reply. A project appended by loadATSOnEdit at position n (n = the number of
        // listed projects) therefore gets "Others" when the reply had exactly n gateways.
        gateways.add("Others");
        GATEWAY_UPDATE = new ArrayList<>(gateways);
        WBS_ACTIVITIES_UPDATE = new ArrayList<>(wbs_activities);
        SYSTEMS_UPDATE = new ArrayList<>(systems);
        DVP_UPDATE = new ArrayList<>(dvp);


        int i = 0;
        // Pairs projects and WBS activities by index. If a project name repeats, the later pairing
        // wins.
        for (String s : projects) {
            if (i < wbs_activities.size()) {
                PROJECTS_WBS_ACTIVITIES.put(s, wbs_activities.get(i));
            } else {
                PROJECTS_WBS_ACTIVITIES.put(s, "");
            }
            i++;
        }

        isATSReconciliationLoaded = true;
        // Same join as in loadActivities: the second of the two replies triggers the edit load.
        if(isATSReconciliationLoaded && isActivitiesLoaded && hasEXTRAS == 1){
            loadATSOnEdit();
        }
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


    //Updates the gateway, deliverables, system and DVP texts for the selected project
    class OnSelectProjects implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Nothing changes before the reconciliation reply fills PROJECTS_UPDATE.
            if (position >= 0) {
                if (PROJECTS_UPDATE.size() > 0) {
                    // The gateway, system and DVP lists are read at the project's place in the
                    // reply; a project appended after the reply's keeps its spinner position. An
                    // out-of-range gateway keeps its previous value, while deliverables, system
                    // and DVP fall back to "".
                    int received = position < PROJECTS_UPDATE.size()
                            ? PROJECTS_RECEIVED.indexOf(PROJECTS_UPDATE.get(position)) : position;
                    if (GATEWAY_UPDATE.size() > received) {
                        gateway_string = GATEWAY_UPDATE.get(received);
                    }
                    if (WBS_ACTIVITIES_UPDATE.size() > received) {
                        // The size check uses the reply index, but the value is fetched from the
                        // map by project name, so it is the WBS activity paired with that project
                        // in loadATSReconciliation.
                        deliverables_string = PROJECTS_WBS_ACTIVITIES.get(PROJECTS_UPDATE.get(position));
                    } else {
                        deliverables_string = "";
                    }
                    if (SYSTEMS_UPDATE.size() > received) {
                        system_string = SYSTEMS_UPDATE.get(received);
                    } else {
                        system_string = "";
                    }
                    if (DVP_UPDATE.size() > received) {
                        dvp_string = DVP_UPDATE.get(received);
                    } else {
                        dvp_string = "";
                    }
                    // The texts are redrawn at once, and the same strings are read later when the
                    // timesheet is saved.
                    setWbsactivitiesSysDvpAndGateways();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Refuses a save whose hours are missing, zero or not a number, as the other entry screens do,
     * and gives the form back.
     */
    private void askForHours() {
        // save() disabled the form, so it is enabled again here; otherwise the hours could not be
        // corrected after the refusal.
        askForHours(week_entry_loader);
        super.enableView(week_entry_form);
    }
}
