/*
 * Shows how a user's timesheet hours split across projects for a range of weeks in one year, as a
 * pie chart, a total and a list. At start, and on each accepted tap of the go button, the week
 * range and year in the text views are copied into start, end and fin_year. A background task then
 * sends them, with the signed-in user's id and sector, in a SOAP GetProjectHours call. The reply
 * is turned into JSON and parsed by Gson, and on the main thread it fills the total, the chart
 * slices and the list adapter. The chart and the adapter share new_colors, so slice and row
 * colours line up by position.
 */
package com.torvirel.cordys.TimesheetEntryReports.activities;

import android.graphics.Color;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.torvirel.cordys.TimesheetEntryReports.adapters.TimesheetProjectReportsAdapter;
import com.torvirel.cordys.TimesheetEntryReports.cloud.response.TProjectReportResponse;
import com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse.Project;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.base.soap.SoapApiConfig;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectInternet;
import com.torvirel.utilities.SoapApiResponseParser;
import com.victor.loading.rotate.RotateLoading;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmTransport;

@EActivity(R.layout.timesheet_projects_reports)
public class TimesheetProjectReports extends BaseActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    TextView start_week_tv, end_week_tv, total_hours_tv, start_year_tv, end_year_tv, no_data;

    @ViewById
    RotateLoading loading;

    @ViewById
    LinearLayout chart_linear;

    @ViewById
    ListView timesheet_listview;

    @ViewById
    PieChart pie_chart;

    /**
     * Latest parsed reply; replaced each time a request completes.
     */
    TProjectReportResponse tProjectReportResponse;
    /**
     * Point at the spinners of whichever week dialog was opened last; both dialogs reuse these
     * fields, and their Ok callbacks read them.
     */
    Spinner start_week, start_year;
    String checking_start_date, checking_end_date;

    int current_week, current_year;

    /**
     * Values the background task sends; they must be set from the text views before each execute,
     * since the task reads these fields and not its arguments.
     */
    String start = null, end = null, fin_year = null;

    @ViewById
    TableRow total_hrs_tr, start_week_tr, end_week_tr;

    ArrayList<String> startWeek_list = new ArrayList<>();
    ArrayList<String> startYear_list = new ArrayList<>();
    /**
     * colors gets one random colour per non-zero project in setData; new_colors is rebuilt from it
     * and handed to both the chart and the list adapter.
     */
    ArrayList<Integer> colors = new ArrayList<>();
    /**
     * Projects whose hours are not "0", in reply order; the list shows these, so row i matches
     * new_colors entry i.
     */
    List<Project> projects = new ArrayList<>();
    ArrayList<Integer> new_colors = new ArrayList<>();

    TimesheetProjectReportsAdapter timesheetProjectReportsAdapter;

    @ViewById
    ImageView go;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("Timesheet Entry Reports");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves like the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimesheetProjectReports.this.onBackPressed();
            }
        });

        //Current year and current week of the year
        Calendar calendar = Calendar.getInstance();
        current_year = calendar.get(Calendar.YEAR);
        // WEEK_OF_YEAR follows the default locale's week rules, so the same day can give a
        // different week number on devices with different settings.
        current_week = calendar.get(Calendar.WEEK_OF_YEAR);
        Log.d("CurrentYear", String.valueOf(current_year));
        Log.d("Current Week:", String.valueOf(current_week));
        // The default range is the previous week (week 1 in the first week) through the current
        // week of the current year.
        start_week_tv.setText(Integer.toString(Math.max(current_week - 1, 1)));
        start_year_tv.setText(String.valueOf(current_year));
        end_week_tv.setText(Integer.toString(current_week));
        end_year_tv.setText(String.valueOf(current_year));

        // The week list runs from 1 to the last week number of the year, 52 or 53.
        int weeks = getTotalWeeksInYear(current_year);
        Log.d("Weeks", String.valueOf(weeks));
        startWeek_list.clear();
        for (int i = 1; i < weeks + 1; i++) {
            startWeek_list.add(String.valueOf(i));
        }

        // Years run from 1900 up to the current year.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        startYear_list.clear();
        for (int i = 1900; i <= thisYear; i++) {
            startYear_list.add(Integer.toString(i));
        }
        // The years are strings, but each has four digits, so reverse string order is also
        // newest-first numeric order, e.g. "2024" before "1999".
        Collections.sort(startYear_list, Collections.reverseOrder());

        // The first request is made only when online, but PieChart below always runs;
        // onPostExecute can only run after initViews returns, so the chart is styled before any
        // data reaches it.
        if (PdConnectInternet.isAvailable(TimesheetProjectReports.this)) {
            start = start_week_tv.getText().toString();
            end = end_week_tv.getText().toString();
            fin_year = start_year_tv.getText().toString();
            new T_Projects_Reports().execute();
        } else {
            Toast.makeText(TimesheetProjectReports.this, "Please, Connect your internet", Toast.LENGTH_SHORT).show();
            pie_chart.setVisibility(View.INVISIBLE);
        }
        PieChart();
    }

    @Click(R.id.start_week_tr)
    void startWeek() {
        // The dialog's spinners exist only after build, so they are looked up, given adapters and
        // preselected before show; indexOf on the shown text opens them on the current week and
        // year.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("Choose week and year")
                .customView(R.layout.dialog, true)
                .positiveText("Ok")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Ok stores the week as the start week and writes the year to both year
                        // fields, so the range never spans two years.
                        start_week_tv.setText(start_week.getSelectedItem().toString());
                        start_year_tv.setText(start_year.getSelectedItem().toString());
                        end_year_tv.setText(start_year.getSelectedItem().toString());
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        start_week = (Spinner) dialog.findViewById(R.id.start_week_spinner);
        start_year = (Spinner) dialog.findViewById(R.id.start_year_spinner);

        weekSpinnerAdapter();
        yearSpinnerAdapter();

        start_week.setSelection(startWeek_list.indexOf(start_week_tv.getText().toString()));
        start_year.setSelection(startYear_list.indexOf(start_year_tv.getText().toString()));

        dialog.show();

    }

    @Click(R.id.end_week_tr)
    void endWeek() {
        // Same dialog as startWeek, but it preselects from the end fields and Ok writes the chosen
        // week to the end week.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("Choose week and year")
                .customView(R.layout.dialog, true)
                .positiveText("Ok")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        end_week_tv.setText(start_week.getSelectedItem().toString());
                        // The year still goes to both fields, keeping start and end year equal.
                        start_year_tv.setText(start_year.getSelectedItem().toString());
                        end_year_tv.setText(start_year.getSelectedItem().toString());
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        start_week = (Spinner) dialog.findViewById(R.id.start_week_spinner);
        start_year = (Spinner) dialog.findViewById(R.id.start_year_spinner);

        weekSpinnerAdapter();
        yearSpinnerAdapter();

        start_week.setSelection(startWeek_list.indexOf(end_week_tv.getText().toString()));
        start_year.setSelection(startYear_list.indexOf(end_year_tv.getText().toString()));

        dialog.show();

    }

    @Click
    public void go() {
        // The check is strict, so equal weeks fail too: start 5 and end 5 is refused, while start
        // 5 and end 6 runs. On refusal the results are hidden and no request is sent.
        if (Integer.parseInt(start_week_tv.getText().toString()) >= Integer.parseInt(end_week_tv.getText().toString())) {
            Toast.makeText(TimesheetProjectReports.this, "End week should be greater than start week.", Toast.LENGTH_SHORT).show();
            pie_chart.setVisibility(View.INVISIBLE);
            total_hrs_tr.setVisibility(View.INVISIBLE);
            no_data.setVisibility(View.VISIBLE);
            timesheet_listview.setVisibility(View.INVISIBLE);
        } else {
            start = start_week_tv.getText().toString();
            end = end_week_tv.getText().toString();
            // Only the start year is sent; the dialogs keep the end year equal to it.
            fin_year = start_year_tv.getText().toString();
            if (PdConnectInternet.isAvailable(TimesheetProjectReports.this)) {
                new T_Projects_Reports().execute();
            } else {
                Toast.makeText(TimesheetProjectReports.this, "Please, Connect your internet", Toast.LENGTH_SHORT).show();
                pie_chart.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void weekSpinnerAdapter() {
        // start_week must already point at a dialog spinner; a new adapter over startWeek_list is
        // made each time a dialog opens.
        ArrayAdapter<String> start_week_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, startWeek_list);
        start_week_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        start_week.setAdapter(start_week_adapter);
    }

    public void yearSpinnerAdapter() {
        ArrayAdapter<String> start_year_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, startYear_list);
        start_year_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        start_year.setAdapter(start_year_adapter);
    }

    /**
     * Runs the SOAP call off the main thread and applies the result on it; screen touches stay
     * blocked from onPreExecute until updateUI, so the range can't change mid-request.
     */
    public class T_Projects_Reports extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loading.start();
        }

        @Override
        protected String doInBackground(String... strings) {
            Log.d("Om", "God");
            // The service and operation are named here; the properties below are added as name and
            // value pairs.
            SoapObject request = new SoapObject("http://schemas.cordys.com/TIMESHEET", "GetProjectHours");

            PropertyInfo userid = new PropertyInfo();
            userid.setName("userId");
            userid.setValue(appUser.getUserid());
            request.addProperty(userid);

            PropertyInfo sector = new PropertyInfo();
            sector.setName("sector");
            sector.setValue(appUser.getUser_sector());
            request.addProperty(sector);

            PropertyInfo fromWeekNo = new PropertyInfo();
            fromWeekNo.setName("fromWeekNo");
            // start and end are week numbers as strings, exactly as read from the text views.
            fromWeekNo.setValue(start);
            request.addProperty(fromWeekNo);

            PropertyInfo toWeekNo = new PropertyInfo();
            toWeekNo.setName("toWeekNo");
            toWeekNo.setValue(end);
            request.addProperty(toWeekNo);

            PropertyInfo year = new PropertyInfo();
            year.setName("year");
            year.setValue(fin_year);
            request.addProperty(year);

            PropertyInfo format = new PropertyInfo();
            format.setName("format");
            format.setValue("");
            request.addProperty(format);

            // SOAP 1.1 envelope with ksoap2's .NET style turned on.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            Log.d("Request", request.toString());
            NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
            // NTLM authentication uses the user's own id and password.
            httpTransport.setCredentials(appUser.getUserid(), appUser.getPassword(), "", "");
            httpTransport.debug = true;
            // Stays null if anything in the call or parsing throws; onPostExecute then receives
            // null.
            String timesheet_res = null;
            try {
                String soap_action = "http://schemas.cordys.com/TIMESHEET" + "GetProjectHours";
                httpTransport.call(soap_action, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                // The parser turns the GetProjectHours reply into a JSONObject.
                SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                sARP.parseSoapObject("GetProjectHours");
                JSONObject jsonObject = sARP.fetch();

                timesheet_res = jsonObject.toString();
                // The slashes that toString escapes are unescaped before Gson reads it; other
                // escapes inside values stay.
                timesheet_res = timesheet_res.replace("\\/", "/");
                Log.d("Response", timesheet_res);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return timesheet_res;
        }

        @Override
        protected void onPostExecute(String timesheet_res) {
            super.onPostExecute(timesheet_res);
            updateUI(timesheet_res);
        }

        void updateUI(String timesheet_res) {
            // Touches are re-enabled before the try, so they come back on every outcome, including
            // a parse failure.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loading.stop();

            Gson gson = new Gson();
            // Gson returns null for a null string, so a failed call leaves the response null.
            // getProjects then throws, and the catch shows the no-data view, as for malformed JSON.
            try {
                tProjectReportResponse = gson.fromJson(timesheet_res, TProjectReportResponse.class);
                // A reply without a projects list shows a toast and the no-data view.
                if (tProjectReportResponse.getProjects() != null) {
                    no_data.setVisibility(View.INVISIBLE);
                    total_hrs_tr.setVisibility(View.VISIBLE);
                    pie_chart.setVisibility(View.VISIBLE);
                    timesheet_listview.setVisibility(View.VISIBLE);
                    projects.clear();

                    // Hours are compared as text, so only an exact "0" is dropped; "0.0" would
                    // stay.
                    for (int i = 0; i < tProjectReportResponse.getProjects().size(); i++) {
                        if (!tProjectReportResponse.getProjects().get(i).getTotalHrs().equals("0"))
                            projects.add(tProjectReportResponse.getProjects().get(i));
                    }
                    // The total is summed with BigDecimal over all projects, zeros included since
                    // they add nothing: "1.5" and "2.25" give 3.75. A non-numeric value makes
                    // parseDouble throw, which lands in the catch.
                    BigDecimal sum = BigDecimal.ZERO;

                    for (int l = 0; l < tProjectReportResponse.getProjects().size(); l++) {
                        double value1 = Double.parseDouble(tProjectReportResponse.getProjects().get(l).getTotalHrs());
                        sum = sum.add(BigDecimal.valueOf(value1));
                    }
                    total_hours_tv.setText(String.valueOf(sum.doubleValue()));

                    // setData gets the full list and filters it the same way, so slices,
                    // new_colors and projects all line up.
                    setData(tProjectReportResponse.getProjects());

                    // The adapter is built after setData so new_colors already holds this reply's
                    // colours.
                    timesheetProjectReportsAdapter = new TimesheetProjectReportsAdapter(TimesheetProjectReports.this, projects, new_colors, appUser.getUser_sector());
                    timesheet_listview.setAdapter(timesheetProjectReportsAdapter);
                    // Row heights are measured after layout; see setListViewHeight.
                    setListViewHeight(timesheet_listview);
                } else {
                    Toast.makeText(TimesheetProjectReports.this, "No Data Available", Toast.LENGTH_SHORT).show();
                    no_data.setVisibility(View.VISIBLE);
                    total_hrs_tr.setVisibility(View.INVISIBLE);
                    pie_chart.setVisibility(View.INVISIBLE);
                    timesheet_listview.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                no_data.setVisibility(View.VISIBLE);
                total_hrs_tr.setVisibility(View.INVISIBLE);
                pie_chart.setVisibility(View.INVISIBLE);
                timesheet_listview.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Styling only; with usePercentValues on, each slice shows its share of the total rather than
     * its hours.
     */
    private void PieChart() {
        pie_chart.setUsePercentValues(true);
        pie_chart.getDescription().setEnabled(false);
        pie_chart.setExtraOffsets(5, 10, 5, 5);

        pie_chart.setDragDecelerationFrictionCoef(0.95f);

        pie_chart.setDrawHoleEnabled(true);
        pie_chart.setHoleColor(getResources().getColor(R.color.grey_light_2));

        pie_chart.setTransparentCircleColor(Color.WHITE);
        pie_chart.setTransparentCircleAlpha(110);

        // Radii are percentages of the chart radius; the ring between 58 and 61 is the translucent
        // white circle.
        pie_chart.setHoleRadius(58f);
        pie_chart.setTransparentCircleRadius(61f);

        pie_chart.setDrawCenterText(false);
        pie_chart.setDrawSliceText(false);
        pie_chart.setRotationAngle(0);
        pie_chart.setRotationEnabled(true);
        pie_chart.setHighlightPerTapEnabled(true);
        // Slices sweep in over 1400 ms.
        pie_chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = pie_chart.getLegend();
        // With the legend and slice text off, colours are matched to projects only through the
        // list rows.
        l.setEnabled(false);
        pie_chart.setEntryLabelColor(Color.WHITE);
        pie_chart.setEntryLabelTextSize(12f);
    }

    /**
     * Builds one slice per project whose hours are not "0", each with a fresh random colour, so
     * colours change every time data loads.
     */
    private void setData(List<Project> projects) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        colors.clear();
        new_colors.clear();

        if (projects != null) {
            for (int k = 0; k < projects.size(); k++) {
                if (!projects.get(k).getTotalHrs().equals("0")) {
                    // parseFloat throws on a non-number; updateUI's catch then shows the no-data
                    // view.
                    entries.add(new PieEntry(Float.parseFloat(projects.get(k).getTotalHrs())));
                    colors.add(getRandomColor());
                }
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // colors holds one entry per non-zero project, in order
        for (int i = 0; i < projects.size(); i++) {
            if (!projects.get(i).getTotalHrs().equals("0")) {
                // Indexing by new_colors.size() takes colors in order, so new_colors ends equal to
                // colors, one entry per slice.
                new_colors.add(colors.get(new_colors.size()));
            }
        }

        dataSet.setColors(new_colors);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to each slice value.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        pie_chart.setData(data);

        // Clears any slice selected from earlier data before the redraw.
        pie_chart.highlightValues(null);

        pie_chart.invalidate();
    }

    /**
     * Sets the list height to the sum of all its rows, so it shows every row at once instead of
     * scrolling itself. The work is posted so it runs after layout, when getMeasuredWidth is
     * known.
     */
    public static void setListViewHeight(final ListView listView) {
        listView.post(new Runnable() {
            @Override
            public void run() {
                ListAdapter listAdapter = listView.getAdapter();
                if (listAdapter != null) {
                    int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
                    int listWidth = listView.getMeasuredWidth();

                    for (int i = 0; i < listAdapter.getCount(); i++) {
                        View listItem = listAdapter.getView(i, null, listView);
                        // Each row is measured at exactly the list's width with free height, so
                        // wrapped text adds to its height.
                        listItem.measure(View.MeasureSpec.makeMeasureSpec(listWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        totalHeight = totalHeight + listItem.getMeasuredHeight();
                        Log.d("listItemHeight" + listItem.getMeasuredHeight(), "___________");
                    }

                    ViewGroup.LayoutParams params = listView.getLayoutParams();
                    // Dividers fall between rows, hence count minus one: three 100-pixel rows,
                    // 2-pixel dividers and no padding give 300 + 4 = 304.
                    params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
                    listView.setLayoutParams(params);
                    listView.requestLayout();
                }
            }
        });
    }

    /**
     * Counts the weeks in the given year.
     */
    private int getTotalWeeksInYear(int year) {
        // Number of weeks in the year, numbered as Calendar.getInstance() numbers them
        Calendar weekCalendar = Calendar.getInstance();
        // A mid-year date is used so the maximum is taken in a week that plainly belongs to this
        // year, not an edge week that may count toward the next or previous year.
        weekCalendar.set(year, Calendar.JUNE, 1);
        int totalWeekNumber = weekCalendar.getActualMaximum(Calendar.WEEK_OF_YEAR);
        return totalWeekNumber;
    }

    public int getRandomColor() {
        // Fully opaque, with each channel from 0 to 255; a new Random per call, and colours may
        // repeat.
        Random rnd = new Random();
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }

}
