/*
 * Loads the signed-in user's PR count per status for a date range and shows the counts as a list,
 * a total and a pie chart. initViews moves the start calendar to the first day of the year, then
 * showRange writes the labels and the list strings, and load sends the label texts to
 * GetPRStatusCount on a background task. onPostExecute rebuilds prChartDatas, which both the
 * adapter and the chart read. An accepted date pick changes one calendar and runs showRange before
 * load, because load reads the labels.
 */
package com.torvirel.cordys.PRReports.activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.torvirel.cordys.PRReports.adapter.PRChartDataAdapter;
import com.torvirel.cordys.PRReports.cloud.PRChartData;
import com.torvirel.cordys.PRReports.cloud.ReportSoapCall;
import com.torvirel.cordys.PRReports.cloud.request.PRListReq;
import com.torvirel.cordys.PRReports.cloud.response.subRes.Data;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectInternet;
import com.victor.loading.rotate.RotateLoading;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * PR reports dashboard: the number of the user's PRs in each status over a date range (from
 * GetPRStatusCount), with a pie chart of their shares, each row opening the list of that status. The range labels are static, because
 * PRList reads them for its own request; the menu opens the PR filter.
 */
@EActivity(R.layout.pr_reports)
@OptionsMenu(R.menu.pr_reports_menu)
public class PRReports extends BaseActivity {

    /**
     * The range shown, as sent to the server ("01-JAN-2018"); read by PRList.
     */
    public static TextView start_date_tv, end_date_tv;
    /**
     * The same range as "dd-MM-yyyy"; read by PRList.
     */
    public static String start_date_for_pr_list, end_date_for_pr_list;

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView start_date, end_date, no_reports, total_prs;
    @ViewById
    ListView pr_chart_listview;
    @ViewById
    RotateLoading loading;
    @ViewById
    PieChart pie_chart;

