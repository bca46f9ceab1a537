/*
 * Shows how many hours the user booked on each deliverable of one project across a chosen range of
 * weeks, as a pie chart, a colored list and a total. initViews sets a default range, builds the
 * week and year choices and starts T_Deliverables_Reports; the start and end rows open spinner
 * dialogs that write the picks back into the text views, and go() checks the range and fetches
 * again. The text views hold the range, which is copied into start, end and fin_year just before
 * each fetch so the background thread reads plain fields. The task sends a SOAP request, turns the
 * reply into a JSON string, and updateUI parses it with Gson, filters and sums the hours, then
 * fills the chart, the list adapter and its shared colors list.
 */
package com.torvirel.cordys.TimesheetEntryReports.activities;

import android.graphics.Color;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.torvirel.cordys.TimesheetEntryReports.adapters.TimesheetDeliverbalesReportAdapter;
import com.torvirel.cordys.TimesheetEntryReports.cloud.response.TDeliverablesReportResponse;
import com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse.Deliverable;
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
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmTransport;

/**
 * Timesheet report of hours booked per deliverable of a project.
 */

@EActivity(R.layout.timesheet_deliverables_reports)
public class TimesheetDeliverablesReports extends BaseActivity {

    @ViewById
    Toolbar toolbar;

    /**
     * Project code from the launching intent; it is both the toolbar title and the project
     * parameter of the SOAP request.
     */
    @Extra
    String projectCode;

    @ViewById
    ImageView go;

    /**
     * The week and year text views hold the current selection as numeric strings; go() parses them
     * with Integer.parseInt and the dialogs look them up by text in the spinner lists.
     */
    @ViewById
    TextView start_week_tv, start_year_tv, end_week_tv, end_year_tv, total_hours_tv, no_data;

    @ViewById
    LinearLayout chart_linear;

    @ViewById
    TableRow start_week_tr, end_week_tr, total_hrs_tr;

    @ViewById
    ListView t_deliverable_listview;

    @ViewById
    RotateLoading loading;

    // MPAndroidChart
    @ViewById
    PieChart pie_chart;

    /**
     * Copied from the text views right before each execute and read in doInBackground, so a fetch
     * uses the range as it stood when it started.
     */
    String start = null, end = null, fin_year = null;
    /**
     * These point at the spinners of whichever dialog was built last; each dialog reassigns them,
     * and its Ok callback reads them.
     */
    Spinner start_week, start_year;
    int current_year, current_week;
    /**
     * Week numbers "1".."N" as strings, so indexOf on a text view's text gives the spinner
     * position directly.
     */
    ArrayList<String> startWeek_list = new ArrayList<String>();
    /**
     * Years from 1900 up to the current year, newest first.
     */
    ArrayList<String> startYear_list = new ArrayList<String>();

    TDeliverablesReportResponse tDeliverablesReportResponse;
    TimesheetDeliverbalesReportAdapter timesheetDeliverbalesReportAdapter;

    //Arraylist
    ArrayList<Integer> colors = new ArrayList<>();
    /**
     * The nonzero-hour deliverables of the latest response; it backs the list adapter and is
     * cleared before each parse.
     */
    List<Deliverable> deliverables = new ArrayList<>();


    @Override
    protected void init() {
        super.init();

        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The title must be set before setSupportActionBar hands the toolbar to the action bar.
        toolbar.setTitle(projectCode);
        setSupportActionBar(toolbar);
        //To show back button in action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Calendar calendar = Calendar.getInstance();
        current_year = (calendar.get(Calendar.YEAR));
        current_week = (calendar.get(Calendar.WEEK_OF_YEAR));

        Log.d("CurrentYear", String.valueOf(current_year));
        Log.d("Current Week:", String.valueOf(current_week));

        // The screen opens on the range from last week (week 1 in the first week) to this week
        // of the current year.
        // WEEK_OF_YEAR follows the device locale's week rules.
        start_week_tv.setText(Integer.toString(Math.max(current_week-1, 1)));
        start_year_tv.setText(String.valueOf(current_year));

        end_week_tv.setText(Integer.toString(current_week));
        end_year_tv.setText(String.valueOf(current_year));

        // The week list is built once for the current year and reused by both dialogs, whatever
        // year is picked in them.
        int weeks = getTotalWeeksInYear(current_year);
        Log.d("Weeks", String.valueOf(weeks));

        startWeek_list.clear();
        // Weeks 1..weeks are added, 52 or 53 entries.
        for (int i = 1; i < weeks+1; i++) {
            startWeek_list.add(String.valueOf(i));
        }

        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        startYear_list.clear();
        for (int i = 1900; i <= thisYear; i++) {
            startYear_list.add(Integer.toString(i));
        }
        // Every entry has four digits, so the reverse string sort gives the same order as a
        // descending numeric sort.
        Collections.sort(startYear_list, Collections.<String>reverseOrder());

        // The first fetch uses the default range shown above; without a connection the chart is
        // hidden and nothing is requested.
        if (PdConnectInternet.isAvailable(TimesheetDeliverablesReports.this)) {
            start = start_week_tv.getText().toString();
            end = end_week_tv.getText().toString();
            fin_year = start_year_tv.getText().toString();
            new T_Deliverables_Reports().execute();
        } else {
            Toast.makeText(this, "Please, Connect your internet", Toast.LENGTH_SHORT).show();
            pie_chart.setVisibility(View.INVISIBLE);
        }

        // Styling runs after execute is called, but onPostExecute runs later on the main thread,
        // so the chart is styled before any data reaches it.
        PieChart();
    }

