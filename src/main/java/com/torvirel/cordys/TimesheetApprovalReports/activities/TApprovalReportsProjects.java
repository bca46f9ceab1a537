/*
 * Shows how many of the signed-in approver's timesheets for a chosen week and year are approved,
 * rejected and submitted, one list row each. initViews fills the week and year choices, sets both
 * labels to today's week and year and calls load. The dialog's Ok writes the picked values back
 * into the labels and calls load again. load reads the labels and starts a StatusCount task, which
 * fetches off the main thread and then either binds the rows or shows the empty text.
 */
package com.torvirel.cordys.TimesheetApprovalReports.activities;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torvirel.cordys.PRReports.cloud.PRChartData;
import com.torvirel.cordys.PRReports.cloud.ReportSoapCall;
import com.torvirel.cordys.TimesheetApprovalReports.adapter.TApprovalReportChartDataAdapter;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectInternet;
import com.victor.loading.rotate.RotateLoading;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Timesheet approval reports: for one week, how many of the approver's timesheets are approved,
 * rejected and submitted (GetTimesheetStatusCount); a row opens the employees of that week. The
 * week and year labels are static, because the screens after this one read them.
 */
@EActivity(R.layout.t_approval_reports_projects)
public class TApprovalReportsProjects extends BaseActivity {

    public static TextView pick_week_tv, pick_year_tv;

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView pick_week, pick_year, no_data;
    @ViewById
    ListView status_listview;
    @ViewById
    RotateLoading loading;

    /**
     * Cleared and refilled by each finished StatusCount; the same instance is passed to every new
     * adapter.
     */
    private final ArrayList<PRChartData> prChartDatas = new ArrayList<>();
    /**
     * Week numbers and years as strings; the dialog spinners show them, and indexOf matches the
     * label text against them.
     */
    private final ArrayList<String> weeks = new ArrayList<>();
    private final ArrayList<String> years = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("Timesheet Approval Reports");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        pick_week_tv = pick_week;
        pick_year_tv = pick_year;
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // The week count comes from the current year only and is not rebuilt when another year is
        // picked.
        for (int i = 1; i <= calendar.getActualMaximum(Calendar.WEEK_OF_YEAR); i++) {
            weeks.add(String.valueOf(i));
        }
        // Descending, so index 0, the spinner's fallback, is the current year.
        for (int i = currentYear; i >= 1900; i--) {
            years.add(String.valueOf(i));
        }
        pick_week.setText(String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR)));
        pick_year.setText(String.valueOf(currentYear));
        load();
    }

    @Click(R.id.pick_week_tr)
    void pickWeek() {
        // The dialog's spinners exist only once it is built, so the Ok callback reads them from here.
        final Spinner[] spinners = new Spinner[2];
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("Choose week and year")
                .customView(R.layout.dialog, true)
                .positiveText("Ok")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only Ok copies the choices into the labels and reloads; Cancel leaves
                        // the labels and the list as they were.
                        pick_week.setText(spinners[0].getSelectedItem().toString());
                        pick_year.setText(spinners[1].getSelectedItem().toString());
                        load();
                    }
                })
                .build();
        // The spinners live in the custom layout, so they can be found only after build(); the
        // slots are filled before the dialog is shown.
        spinners[0] = (Spinner) dialog.findViewById(R.id.start_week_spinner);
        spinners[1] = (Spinner) dialog.findViewById(R.id.start_year_spinner);
        spinners[0].setAdapter(spinnerAdapter(weeks));
        spinners[1].setAdapter(spinnerAdapter(years));
        // indexOf gives -1 for text not in the list, and Math.max turns that into 0, so the
        // spinner falls back to week 1 or the current year; label "14" selects index 13.
        spinners[0].setSelection(Math.max(0, weeks.indexOf(pick_week.getText().toString())));
        spinners[1].setSelection(Math.max(0, years.indexOf(pick_year.getText().toString())));
        dialog.show();
    }

    private ArrayAdapter<String> spinnerAdapter(ArrayList<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * The label texts are copied into the task when it starts. Without a connection only a toast
     * appears and the old rows stay.
     */
    void load() {
        if (PdConnectInternet.isAvailable(this)) {
            new StatusCount(pick_week.getText().toString(), pick_year.getText().toString()).execute();
        } else {
            Toast.makeText(this, "Please, Connect your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * GetTimesheetStatusCount (approverId, weekNo, year); the reply is
     * {"status":"200","data":{"approved":"n","rejected":"n","submitted":"n"}}.
     */
    class StatusCount extends AsyncTask<Void, Void, String> {
        /**
         * Copied on the main thread, because doInBackground runs on a worker thread and reads
         * these instead of the views.
         */
        private final String week, year;

        StatusCount(String week, String year) {
            this.week = week;
            this.year = year;
        }

        @Override
        protected void onPreExecute() {
            loading.start();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The user's id is both the login and approverId. The reply text may be null or empty,
            // which onPostExecute accepts.
            return ReportSoapCall.timesheet("GetTimesheetStatusCount", appUser.getUserid(), appUser.getPassword(),
                    "approverId", appUser.getUserid(), "weekNo", week, "year", year);
        }

        @Override
        protected void onPostExecute(String response) {
            loading.stop();
            prChartDatas.clear();
            // 0 means nothing to show, whether the reply was empty, unparsable, not "200" or all
            // zeros.
            int total = 0;
            try {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.optJSONObject("data");
                    // Rows are added in the fixed order Approved, Rejected, Submitted.
                    if (jsonObject.optString("status").equals("200") && data != null) {
                        total += add("Approved", data.optString("approved"));
                        total += add("Rejected", data.optString("rejected"));
                        total += add("Submitted", data.optString("submitted"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // add keeps rows whose count is 0, so a reply of three "0" counts gives three rows,
            // total 0, and they are cleared here.
            if (total == 0) {
                prChartDatas.clear();
                no_data.setVisibility(View.VISIBLE);
                status_listview.setVisibility(View.INVISIBLE);
            } else {
                no_data.setVisibility(View.INVISIBLE);
                status_listview.setVisibility(View.VISIBLE);
            }
            // Set in both branches, so an empty result binds an empty list instead of keeping the
            // old rows.
            status_listview.setAdapter(new TApprovalReportChartDataAdapter(TApprovalReportsProjects.this, prChartDatas, appUser.getUser_sector()));
        }

        /**
         * " 12 " adds a row "12" and returns 12. A missing or non-numeric count (optString gives
         * "") adds no row and returns 0.
         */
        private int add(String name, String count) {
            try {
                int value = Integer.parseInt(count.trim());
                prChartDatas.add(new PRChartData(name, name, String.valueOf(value)));
                return value;
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The statics are cleared only when the activity is finishing and they still point at this
        // instance's labels. A newer instance that already replaced them keeps its own.
        if (isFinishing() && pick_week_tv == pick_week) {
            pick_week_tv = null;
        }
        if (isFinishing() && pick_year_tv == pick_year) {
            pick_year_tv = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
}