    /**
     * Both calendars start at the moment the activity is built; pickDate changes them in place and
     * showRange formats them, so they hold the range.
     */
    private final Calendar from = Calendar.getInstance();
    private final Calendar to = Calendar.getInstance();
    /**
     * Rebuilt by add on every reply, in a fixed status order; the adapter and showShares both read
     * it, and a row's index here sets its slice colour.
     */
    private final ArrayList<PRChartData> prChartDatas = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("PR Reports");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The static labels must point at this instance's views before showRange fills them, so
        // PRList reads the texts of the screen opened last.
        start_date_tv = start_date;
        end_date_tv = end_date;
        // The default range is the current year up to today.
        from.set(Calendar.DAY_OF_YEAR, 1);
        showRange();
        load();
    }

    /**
     * Formats each calendar twice: as an upper-cased label, e.g. 1 Jan 2018 gives "01-JAN-2018",
     * and as a list string, "01-01-2018". The English locale keeps month names the same whatever
     * the device language.
     */
    private void showRange() {
        SimpleDateFormat label = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        SimpleDateFormat list = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        start_date.setText(label.format(from.getTime()).toUpperCase(Locale.ENGLISH));
        end_date.setText(label.format(to.getTime()).toUpperCase(Locale.ENGLISH));
        start_date_for_pr_list = list.format(from.getTime());
        end_date_for_pr_list = list.format(to.getTime());
    }

    @Click(R.id.start_date)
    void startDate() {
        pickDate(from);
    }

    @Click(R.id.end_date)
    void endDate() {
        pickDate(to);
    }

    /**
     * The dialog opens on the calendar's current date; months are zero-based on both sides, as
     * Calendar uses them.
     */
    private void pickDate(final Calendar date) {
        DatePickerDialog dialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
                        // The pick is checked on a clone, so a rejected pick leaves the range
                        // unchanged. Example: with 01-JAN-2018 to 10-MAR-2018, a start of
                        // 15-MAR-2018 is after 10 Mar, so only the toast appears.
                        Calendar picked = (Calendar) date.clone();
                        picked.set(year, month, day);
                        Calendar otherStart = date == from ? picked : from;
                        Calendar otherEnd = date == to ? picked : to;
                        if (otherStart.after(otherEnd)) {
                            Toast.makeText(PRReports.this, "End date should be after start date.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        date.set(year, month, day);
                        showRange();
                        load();
                    }
                },
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @OptionsItem(R.id.pr_filters)
    void prFilters() {
        navigator.toPRFilters(this);
    }

    /**
     * When offline only a toast appears, and the last list and chart stay on screen. Status is
     * left unset, and Gson omits null fields by default, so only userId, fromDate and toDate go
     * into the JSON.
     */
    void load() {
        if (PdConnectInternet.isAvailable(this)) {
            PRListReq request = new PRListReq();
            request.setUserId(appUser.getUserid());
            request.setFromDate(start_date.getText().toString());
            request.setToDate(end_date.getText().toString());
            new PRStatusCount(new Gson().toJson(request)).execute();
        } else {
            Toast.makeText(this, "Please, Connect your internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * GetPRStatusCount with one parameter, inputData (the JSON of the range). The reply is
     * {"status":"200","data":{counts}}.
     */
    class PRStatusCount extends AsyncTask<Void, Void, String> {
        private final String inputData;

        PRStatusCount(String inputData) {
            this.inputData = inputData;
        }

        @Override
        protected void onPreExecute() {
            loading.start();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Runs off the UI thread, with a single SOAP parameter named inputData that carries
            // the JSON; a failed call returns null, which onPostExecute treats like an empty
            // reply.
            return ReportSoapCall.pr("GetPRStatusCount", appUser.getUserid(), appUser.getPassword(),
                    "inputData", inputData);
        }

        @Override
        protected void onPostExecute(String response) {
            // On the UI thread. A null or empty reply, a status other than "200", a missing data
            // object or any parse exception leaves counts null, so total stays 0 and the empty
            // state shows.
            loading.stop();
            prChartDatas.clear();
            Data counts = null;
            try {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("200") && jsonObject.optJSONObject("data") != null) {
                        counts = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), Data.class);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int total = 0;
            if (counts != null) {
                // These calls fix the row order. Example: sanction "3", in progress "x" and
                // completed "2" give rows sanctionby 3 and COMPLETED 2 with a total of 5; the
                // unreadable count adds no row.
                total += add("sanctionby", "Sanctioned By", counts.getSanctionBy());
                total += add("INPROGRESS", "In Progress", counts.getInprogressPrs());
                total += add("COMPLETED", "Cleared By", counts.getCompletedPrs());
                total += add("APPROVED", "Recommended By", counts.getApprovedPrs());
                total += add("REJECT", "Rejected", counts.getRejectPrs());
                total += add("UPCOMING", "Upcoming", counts.getUpcomingPrs());
            }
            if (total == 0) {
                // Rows can exist with every count at 0, so the list is cleared again and the
                // adapter and chart get nothing.
                prChartDatas.clear();
                no_reports.setVisibility(View.VISIBLE);
                pr_chart_listview.setVisibility(View.INVISIBLE);
                total_prs.setText("0");
            } else {
                no_reports.setVisibility(View.INVISIBLE);
                pr_chart_listview.setVisibility(View.VISIBLE);
                total_prs.setText(String.valueOf(total));
            }
            // Set in both branches so an empty adapter replaces rows from an earlier range.
            pr_chart_listview.setAdapter(new PRChartDataAdapter(PRReports.this, prChartDatas));
            showShares();
        }

        /**
         * One slice per status with PRs, each status in its own colour.
         */
        private void showShares() {
            // Zero counts get no slice. The hue is the row index times 60 degrees (row 0 is 0, row
            // 5 is 300), so a status's colour moves when an earlier status had no readable count.
            ArrayList<PieEntry> shares = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            for (int i = 0; i < prChartDatas.size(); i++) {
                if (!prChartDatas.get(i).getPercenrage().equals("0")) {
                    shares.add(new PieEntry(Float.parseFloat(prChartDatas.get(i).getPercenrage())));
                    colors.add(Color.HSVToColor(new float[]{i * 60f, 0.6f, 0.9f}));
                }
            }
            PieDataSet dataSet = new PieDataSet(shares, "");
            dataSet.setColors(colors);
            PieData data = new PieData(dataSet);
            // With percent values on, each slice shows its share of the sum: counts 3 and 2 show
            // as 60% and 40%.
            data.setValueFormatter(new PercentFormatter());
            pie_chart.setUsePercentValues(true);
            pie_chart.getDescription().setEnabled(false);
            pie_chart.setData(data);
            // Hidden when no count gave a slice.
            pie_chart.setVisibility(shares.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            pie_chart.invalidate();
        }

        /**
         * Adds a row for a status with a readable count and returns the count (0 otherwise).
         */
        private int add(String status, String name, String count) {
            // A null count becomes an empty string, which fails to parse like any non-integer, so
            // it returns 0 and adds no row. Spaces are trimmed and the count is stored
            // re-formatted, so "04" becomes "4" and "00" becomes "0", the form showShares compares
            // against.
            try {
                int value = Integer.parseInt(count == null ? "" : count.trim());
                prChartDatas.add(new PRChartData(status, name, String.valueOf(value)));
                return value;
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the right-slide transition as the activity closes.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
