/*
 * Shows the hours per activity for one deliverable. initViews writes the deliverable name and,
 * when online, starts Load. Load sends the employee id kept static by TApprovalProjectsListReports
 * and the week and year labels kept static by TApprovalReportsProjects, so both screens must
 * already have been opened in this process. onPostExecute parses the reply with Gson and passes
 * rows and colors to ReportRows.keepRowsWithHours, whose return value is the total shown. It then
 * shows either the list or the empty state.
 */
package com.torvirel.cordys.TimesheetApprovalReports.activities;

import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.PRReports.cloud.ReportSoapCall;
import com.torvirel.cordys.TimesheetEntryReports.adapters.TimesheetActivityReportAdapter;
import com.torvirel.cordys.TimesheetEntryReports.cloud.response.TActivitiesReportResponse;
import com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse.Activity;
import com.torvirel.cordys.TimesheetEntryReports.activities.ReportRows;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectInternet;
import com.victor.loading.rotate.RotateLoading;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * The hours per activity of one deliverable (empty for sector "AD": all activities) that the
 * employee chosen on TApprovalProjectsListReports entered in the week picked on
 * TApprovalReportsProjects (GetEmployeeActivitiesHours).
 */
@EActivity(R.layout.t_approval_activities_reports)
public class TApprovalActivitiesReports extends BaseActivity {

    /**
     * Sent as the deliverable parameter and shown in the header; an empty value stands for every
     * activity, as the type comment says.
     */
    @Extra
    String deliverable_name;

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView deliverable_name_tv, total_hours_tv, no_data;
    @ViewById
    ListView t_activities_listview;
    @ViewById
    RotateLoading loading;

    /**
     * Reused for every reply: cleared at the start of onPostExecute and again on failure, then
     * handed to the adapter together with colors.
     */
    private final List<Activity> rows = new ArrayList<>();
    private final ArrayList<Integer> colors = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("Activities");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        deliverable_name_tv.setText(deliverable_name);
        if (PdConnectInternet.isAvailable(this)) {
            new Load().execute();
        } else {
            Toast.makeText(this, "Please, Connect your internet", Toast.LENGTH_SHORT).show();
            // Offline, the empty state is shown with a total of 0 and no request is made.
            ReportRows.show(false, 0, t_activities_listview, no_data, total_hours_tv);
        }
    }

    /**
     * GetEmployeeActivitiesHours (userId, deliverable, weekNo, year); the reply is {"status",
     * "message", "activities":[{ts_activitytype, total_hrs, activity_id, ts_fd_sub_activity}]}.
     */
    class Load extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            loading.start();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The week and year are read from the other screen's labels when the request is built,
            // so they match the week shown there at that moment.
            return ReportSoapCall.timesheet("GetEmployeeActivitiesHours", appUser.getUserid(), appUser.getPassword(),
                    "userId", TApprovalProjectsListReports.selected_user_id, "deliverable", deliverable_name,
                    "weekNo", TApprovalReportsProjects.pick_week_tv.getText().toString(),
                    "year", TApprovalReportsProjects.pick_year_tv.getText().toString());
        }

        @Override
        protected void onPostExecute(String response) {
            loading.stop();
            rows.clear();
            colors.clear();
            double total = 0;
            try {
                // Gson returns null for a null reply, which the null check catches; malformed JSON
                // throws and lands in the catch.
                TActivitiesReportResponse result = new Gson().fromJson(response, TActivitiesReportResponse.class);
                if (result != null && "200".equals(result.getStatus()) && result.getActivities() != null) {
                    total = ReportRows.keepRowsWithHours(result.getActivities(), Activity::getTotalHrs, rows, colors);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Cleared again because the exception can come after keepRowsWithHours has partly
                // filled the lists; without this, a half-built list would reach the adapter.
                rows.clear();
                colors.clear();
            }
            // Runs before the early return so the empty state and the total are updated even when
            // nothing is listed.
            ReportRows.show(!rows.isEmpty(), total, t_activities_listview, no_data, total_hours_tv);
            if (rows.isEmpty()) {
                return;
            }
            // A new adapter per reply, built over the same two lists.
            t_activities_listview.setAdapter(new TimesheetActivityReportAdapter(TApprovalActivitiesReports.this, rows, colors));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the leave/enter transition as the activity closes.
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
}
