/*
 * Shows one employee's hours per project in the chosen week. initViews stores the employee id in
 * the static field, writes the week and year read from TApprovalReportsProjects' static labels
 * and, when online, starts Load. Load calls GetEmployeeProjectHours with that id, week and year.
 * onPostExecute parses the reply with Gson and passes rows and colors to
 * ReportRows.keepRowsWithHours, whose return value is the total shown. For the adapter it also
 * parses each kept row's hours into a list in the same order as rows, and passes the user's sector
 * along.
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
import com.torvirel.cordys.TimesheetApprovalReports.adapter.TApprovalProjectListAdapter;
import com.torvirel.cordys.TimesheetApprovalReports.cloud.response.TApprovalTimesheetResponse;
import com.torvirel.cordys.TimesheetApprovalReports.cloud.response.subresponse.Timesheet;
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
 * One employee's hours per project in the week picked on TApprovalReportsProjects
 * (GetEmployeeProjectHours); a row opens the deliverables of that project (or, for sector "AD", the
 * activities). The employee is kept static, because the activities screen is reached without it.
 */
@EActivity(R.layout.t_approval_projects_list_reports)
public class TApprovalProjectsListReports extends BaseActivity {

    /**
     * The employee shown last; read by TApprovalActivitiesReports.
     */
    public static String selected_user_id;

    /**
     * Filled from the launching intent; userName is only the title, and user_Id is both sent and
     * copied into selected_user_id.
     */
    @Extra
    String user_Id, userName;

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView user_name_tv, total_hours_tv, no_data;
    @ViewById
    ListView t_projects_listview;
    @ViewById
    RotateLoading loading;

    /**
     * Reused for every reply: cleared at the start of onPostExecute and again on failure before
     * reaching the adapter.
     */
    private final List<Timesheet> rows = new ArrayList<>();
    private final ArrayList<Integer> colors = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle(userName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Set before any row can be opened, so the activities screen further down sends this
        // employee's id.
        selected_user_id = user_Id;
        user_name_tv.setText("Week " + TApprovalReportsProjects.pick_week_tv.getText() + ", " + TApprovalReportsProjects.pick_year_tv.getText());
        if (PdConnectInternet.isAvailable(this)) {
            new Load().execute();
        } else {
            Toast.makeText(this, "Please, Connect your internet", Toast.LENGTH_SHORT).show();
            // Offline, the empty state is shown with a total of 0 and no request is made.
            ReportRows.show(false, 0, t_projects_listview, no_data, total_hours_tv);
        }
    }

    /**
     * GetEmployeeProjectHours (userId, weekNo, year); the reply is {"status", "message",
     * "timesheets":[{project_code, user_id, total_hrs}]}.
     */
    class Load extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            loading.start();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The week and year come from the other screen's labels at request time; this request
            // needs no project or deliverable.
            return ReportSoapCall.timesheet("GetEmployeeProjectHours", appUser.getUserid(), appUser.getPassword(),
                    "userId", user_Id,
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
                TApprovalTimesheetResponse result = new Gson().fromJson(response, TApprovalTimesheetResponse.class);
                if (result != null && "200".equals(result.getStatus()) && result.getTimesheets() != null) {
                    total = ReportRows.keepRowsWithHours(result.getTimesheets(), Timesheet::getTotalHrs, rows, colors);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Cleared again because the exception can come after keepRowsWithHours has partly
                // filled the lists.
                rows.clear();
                colors.clear();
            }
            // Runs before the early return so the empty state and total update even when nothing
            // is listed.
            ReportRows.show(!rows.isEmpty(), total, t_projects_listview, no_data, total_hours_tv);
            if (rows.isEmpty()) {
                return;
            }
            // Holds one number per kept row, in row order, so index i of hours and of rows
            // describe the same project; for example, a total_hrs of "7.5" becomes 7.5.
            ArrayList<Double> hours = new ArrayList<>();
            for (Timesheet row : rows) {
                hours.add(Double.parseDouble(row.getTotalHrs()));
            }
            // The user's sector goes to the adapter together with rows, colors and hours, and the
            // sector chooses which screen a row opens.
            t_projects_listview.setAdapter(new TApprovalProjectListAdapter(TApprovalProjectsListReports.this, rows, colors, hours, appUser.getUser_sector()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the leave/enter transition as the activity closes.
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
}
