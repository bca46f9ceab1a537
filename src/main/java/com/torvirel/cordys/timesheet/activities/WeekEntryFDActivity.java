/*
 * Lets a user enter, edit or view one FD timesheet row for the current week: a project from the
 * week's FD reconciliation, an activity, and hours and remarks for each day. On start it disables
 * the form and asks two presenters for reconciliation data and for the department's activities.
 * Each callback fills its spinner and sets a flag, and whichever arrives second re-enables the
 * form and, when hasEXTRAS is 1, loads the stored row from the local repositories. Picking a
 * project copies its gateway, WBS activity, reference number and FD remarks from parallel lists
 * into shared fields. Saving validates the spinners, sums the day hours and wraps one timesheet in
 * a {"timesheet": [...]} JSON string, sent as a new or updated sheet; the activity finishes when
 * the presenter reports success.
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
import com.torvirel.cordys.timesheet.api.entities.request.reqGetActivities;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetFDReconciliation;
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
 * Implements both view interfaces so that WeekEntryPresenter and ActivitiesPresenter can call back
 * into this one screen.
 */
@EActivity(R.layout.activity_week_entry_fd)
public class WeekEntryFDActivity extends BaseActivity implements WeekEntryView, ActivitiesView {

    /** views **/
    @OptionsMenuItem MenuItem save;
    /**
     * The form container stays disabled while loading, and stays disabled after loading when the
     * sheet is not editable.
     */
    @ViewById LinearLayout week_entry_form;
    @ViewById RotateLoading week_entry_loader;
    @ViewById ListView listView;
    /**
     * Only spin_project and spin_activity feed the saved data; the gateway value comes from
     * gateway_string, not from spin_gateway's selection.
     */
    @ViewById MaterialSpinner spin_gateway, spin_wbs, spin_project, spin_activity;
    @ViewById TextView wbs_activity, gateway;
    @ViewById SwitchCompat unplanned_activity;
    /**
     * Supplies one row per day, with hours, remarks and, for loaded sheets, the remark IDs.
     */
    @Bean WeekEntryDaysAdapter weekEntryDaysAdapter;

    /** adapters **/
    ArrayAdapter<String> project_adapter, gateway_adapter, activity_adapter;

    /** Presenter **/
    @Inject ActivitiesPresenter activitiesPresenter;
    /**
     * Both presenters are attached in initViews before their requests are sent, and they answer
     * through the load callbacks below.
     */
    @Inject WeekEntryPresenter weekEntryPresenter;
    /** Repo **/
    WeekTimeSheetRepo weekTimeSheetRepo;
    WeekTimeSheetDescriptionRepo weekTimeSheetDescriptionRepo;

    /** Tools **/
    PdConnectIcons pdConnectIcons;
    PdConnectCalendar pdConnectCalendar;

    /** extras **/
    @Extra int hasEXTRAS, ts_id;
    @Extra boolean is_editable;

    /**
     * These start empty, so the project and gateway spinners have no items until
     * loadFDReconciliation adds them.
     */
    String[] PROJECTS = new String[]{};
    String[] GATEWAY = new String[]{};

    /** Projects, week time and remarks, gateway **/
    Map<String, String> WEEK_TIME = new HashMap<>();
    /**
     * WEEK_TIME maps lowercase day names to hour strings and is reused across saves, with each day
     * key overwritten on every save; WEEK_REMARKS is cleared at the start of each save.
     */
    List<reqSaveWeekTimeSheet.Timesheet.Remarks> WEEK_REMARKS = new ArrayList<>();

    /**
     * These are parallel lists filled by loadFDReconciliation and read by OnSelectProjects using
     * the project spinner position as the index.
     */
    ArrayList<String> GATEWAY_UPDATE = new ArrayList<>();
    ArrayList<String> PROJECTS_UPDATE = new ArrayList<>();
    ArrayList<String> WBS_ACTIVITIES_UPDATE = new ArrayList<>();
    ArrayList<String> REFNOS_UPDATE = new ArrayList<>();
    ArrayList<String> FD_REMARKS_UPDATE = new ArrayList<>();
    ArrayList<String> ACTIVITIES_UPDATE = new ArrayList<>();
    /**
     * Maps activity ID to display name; saving reverses it with PdParser.getKeyByValue on the
     * selected name.
     */
    Map<String, String> ACTIVITIES = new ArrayMap<>();

