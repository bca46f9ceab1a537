/*
 * Shows one employee's hours per deliverable of one project. initViews titles the screen with the
 * project code, writes the week and year read from TApprovalReportsProjects' static labels and,
 * when online, starts Load. Load calls GetEmployeeDeliverablesHours with the employee and project
 * passed in as extras and that week and year. onPostExecute parses the reply with Gson and passes
 * rows and colors to ReportRows.keepRowsWithHours, whose return value is the total shown. It then
 * shows the list or the empty state.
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
import com.torvirel.cordys.TimesheetApprovalReports.adapter.TApprovalDeliverablesReportsAdapter;
import com.torvirel.cordys.TimesheetEntryReports.cloud.response.TDeliverablesReportResponse;
import com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse.Deliverable;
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
 * One employee's hours per deliverable of one project in the week picked on
 * TApprovalReportsProjects (GetEmployeeDeliverablesHours); a row opens the activities of that
 * deliverable.
 */
@EActivity(R.layout.t_approval_deliverables_reports)
public class TApprovalDeliverablesReports extends BaseActivity {

    /**
     * Filled from the launching intent; the employee id and project code are sent unchanged as the
     * userId and project parameters.
     */
    @Extra
    String projectCode, user_Id;

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView project_code_tv, total_hours_tv, no_data;
    @ViewById
    ListView t_deliverables_listview;
    @ViewById
    RotateLoading loading;

    /**
     * Reused for every reply: cleared at the start of onPostExecute and again on failure, then
     * handed to the adapter with colors.
     */
    private final List<Deliverable> rows = new ArrayList<>();
    private final ArrayList<Integer> colors = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle(projectCode);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // For week 12 of 2018 the header reads "Week 12, 2018"; these are the same label texts
        // that Load sends.
        project_code_tv.setText("Week " + TApprovalReportsProjects.pick_week_tv.getText() + ", " + TApprovalReportsProjects.pick_year_tv.getText());
        if (PdConnectInternet.isAvailable(this)) {
            new Load().execute();
        } else {
            Toast.makeText(this, "Please, Connect your internet", Toast.LENGTH_SHORT).show();
            // Offline, the empty state is shown with a total of 0 and no request is made.
            ReportRows.show(false, 0, t_deliverables_listview, no_data, total_hours_tv);
        }
    }

    /**
     * GetEmployeeDeliverablesHours (userId, project, weekNo, year); the reply is {"status",
     * "message", "deliverables":[{total_hrs, ts_fd_sub_activity, ts_fdrefnos}]}.
     */
    class Load extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            loading.start();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Runs off the UI thread; ReportSoapCall returns null when the call fails, and
            // onPostExecute handles that as an empty reply.
            return ReportSoapCall.timesheet("GetEmployeeDeliverablesHours", appUser.getUserid(), appUser.getPassword(),
                    "userId", user_Id, "project", projectCode,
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
                TDeliverablesReportResponse result = new Gson().fromJson(response, TDeliverablesReportResponse.class);
                if (result != null && "200".equals(result.getStatus()) && result.getDeliverables() != null) {
                    total = ReportRows.keepRowsWithHours(result.getDeliverables(), Deliverable::getTotalHrs, rows, colors);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Cleared again because the exception can come after keepRowsWithHours has partly
                // filled the lists, which would otherwise reach the adapter half-built.
                rows.clear();
                colors.clear();
            }
            // Runs before the early return so the empty state and total update even when nothing
            // is listed.
            ReportRows.show(!rows.isEmpty(), total, t_deliverables_listview, no_data, total_hours_tv);
            if (rows.isEmpty()) {
                return;
            }
            // A new adapter per reply over the same two lists; a row opens that deliverable's
            // activities.
            t_deliverables_listview.setAdapter(new TApprovalDeliverablesReportsAdapter(TApprovalDeliverablesReports.this, rows, colors));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the leave/enter transition as the activity closes.
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
}