    @Click(R.id.start_week_tr)
    void startWeek() {
        MaterialDialog dialog = new MaterialDialog.Builder(this).title("Choose week and year")
                .customView(R.layout.dialog, true)
                .positiveText("Ok")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The picked year is written to both start and end year, so the range
                        // always stays inside one year.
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

        // The spinners must be looked up before the adapter methods run, because those methods
        // bind to these fields.
        start_week = (Spinner) dialog.findViewById(R.id.start_week_spinner);
        start_year = (Spinner) dialog.findViewById(R.id.start_year_spinner);

        weekSpinnerAdapter();
        yearSpinnerAdapter();

        // Preselects the spinner entry whose text matches what the row currently shows.
        start_week.setSelection(startWeek_list.indexOf(start_week_tv.getText().toString()));
        start_year.setSelection(startYear_list.indexOf(start_year_tv.getText().toString()));

        dialog.show();

    }

    @Click(R.id.end_week_tr)
    void endWeek() {
        MaterialDialog dialog = new MaterialDialog.Builder(this).title("Choose week and year")
                .customView(R.layout.dialog, true)
                .positiveText("Ok")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the end week changes here, but the year again goes to both start
                        // and end, matching the start dialog.
                        end_week_tv.setText(start_week.getSelectedItem().toString());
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
        // The start week must be strictly less than the end week; for example, start 5 and end 5
        // are rejected, and the results area is swapped for the no-data message.
        if (Integer.parseInt(start_week_tv.getText().toString()) >= Integer.parseInt(end_week_tv.getText().toString())) {
            Toast.makeText(this, "End week should be greater than start week.", Toast.LENGTH_SHORT).show();
            pie_chart.setVisibility(View.INVISIBLE);
            total_hrs_tr.setVisibility(View.INVISIBLE);
            no_data.setVisibility(View.VISIBLE);
            t_deliverable_listview.setVisibility(View.INVISIBLE);
        } else {
            // Same fetch path as the first load, now with the range the user picked.
            if (PdConnectInternet.isAvailable(TimesheetDeliverablesReports.this)) {
                start = start_week_tv.getText().toString();
                end = end_week_tv.getText().toString();
                fin_year = start_year_tv.getText().toString();
                new T_Deliverables_Reports().execute();
            } else {
                Toast.makeText(this, "Please, Connect your internet", Toast.LENGTH_SHORT).show();
                pie_chart.setVisibility(View.INVISIBLE);
            }
        }
    }