    /** Wbs- Activity and gateway **/
    String wbs_activity_string = "-",
            gateway_string = "-", refnos = "",
            fd_remarks = "";

    /**
     * Each data callback sets its own flag, and only the callback that finds both set finishes
     * loading the screen.
     */
    boolean isFDReconciliationLoaded = false,
            isActivitiesLoaded = false;

    @Override
    protected void init() {
        super.init();
        // Injection has to run before initViews, which calls attachView on the injected
        // presenters.
        getApplicationComponent().inject(this);
        pdConnectIcons = new PdConnectIcons(this);
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        weekTimeSheetRepo = new WeekTimeSheetRepo(this);
        weekTimeSheetDescriptionRepo = new WeekTimeSheetDescriptionRepo(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Read-only sheets get no menu items, so saving cannot be triggered.
        if(!is_editable)
            return super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.week_entry_menu, menu);

        PdConnectIcons pdConnectIcons = new PdConnectIcons(this);
        menu.findItem(R.id.save).setIcon(pdConnectIcons.tickIcon());

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop means leaving the screen ends it, and coming back starts a fresh load.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item returns true, so unknown items are treated as handled and are not passed on.
        switch (item.getItemId()) {
            case R.id.save:
                saveAD();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();

        week_entry_loader.start();
        // The form stays disabled until both data callbacks have arrived.
        super.disableView(week_entry_form);

        // The spinners start from copies of the empty arrays; projects are added later through
        // project_adapter.addAll.
        ArrayList<String> projects_list  = new ArrayList<>(Arrays.asList(PROJECTS));
        project_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, projects_list);
        project_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        project_adapter.setNotifyOnChange(true);
        spin_project.setPaddingSafe(0, 0, 0, 0);
        spin_project.setOnItemSelectedListener(new OnSelectProjects());

        ArrayList<String> gateway_list  = new ArrayList<>(Arrays.asList(GATEWAY));
        gateway_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, gateway_list);
        gateway_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gateway_adapter.setNotifyOnChange(true);
        spin_gateway.setPaddingSafe(0, 0, 0, 0);

        // The adapter keeps the list object that ACTIVITIES_UPDATE holds at this moment.
        // loadActivities later reassigns that field and adds the names through the adapter.
        activity_adapter  = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ACTIVITIES_UPDATE);
        activity_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_activity.setAdapter(activity_adapter);
        spin_activity.setPaddingSafe(0, 0, 0, 0);

        weekEntryPresenter.attachView(this);
        activitiesPresenter.attachView(this);

        /** Loading FD Reconciliation for project, wbs activity, gateway **/
        reqGetFDReconciliation reqGetFDReconciliation = new reqGetFDReconciliation();
        reqGetFDReconciliation.setUserId(appUser.getUserid());
        // The reconciliation request covers the current week and year from PdConnectCalendar, the
        // same values that both save paths send.
        reqGetFDReconciliation.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
        reqGetFDReconciliation.setYear(String.valueOf(PdConnectCalendar.getYear()));
        reqGetFDReconciliation.setSector(appUser.getUser_sector());

        weekEntryPresenter.getFDReconciliation(reqGetFDReconciliation);

        /** Loading activities **/
        reqGetActivities reqGetActivities = new reqGetActivities();
        reqGetActivities.setDepartmentId(appUser.getDepartment_id());

        // This request runs alongside the reconciliation request, and their callbacks may return
        // in either order.
        activitiesPresenter.getActivities(reqGetActivities);

        /** Loading current week **/
        setToolBarTitles("New Timesheet");
        // Shows the "-" placeholders until a project is selected.
        setWtsActivitiesAndGateways();

        unplanned_activity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching on hands the entry over to the unplanned screen as a new sheet and
                // closes this one; switching off does nothing.
                if (isChecked) {
                    navigator.toWeekEntryFDUnplannedScreen(WeekEntryFDActivity.this, 0, 0, true);
                    finish();
                }
            }
        });

    }

    void setToolBarTitles(String title) {
        getSupportActionBar().setTitle(title);
        // The subtitle describes the current calendar week, so a sheet loaded for editing still
        // shows the current week's text.
        getSupportActionBar().setSubtitle(pdConnectCalendar.getTitleTextByWeek(PdConnectCalendar.getWeek(), PdConnectCalendar.getYear()));
    }

    /**
     * Each resource string is a format template filled with the current value and parsed as HTML,
     * so any markup in the template shows as styling.
     */
    void setWtsActivitiesAndGateways() {

        /** Binding wts activity and gateway */
        String txt_text_wbs_activity = String.format(getResources().getString(R.string.text_wbs_activity), wbs_activity_string);
        CharSequence styledText_twa = Html.fromHtml(txt_text_wbs_activity);
        wbs_activity.setText(styledText_twa);
        String text_res_gateway = String.format(getResources().getString(R.string.text_gateway), gateway_string);
        CharSequence styledText_g = Html.fromHtml(text_res_gateway);
        gateway.setText(styledText_g);

    }

    @Override
    public void exceptionAlert(int exception_code) {

    }

    @AfterViews
    void bindAdapter() {

        /** Binding  adapter to listview **/
        listView.setAdapter(weekEntryDaysAdapter);
        /** Resizing listview**/
        setListViewHeightBasedOnItems(listView);

        spin_project.setAdapter(project_adapter);
        spin_gateway.setAdapter(gateway_adapter);

    }

    /** Save all projects, gts, actitites detials -- AD **/
    @SuppressWarnings("All")
    void saveAD() {

        // The loader is stopped again by validation failure, by the success callbacks, or is
        // handed to askForHours.
        week_entry_loader.start();

        // Chooses between updating the existing ts_id and creating a new sheet.
        if(hasEXTRAS == 1) {
            updateFD();
        }else {
            saveFD();
        }

    }

    public boolean validation(){
        boolean validation = false;
        // Compares the selected text with the placeholder labels "Project Name" and "Activity". On
        // a match it shows a dialog, stops the loader and returns false.
        if (spin_project.getSelectedItem().toString().equals("Project Name")) {
            new MaterialDialog.Builder(this).content("Select Project").title("Validation").positiveText("Ok").show();
            week_entry_loader.stop();
        } else if (spin_activity.getSelectedItem().toString().equals("Activity")) {
            new MaterialDialog.Builder(this).content("Select Activity").title("Validation").positiveText("Ok").show();
            week_entry_loader.stop();
        }else
            validation = true;
        return validation;
    }

    /**
     * iterate listview and obtain hours and remarks and save FD new
     */
    public void saveFD() {
        // Nothing is sent unless both a project and an activity are chosen.
        if (validation()) {
            WEEK_REMARKS.clear();

            Gson gson = new Gson();
            double week_hours = 0.0;
            /** Adding hours and remarks for individual project and days **/
            for (int i = 0; i < weekEntryDaysAdapter.getCount(); i++) {
                /** Accessing day entities -- time and remarks  **/
                WeekDDHR item = weekEntryDaysAdapter.getItem(i);
                // day_ is indexed by the row position, so the adapter must not have more rows than
                // this array has days.
                String[] day_ = PdConnectCalendar.getDAYS();
                /** Processing time entry **/
                if (item.getHours().equals(""))
                    WEEK_TIME.put(day_[i].toLowerCase(), "0");
                else {
                    // Hours must parse as a double; a non-numeric value stops the save with a
                    // message. Example: "8", "" and "4.5" give week_hours 12.5, with
                    // the empty day sent as "0".
                    WEEK_TIME.put(day_[i].toLowerCase(), item.getHours());
                    try {
                        week_hours += Double.parseDouble(item.getHours());
                    } catch (NumberFormatException e) {
                        askForHours(week_entry_loader);
                        return;
                    }
                }
                /** Processing time remarks entry **/
                if (weekEntryDaysAdapter.getRemarks().size() > i) {
                    // A remark is added only for rows that have a remark entry; a new sheet sends
                    // an empty remark ID for each.
                    reqSaveWeekTimeSheet.Timesheet.Remarks remakObj = new reqSaveWeekTimeSheet.Timesheet.Remarks();
                    remakObj.setRemarks_id("");
                    remakObj.setDay(PdConnectCalendar.getRemarksDaysShort()[i]);
                    remakObj.setDesc(weekEntryDaysAdapter.getRemarks().get(i));
                    WEEK_REMARKS.add(remakObj);
                }
            }

            // A week whose hours sum to zero or less is rejected before any request is built.
            if(week_hours <= 0){
                askForHours(week_entry_loader);
            }
            else {

                /** Week object binding **/
                String activity_id = PdParser.getKeyByValue(ACTIVITIES, spin_activity.getSelectedItem().toString());

                // An empty ts_id distinguishes a new sheet from the update path, which sends the
                // ts_id extra.
                reqSaveWeekTimeSheet.Timesheet timesheet = new reqSaveWeekTimeSheet.Timesheet();
                timesheet.setTs_id("");
                timesheet.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
                timesheet.setYear(String.valueOf(PdConnectCalendar.getYear()));
                timesheet.setProject_code(spin_project.getSelectedItem().toString());
                // gateway_string, refnos, fd_remarks and wbs_activity_string hold whatever the
                // last project selection or loadFDOnEdit set.
                timesheet.setGateway(gateway_string);
                timesheet.setWbsactivity("");
                timesheet.setActivity_id(activity_id);
                timesheet.setDays(WEEK_TIME);
                timesheet.setRemarks_desc(WEEK_REMARKS);
                timesheet.setUser_id(appUser.getUserid());
                timesheet.setStatus("SAVED");
                /** FD data **/
                timesheet.setRemarks(fd_remarks);
                timesheet.setFdrednos(refnos);
                timesheet.setOfferings("");
                /** AD, ATS datatypes **/
                timesheet.setTs_re_from_date("");
                timesheet.setTs_fd_due_date("");
                timesheet.setTs_activitytype("");
                timesheet.setTs_re_test_dvp("");
                timesheet.setTs_re_system("");
                timesheet.setTs_re_to_date("");
                timesheet.setTs_fd_sub_activity(wbs_activity_string);

                /** Json object initialization **/
                Map<String, ArrayList<reqSaveWeekTimeSheet.Timesheet>> root = new HashMap<>();
                // The list always holds exactly one timesheet, serialized by Gson as {"timesheet":
                // [ {...} ]}.
                ArrayList<reqSaveWeekTimeSheet.Timesheet> week_timesheets = new ArrayList<>();

                /** binding left projects and hours entry **/
                week_timesheets.add(timesheet);
                root.put("timesheet", week_timesheets);

                String timesheetJson = gson.toJson(root);

                Log.i("saveAD", timesheetJson);

                // The outer request carries the week and user separately, and the timesheet
                // travels as the JSON string built above.
                reqSaveWeekTimeSheet reqSaveWeekTimeSheet = new reqSaveWeekTimeSheet();
                reqSaveWeekTimeSheet.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
                reqSaveWeekTimeSheet.setUserId(appUser.getUserid());
                reqSaveWeekTimeSheet.setTimeSheet(timesheetJson);

                /** Saving week timesheet on cloud **/
                weekEntryPresenter.saveWeekTimesheetCloud(reqSaveWeekTimeSheet);
            }
        }
    }

    /** update FD **/
    public void updateFD() {

        // Same steps as saveFD, except that "N/A" is treated as empty, stored remark IDs are
        // reused and the ts_id extra is sent.
        if (validation()) {
            WEEK_REMARKS.clear();

            Gson gson = new Gson();
            double week_hours = 0.0;
            /** Adding hours and remarks for individual project and days **/
            for (int i = 0; i < weekEntryDaysAdapter.getCount(); i++) {
                /** Accessing day entities -- time and remarks  **/
                WeekDDHR item = weekEntryDaysAdapter.getItem(i);
                String[] day_ = PdConnectCalendar.getDAYS();
                /** Processing time entry **/
                if (item.getHours().equals("") || item.getHours().equals("N/A")) {
                    // "N/A" is treated like a blank day and sent as "0" without adding to the
                    // total.
                    WEEK_TIME.put(day_[i].toLowerCase(), "0");
                }else {
                    WEEK_TIME.put(day_[i].toLowerCase(), item.getHours());
                    try {
                        week_hours += Double.parseDouble(item.getHours());
                    } catch (NumberFormatException e) {
                        askForHours(week_entry_loader);
                        return;
                    }
                }

                /** Processing time remarks entry **/
                if (weekEntryDaysAdapter.getRemarks().size() > i) {
                    reqSaveWeekTimeSheet.Timesheet.Remarks remakObj = new reqSaveWeekTimeSheet.Timesheet.Remarks();
                    // Carries the stored remark ID when the adapter has one for this day,
                    // otherwise an empty ID as in saveFD.
                    if(weekEntryDaysAdapter.getRemarksID().size() > i)
                        remakObj.setRemarks_id(weekEntryDaysAdapter.getRemarksID().get(i));
                    else
                        remakObj.setRemarks_id("");
                    remakObj.setDay(PdConnectCalendar.getRemarksDaysShort()[i]);
                    // A remark of "N/A" is sent as an empty description.
                    if(weekEntryDaysAdapter.getRemarks().get(i).equals("N/A"))
                        remakObj.setDesc("");
                    else
                        remakObj.setDesc(weekEntryDaysAdapter.getRemarks().get(i));
                    WEEK_REMARKS.add(remakObj);
                }
            }

            if(week_hours <= 0) {
                askForHours(week_entry_loader);
                // Unlike saveFD, this returns early here instead of using an else branch; the
                // result is the same.
                return;
            }

            /** Week object binding **/
            String activity_id = PdParser.getKeyByValue(ACTIVITIES, spin_activity.getSelectedItem().toString());

            reqSaveWeekTimeSheet.Timesheet timesheet = new reqSaveWeekTimeSheet.Timesheet();
            // ts_id comes from the launching intent and identifies the sheet to update.
            timesheet.setTs_id(String.valueOf(ts_id));
            timesheet.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
            timesheet.setYear(String.valueOf(PdConnectCalendar.getYear()));
            timesheet.setProject_code(spin_project.getSelectedItem().toString());
            timesheet.setGateway(gateway_string);
            timesheet.setWbsactivity("");
            timesheet.setActivity_id(activity_id);
            timesheet.setDays(WEEK_TIME);
            timesheet.setRemarks_desc(WEEK_REMARKS);
            timesheet.setUser_id(appUser.getUserid());
            timesheet.setStatus("SAVED");
            /** FD data **/
            timesheet.setRemarks(fd_remarks);
            timesheet.setFdrednos(refnos);
            timesheet.setOfferings("");
            /** AD, ATS datatypes **/
            timesheet.setTs_re_from_date("");
            timesheet.setTs_fd_due_date("");
            timesheet.setTs_activitytype("");
            timesheet.setTs_re_test_dvp("");
            timesheet.setTs_re_system("");
            timesheet.setTs_re_to_date("");
            timesheet.setTs_fd_sub_activity(wbs_activity_string);

            /** Json object initialization **/
            Map<String, ArrayList<reqSaveWeekTimeSheet.Timesheet>> root = new HashMap<>();
            ArrayList<reqSaveWeekTimeSheet.Timesheet> week_timesheets = new ArrayList<>();

            /** binding left projects and hours entry **/
            week_timesheets.add(timesheet);
            root.put("timesheet", week_timesheets);

            String timesheetJson = gson.toJson(root);

            reqSaveWeekTimeSheet reqSaveWeekTimeSheet = new reqSaveWeekTimeSheet();
            reqSaveWeekTimeSheet.setWeekno(String.valueOf(PdConnectCalendar.getWeek()));
            reqSaveWeekTimeSheet.setUserId(appUser.getUserid());
            reqSaveWeekTimeSheet.setTimeSheet(timesheetJson);

            /** updateing week timesheet on cloud **/
            weekEntryPresenter.updateWeekTimesheetCloud(reqSaveWeekTimeSheet);

        }

    }

    @Override
    public void toWeekScreen() {

    }

    /**
     * The remaining view callbacks are left empty because this screen only asks for FD
     * reconciliation and activities.
     */
    @Override public void loadProjectsGateways(ArrayList<String> projects, Map<String, JSONArray> gateways) {}

    @Override
    public void loadWeekTimesheetCloud(String statusMsg) {
        // Runs after a save and shows the presenter's message; finishing returns to the previous
        // screen.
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
     * Runs only from whichever data callback arrives second, so both the project spinner and the
     * activity spinner are filled by then.
     */
    public void loadFDOnEdit() {
        try {
            setToolBarTitles("Update Timesheet");
            // The view title overrides the update title when the sheet is read-only.
            if(!is_editable)
                setToolBarTitles("View Timesheet");
            // getString throws JSONException for a missing key and skips the rest of the load,
            // while optString lets wbs_activity be absent.
            JSONObject data = weekTimeSheetRepo.getTimeSheetById(String.valueOf(ts_id));
            String project = data.getString("project_code");
            String wbs_activity = data.optString("wbs_activity");
            String gateway = data.getString("gateway");
            String activity_id = data.getString("activity_id");

            int project_pos = project_adapter.getPosition(project);
            // A stored project that is missing from this week's reconciliation list is appended so
            // it can still be selected.
            if(project_pos == -1 && !TextUtils.isEmpty(project)) {
                project_adapter.add(project);
                project_adapter.notifyDataSetChanged();
                project_pos = project_adapter.getPosition(project);
            }

            // The selection index is one more than the adapter position, matching the spinner's
            // hint entry at index 0. For example, a project at adapter position 1 becomes
            // setSelection(2).
            spin_project.setSelection(project_pos+1);
            wbs_activity_string = wbs_activity;
            gateway_string = gateway;
            setWtsActivitiesAndGateways();

            // An activity ID that is not in the map leaves the spinner on index 0, so validation
            // then asks the user to pick an activity.
            String activity_value = ACTIVITIES.get(activity_id);

            if(activity_value == null)
                spin_activity.setSelection(0);
            else {
                int activity_pos = activity_adapter.getPosition(activity_value);

                spin_activity.setSelection(activity_pos+1);
            }

            // The stored per-day remarks are keyed by the same ts_id and are loaded into the day
            // rows together with the hours.
            JSONObject remarks = weekTimeSheetDescriptionRepo.getRemarksByTSId(String.valueOf(ts_id));

            /** Loading all week entries **/
            weekEntryDaysAdapter.loadWeekEntryList(data, remarks, PdConnectCalendar.getWeek());

        }catch (JSONException jsonEx) {

            // On a JSON error the form is still enabled by the caller, with whatever fields were
            // set before the failure.
            jsonEx.printStackTrace();

        }
    }
    /**
     * Copies the selected project's reconciliation details into the shared fields that both save
     * paths send.
     */
    class OnSelectProjects implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Negative positions, such as the hint with no real project selected, change nothing.
            if (position >= 0) {

                // Each size check keeps the index inside its list; when a list is too short, the
                // previous value is kept.
                if(GATEWAY_UPDATE.size() > 0 && GATEWAY_UPDATE.size() > position) {
                    gateway_string = GATEWAY_UPDATE.get(position);
                }
                if(WBS_ACTIVITIES_UPDATE.size() > 0 && WBS_ACTIVITIES_UPDATE.size() > position) {
                    wbs_activity_string = WBS_ACTIVITIES_UPDATE.get(position);
                }
                if(REFNOS_UPDATE.size() > 0 && REFNOS_UPDATE.size() > position) {
                    refnos = REFNOS_UPDATE.get(position);
                }
                if(FD_REMARKS_UPDATE.size() > 0 && FD_REMARKS_UPDATE.size() > position) {
                    fd_remarks = FD_REMARKS_UPDATE.get(position);
                }
                setWtsActivitiesAndGateways();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    @Override public void loadATSDeliverables(ArrayList<String> deliverables) {}

    @Override
    public void loadFDReconciliation(ArrayList<String> projects, ArrayList<String> wbs_activities, ArrayList<String> gateways, ArrayList<String> fd_remarks, ArrayList<String> refnos) {

        PROJECTS_UPDATE = new ArrayList<>(projects);
        // Projects are appended to the adapter, so their positions line up with the indices of the
        // parallel lists below.
        project_adapter.addAll(PROJECTS_UPDATE);
        project_adapter.notifyDataSetChanged();

        // These append sentinels to the caller's lists: "Others", "", " " and " ". With three
        // projects, a project appended later by loadFDOnEdit sits at position 3 and picks up
        // gateway "Others" with blank WBS, reference and remarks.
        gateways.add("Others");
        GATEWAY_UPDATE = new ArrayList<>(gateways);

        wbs_activities.add("");
        WBS_ACTIVITIES_UPDATE = new ArrayList<>(wbs_activities);

        refnos.add(" ");
        REFNOS_UPDATE = new ArrayList<>(refnos);

        fd_remarks.add(" ");
        FD_REMARKS_UPDATE = new ArrayList<>(fd_remarks);

        isFDReconciliationLoaded = true;

        // Only the callback that finds both flags set does this work. If activities arrive first,
        // their callback skips this block and this one runs it.
        if(isFDReconciliationLoaded && isActivitiesLoaded) {
            if(hasEXTRAS == 1) {
                loadFDOnEdit();
            }

            // The loader is stopped only after both loads, and after loadFDOnEdit has run when
            // editing.
            week_entry_loader.stop();

            if(!is_editable) {
                disableView(week_entry_form);
            }else {
                enableView(week_entry_form);
            }
        }
    }

    @Override
    public void loadActivities(Map<String, String> activities, ArrayList<String> activities_name) {

        ACTIVITIES_UPDATE  = new ArrayList<>(activities_name);
        // The copy lets saves and edits look up names from a map that this screen owns.
        ACTIVITIES = new HashMap<>(activities);
        activity_adapter.addAll(ACTIVITIES_UPDATE);
        activity_adapter.notifyDataSetChanged();

        isActivitiesLoaded = true;

        // This is the same completion step as in loadFDReconciliation; whichever of the two
        // callbacks runs last performs it once.
        if(isFDReconciliationLoaded && isActivitiesLoaded) {
            if(hasEXTRAS == 1) {
                loadFDOnEdit();
            }

            week_entry_loader.stop();

            if(!is_editable) {
                disableView(week_entry_form);
            }else {
                enableView(week_entry_form);
            }
        }

    }

    @Override
    public void loadATSReconciliation(ArrayList<String> projects, ArrayList<String> wbs_activities, ArrayList<String> gateways, ArrayList<String> systems, ArrayList<String> dvp) { }

    @Override public void loadFDUnplannedProjects(ArrayList<String> projects) {}

    @Override public void loadGatewaysByProjectCode(ArrayList<String> gateways) {}

    @Override public void loadATSSystems(Map<String, String> systems, ArrayList<String> systems_code) {}

    @Override public void loadATSDvpTest(Map<String, String> systems, ArrayList<String> systems_code) {}

    @Override public void loadATSUnplannedProjects(ArrayList<String> projects, Map<String, String> gateways) {}
}