    /*For week spinner*/
    public void weekSpinnerAdapter() {
        // Binds to whatever start_week currently points at, so the caller must have assigned it
        // from the open dialog first.
        ArrayAdapter<String> start_week_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, startWeek_list);
        start_week_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        start_week.setAdapter(start_week_adapter);
    }

    /*For year spinner - Calender*/
    public void yearSpinnerAdapter() {
        ArrayAdapter<String> start_year_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, startYear_list);
        start_year_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        start_year.setAdapter(start_year_adapter);
    }


    /*For Pie Chart Implementation*/
    private void PieChart() {
        // Slices show each value's share of the total; for example, 6 and 2 hours become 75% and
        // 25%.
        pie_chart.setUsePercentValues(true);
        pie_chart.getDescription().setEnabled(false);

        pie_chart.setExtraOffsets(5, 10, 5, 5);

        pie_chart.setDragDecelerationFrictionCoef(0.95f);

        pie_chart.setDrawHoleEnabled(true);
        pie_chart.setHoleColor(getResources().getColor(R.color.grey_light_2));

        pie_chart.setTransparentCircleColor(Color.WHITE);
        pie_chart.setTransparentCircleAlpha(110);

        // Hole at 58% and translucent circle at 61% of the radius leave a thin pale ring between
        // hole and slices.
        pie_chart.setHoleRadius(58f);
        pie_chart.setTransparentCircleRadius(61f);

        pie_chart.setDrawCenterText(false);

        pie_chart.setDrawSliceText(false);

        pie_chart.setRotationAngle(0);
        // enable rotation of the pie_chart by touch
        pie_chart.setRotationEnabled(true);
        pie_chart.setHighlightPerTapEnabled(true);

        // Slices grow in over 1400 ms with ease-in-out.
        pie_chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = pie_chart.getLegend();
        // The chart legend is off; the list below gets the same colors list through its adapter.
        l.setEnabled(false);

        pie_chart.setEntryLabelColor(Color.WHITE);
        pie_chart.setEntryLabelTextSize(12f);
    }

    /**
     * Each entry's value is the deliverable's total hours parsed with Float.parseFloat; a
     * non-numeric value throws, and updateUI catches it and shows the no-data state.
     */
    private void setData(List<Deliverable> deliverables) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int k=0; k <deliverables.size(); k++){
            if(!deliverables.get(k).equals("0")) {
                entries.add(new PieEntry(Float.parseFloat(deliverables.get(k).getTotalHrs())));
                //We can also set different color to different slices by using below code
                colors.add(getRandomColor());
            }
        }

        // Empty label, since the legend that would show it is disabled.
        PieDataSet dataSet = new PieDataSet(entries, "");

        // 3 px gaps between slices; a tapped slice moves out by 5 px.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors dynamically
        for(int i = 0; i<deliverables.size(); i++){
            if(!deliverables.get(i).getTotalHrs().equals("0")) {
                colors.add(colors.get(i));
            }
        }

        dataSet.setColors(colors);

        // Percent labels are drawn outside the slices, in black, so they stay readable on any
        // slice color.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        pie_chart.setData(data);

        // undo all highlights
        pie_chart.highlightValues(null);

        // Redraws the chart with the new data.
        pie_chart.invalidate();
    }

    /**
     * Sets the list's height to the full height of its rows so every row shows without the list
     * scrolling on its own. It is posted so it runs after layout, when the list's measured width
     * is known.
     */
    public static void setListViewHeight(final ListView listView) {
        listView.post(new Runnable() {
            @Override
            public void run() {
                ListAdapter listAdapter = listView.getAdapter();
                if (listAdapter != null) {
                    int numberOfItems = listAdapter.getCount();
                    // Get total height of all items, including the list padding.
                    int totalItemsHeight = listView.getPaddingTop() + listView.getPaddingBottom();
                    // Rows are measured at exactly the list width with unbounded height, so
                    // wrapped text counts at its real height.
                    int listWidth = listView.getMeasuredWidth();
                    for (int i = 0; i < numberOfItems; i++) {
                        View item = listAdapter.getView(i, null, listView);
                        item.measure(View.MeasureSpec.makeMeasureSpec(listWidth, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        totalItemsHeight += item.getMeasuredHeight();
                        Log.d("listItemHeight" + item.getMeasuredHeight(), "___________");
                    }
                    // Get total height of all item divider.
                    int totalDividersHeight = listView.getDividerHeight() *
                            (numberOfItems - 1);
                    // Set list height.
                    ViewGroup.LayoutParams params = listView.getLayoutParams();
                    // For example, three 100 px rows, 10 px top and bottom padding and a 2 px
                    // divider give 320 + 4 = 324 px.
                    params.height = totalItemsHeight + totalDividersHeight;
                    listView.setLayoutParams(params);
                    listView.requestLayout();
                }
            }
        });
    }

    /*For get number of weeks given year has.*/
    private int getTotalWeeksInYear(int year){
        // The last week number of the year, 52 or 53, numbered as Calendar.getInstance() numbers
        // them.
        Calendar weekCalendar = Calendar.getInstance();
        // Any date well inside the year works; getActualMaximum then gives that year's last week
        // number, 52 or 53.
        weekCalendar.set(year, Calendar.JUNE, 1);
        int totalWeeks = weekCalendar.getActualMaximum(Calendar.WEEK_OF_YEAR);
        return totalWeeks;
    }

    public int getRandomColor() {
        Random rnd = new Random();
        // Fully opaque color with random red, green and blue; nothing keeps two slices from
        // getting similar colors.
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        return color;
    }

    /**
     * The String result is the response as JSON text, or null when any step of the call fails.
     */
    public class T_Deliverables_Reports extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Blocks touches on the whole window while loading; updateUI clears the flag when the
            // task finishes.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loading.start();
        }

        @Override
        protected String doInBackground(String... params) {
            Log.d("Om", "God");

            String soap_action = null, t_deliverables_res = null;

            // The request names a namespace and the operation, then adds five string parameters in
            // this order: userId, project, fromWeekNo, toWeekNo and year.
            SoapObject request = new SoapObject("http://schemas.cordys.com/TIMESHEET", "GetDeliverablesHours");
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("userId");
            propertyInfo.setValue(appUser.getUserid());
            request.addProperty(propertyInfo);
            propertyInfo = new PropertyInfo();
            propertyInfo.setName("project");
            propertyInfo.setValue(projectCode);
            request.addProperty(propertyInfo);
            propertyInfo = new PropertyInfo();
            propertyInfo.setName("fromWeekNo");
            propertyInfo.setValue(start);
            request.addProperty(propertyInfo);
            propertyInfo = new PropertyInfo();
            propertyInfo.setName("toWeekNo");
            propertyInfo.setValue(end);
            request.addProperty(propertyInfo);
            propertyInfo = new PropertyInfo();
            propertyInfo.setName("year");
            propertyInfo.setValue(fin_year);
            request.addProperty(propertyInfo);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Tells ksoap2 to serialize in the style .NET web services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            Log.d("Request", request.toString());

            // Authenticates with NTLM using the signed-in user's id and password, with empty
            // domain and workstation.
            NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
            httpTransport.setCredentials(appUser.getUserid(), appUser.getPassword(), "", "");

            httpTransport.debug = true;
            try {

                // The SOAP action is the namespace and operation name joined as written.
                soap_action = "http://schemas.cordys.com/TIMESHEET" + "GetDeliverablesHours";
                httpTransport.call(soap_action, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();

                // The parser turns the GetDeliverablesHours SoapObject into a JSONObject, which
                // fetch returns.
                SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                sARP.parseSoapObject("GetDeliverablesHours");
                JSONObject jsonObject = sARP.fetch();

                // The slashes that toString escapes are unescaped before Gson parses it; escaped
                // quotes inside values stay.
                t_deliverables_res = jsonObject.toString().replace("\\/", "/");
                Log.d("Response", t_deliverables_res);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any exception above leaves this null, which updateUI treats as nothing to show.
            return t_deliverables_res;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            updateUI(s);
        }

        private void updateUI(String result) {

            // Touch is restored and the spinner stops on every result, including failure.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loading.stop();

            // On a null or empty result the screen keeps showing the previous chart, list and
            // total.
            if (!TextUtils.isEmpty(result)) {
                deliverables.clear();

                try{
                    //parsing json data
                    tDeliverablesReportResponse = new Gson().fromJson(result, TDeliverablesReportResponse.class);

                    no_data.setVisibility(View.INVISIBLE);
                    total_hrs_tr.setVisibility(View.VISIBLE);
                    pie_chart.setVisibility(View.VISIBLE);
                    t_deliverable_listview.setVisibility(View.VISIBLE);

                    // Only deliverables whose hours are exactly the string "0" are left out of the
                    // list; "0.0" would be kept.
                    for(int i=0; i<tDeliverablesReportResponse.getDeliverables().size(); i++)
                    {
                        if(!tDeliverablesReportResponse.getDeliverables().get(i).getTotalHrs().equals("0")){
                            deliverables.add(tDeliverablesReportResponse.getDeliverables().get(i));
                        }
                    }

                    // The total adds up every deliverable, zeros included. BigDecimal.valueOf
                    // keeps decimals like 1.5 + 2.25 exact, so the total shows "3.75".
                    BigDecimal sum = BigDecimal.ZERO;
                    for(int n=0; n< tDeliverablesReportResponse.getDeliverables().size();n++)
                    {
                        sum = sum.add(BigDecimal.valueOf(Double.parseDouble(tDeliverablesReportResponse.getDeliverables().get(n).getTotalHrs())));
                    }
                    total_hours_tv.setText(String.valueOf(sum.doubleValue()));

                    // The results area is already visible at this point; a status other than "200"
                    // hides it again and shows the server's message.
                    if (tDeliverablesReportResponse.getStatus().equals("200")) {
                        setData(tDeliverablesReportResponse.getDeliverables());
                        // setData runs first so the colors list is filled before the adapter
                        // receives it with the filtered deliverables.
                        timesheetDeliverbalesReportAdapter = new TimesheetDeliverbalesReportAdapter(TimesheetDeliverablesReports.this, deliverables, colors);
                        t_deliverable_listview.setAdapter(timesheetDeliverbalesReportAdapter);
                        setListViewHeight(t_deliverable_listview);
                    } else {
                        Toast.makeText(TimesheetDeliverablesReports.this, tDeliverablesReportResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        no_data.setVisibility(View.VISIBLE);
                        total_hrs_tr.setVisibility(View.INVISIBLE);
                        pie_chart.setVisibility(View.INVISIBLE);
                        t_deliverable_listview.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                catch (Exception e){
                    // Any parse or data error, such as a missing field or non-numeric hours, ends
                    // in the no-data state.
                    e.printStackTrace();
                    no_data.setVisibility(View.VISIBLE);
                    total_hrs_tr.setVisibility(View.INVISIBLE);
                    pie_chart.setVisibility(View.INVISIBLE);
                    t_deliverable_listview.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
