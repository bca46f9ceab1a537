/*
 * Lets the user filter PR reports by status, an optional date range and an optional PR number, and
 * shows the matches in an expandable list. The two date dialogs write uppercase dd-MMM-yyyy text
 * into the date views, and submit parses that same text back, so both sides must keep one pattern.
 * submit validates the inputs, fills prFilterReq and starts PRFilterWebService. That task reads
 * the request off the UI thread, sends it as JSON inside a SOAP GetPRReportFilter call, and hands
 * the result string to updateUI on the UI thread. The clear-filters menu item resets every input
 * and hides the list.
 */
package com.torvirel.cordys.PRReports.activity;

import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.PRReports.adapter.PRFilterExpandableAdapter;
import com.torvirel.cordys.PRReports.cloud.request.PRFilterReq;
import com.torvirel.cordys.PRReports.cloud.response.PRFilterRes;
import com.torvirel.cordys.PRReports.cloud.response.subRes.PRFilterSubRes;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.base.soap.SoapApiConfig;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectInternet;
import com.torvirel.utilities.SoapApiResponseParser;
import com.victor.loading.rotate.RotateLoading;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmTransport;

@EActivity(R.layout.pr_filters)
@OptionsMenu(R.menu.clear_filters_menu)
public class PRFilter extends BaseActivity {
    @ViewById
    Toolbar toolbar;
    @ViewById
    MaterialSpinner spin_project;
    /**
     * Spinner labels. Index 0 is the prompt, and submit maps indexes 1 to 6 to server status codes
     * by position, so reordering this list changes which code is sent.
     */
    ArrayList<String> status_list;
    @ViewById
    TextView start_date_edittext, end_date_edittext;
    @ViewById
    ExpandableListView pr_report_expandable_listview;

    /**
     * status is set only when a real status label is selected. It keeps its last value across
     * submits and after clearfilters.
     */
    String status, final_start_date, final_end_date;
    @ViewById
    TextView submit, no_reports;
    @ViewById
    EditText pr_edittext;
    /**
     * Built fresh by submit before each task starts, then read by
     * PRFilterWebService.doInBackground on the worker thread.
     */
    PRFilterReq prFilterReq;
    PRFilterRes prFilterRes;
    @ViewById
    RotateLoading loading;
    /**
     * Starts empty and is replaced by updateUI with the rows of the latest response.
     */
    List<PRFilterSubRes> prFilterSubRes = new ArrayList<>();
    PRFilterExpandableAdapter prFilterExpandableAdapter;
    @ViewById
    TableRow in_progress_tr;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(PRFilter.this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Setting Toolbar Title
        toolbar.setTitle("PR Filter");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        status_list = new ArrayList<>();
        status_list.add("Choose status");
        status_list.add("Sanctioned By");
        status_list.add("In Progress");
        status_list.add("Cleared By");
        status_list.add("Recommended By");
        status_list.add("Rejected");
        status_list.add("Upcoming");
        // Setting spinner list
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, status_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_project.setAdapter(adapter);
        Log.d("Spinner", spin_project.getSelectedItem().toString());


    }


    /**
     * Opens a date picker preset to today. The chosen date becomes the start-date text in
     * uppercase dd-MMM-yyyy, so day 5 of month index 2 becomes "05-MAR-" followed by the year.
     */
    @Click(R.id.start_date_edittext)
    void startDate() {

        Calendar now = Calendar.getInstance();
// Initialize DatePickerDialog and register it's listener
        DatePickerDialog dialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
                        try {
                            // The picker's month is zero-based, hence the +1 before getMonthName
                            // parses it as a month number; month 2 becomes "3/5/<year>".
                            String month_name = getMonthName((month + 1) + "/" + day + "/" + year);
                            String start_date = day + "-" + month_name + "-" + year;
                            // Parsing and reformatting with dd-MMM-yyyy pads the day to two
                            // digits, and the uppercase step turns "5-Mar-<year>" into
                            // "05-MAR-<year>". getMonthName and this formatter both use the
                            // English locale, so the month name they exchange parses back.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                            Date dateStart = null;
                            dateStart = sdf.parse(start_date);
                            String fin_start_date = sdf.format(dateStart).toUpperCase();
                            start_date_edittext.setText(fin_start_date);
                            Log.d("Start", fin_start_date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dialog.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Works like startDate but writes the end-date view. submit later requires this date to fall
     * after the start date.
     */
    @Click(R.id.end_date_edittext)
    void endDate() {

        Calendar now = Calendar.getInstance();
// Initialize DatePickerDialog and register it's listener
        DatePickerDialog dialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
                        try {
                            String.valueOf(year).substring(2);
                            String month_name = getMonthName((month + 1) + "/" + day + "/" + year);
                            String end_date = day + "-" + month_name + "-" + year;
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                            Date dateEnd = null;
                            dateEnd = sdf.parse(end_date);
                            String fin_end_date = sdf.format(dateEnd).toUpperCase();
                            end_date_edittext.setText(fin_end_date);
                            Log.d("End", fin_end_date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dialog.show(getFragmentManager(), "Datepickerdialog");

    }

    /**
     * Turns an English M/d/yyyy string into the English short month name, e.g. "3/5/<year>"
     * gives "Mar".
     */
    private static String getMonthName(String date) throws ParseException {
        // The MM/dd/yyyy pattern also accepts single-digit month and day when parsing, which the
        // caller relies on because it passes unpadded numbers.
        Date d = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(date);

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        String monthName = new SimpleDateFormat("MMM", Locale.ENGLISH).format(cal.getTime());
        return monthName;
    }

    /**
     * Maps the spinner label to a status code and copies the date texts. It then handles three
     * cases: both dates set, both empty, or exactly one set, which is refused.
     */
    @Click(R.id.submit)
    void submit() {
        // The selected label is matched as text against status_list. The prompt at index 0 matches
        // no branch and leaves status unchanged.
        if (spin_project.getSelectedItem().toString().equals(status_list.get(1))) {
            status = "sanctionby";
        } else if (spin_project.getSelectedItem().toString().equals(status_list.get(2))) {
            status = "INPROGRESS";
        } else if (spin_project.getSelectedItem().toString().equals(status_list.get(3))) {
            status = "COMPLETED";
        } else if (spin_project.getSelectedItem().toString().equals(status_list.get(4))) {
            status = "APPROVED";
        } else if (spin_project.getSelectedItem().toString().equals(status_list.get(5))) {
            status = "REJECT";
        } else if (spin_project.getSelectedItem().toString().equals(status_list.get(6))) {
            status = "UPCOMING";
        }

        // An empty view gives an empty date string. When both are empty, the request carries empty
        // strings for both dates.
        if (!start_date_edittext.getText().toString().equals("")) {
            final_start_date = start_date_edittext.getText().toString();
        } else {
            final_start_date = "";
        }
        if (!end_date_edittext.getText().toString().equals("")) {
            final_end_date = end_date_edittext.getText().toString();
        } else {
            final_end_date = "";
        }

        if (!start_date_edittext.getText().toString().equals("") && !end_date_edittext.getText().toString().equals("")) {

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                Date dateStart = null;
                Date dateEnd = null;

                // Both texts come from the pickers. The uppercase month names still parse, because
                // SimpleDateFormat matches month names without regard to case.
                dateStart = sdf.parse(final_start_date);
                dateEnd = sdf.parse(final_end_date);
                // A start after the end is refused here, and equal dates are refused by the next
                // branch. So "05-MAR" to "05-MAR" is rejected and "05-MAR" to "06-MAR" passes,
                // which means a range must span at least one day.
                if (dateStart.compareTo(dateEnd) > 0) {
                    Toast.makeText(this, "End date should be greater than start date.", Toast.LENGTH_SHORT).show();
                    no_reports.setVisibility(View.VISIBLE);
                    pr_report_expandable_listview.setVisibility(View.INVISIBLE);
                } else if (dateStart.compareTo(dateEnd) == 0) {
                    Toast.makeText(this, "End date should be greater than start date.", Toast.LENGTH_SHORT).show();
                        no_reports.setVisibility(View.VISIBLE);
                        pr_report_expandable_listview.setVisibility(View.INVISIBLE);

                } else if(spin_project.getSelectedItem().toString().equals("Choose status")){
                    // The status check runs only after the dates have passed, so a bad range is
                    // reported before a missing status.
                    Toast.makeText(this, "Please choose status", Toast.LENGTH_SHORT).show();
                    no_reports.setVisibility(View.VISIBLE);
                    pr_report_expandable_listview.setVisibility(View.INVISIBLE);
                }else {
                    // All checks passed. The request is rebuilt from the current inputs, including
                    // the PR number text, which may be empty.
                    prFilterReq = new PRFilterReq();
                    prFilterReq.setUserId(appUser.getUserid());
                    prFilterReq.setFromDate(final_start_date);
                    prFilterReq.setToDate(final_end_date);
                    prFilterReq.setPrNumber(pr_edittext.getText().toString());
                    prFilterReq.setStatus(status);
                    // With no connection nothing is sent, and the results already on screen stay
                    // as they are.
                    if (PdConnectInternet.isAvailable(PRFilter.this)) {
                        new PRFilterWebService().execute();
                    } else {
                        Toast.makeText(PRFilter.this, "Please, Connect your internet", Toast.LENGTH_SHORT).show();
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (start_date_edittext.getText().toString().length() <= end_date_edittext.getText().toString().length() && start_date_edittext.getText().toString().length() >= end_date_edittext.getText().toString().length()) {
            // This branch is reached only when at least one date is empty, and equal lengths then
            // mean both are empty. "" against "05-MAR-<year>" differs in length and falls to the
            // final else, so only a request with no date range at all is sent from here.
            if(spin_project.getSelectedItem().toString().equals("Choose status")){
                Toast.makeText(this, "Please choose status", Toast.LENGTH_SHORT).show();
            }else {
                prFilterReq = new PRFilterReq();
                prFilterReq.setUserId(appUser.getUserid());
                prFilterReq.setFromDate(final_start_date);
                prFilterReq.setToDate(final_end_date);
                prFilterReq.setPrNumber(pr_edittext.getText().toString());
                prFilterReq.setStatus(status);
                if (PdConnectInternet.isAvailable(PRFilter.this)) {
                    new PRFilterWebService().execute();
                } else {
                    Toast.makeText(PRFilter.this, "Please, Connect your internet", Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            // Exactly one of the two dates was entered.
            Toast.makeText(this, "Both date should be entered.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Resets the inputs and hides the list. The no_reports visibility is left as it was.
     */
    @OptionsItem(R.id.clear_filters)
    void clearfilters() {
        pr_edittext.setText("");
        start_date_edittext.setText("");
        end_date_edittext.setText("");
        spin_project.setSelection(0);
        pr_report_expandable_listview.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs the SOAP call off the UI thread. params is not read: the request comes from
     * prFilterReq, so submit must set that field before calling execute.
     */
    public class PRFilterWebService extends AsyncTask<String, Void, String> {

        private PRFilterRes prFilter = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Disabling submit prevents a second task from starting until updateUI enables it
            // again.
            loading.start();
            submit.setEnabled(false);
            pr_report_expandable_listview.setVisibility(View.INVISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            Log.d("Om", "God");
            String _response = null;
            // The operation name must match both the SOAP action suffix below and the name passed
            // to parseSoapObject.
            SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(),
                    "GetPRReportFilter");

            PropertyInfo input = new PropertyInfo();
            input.setName("input");
            // The whole request object travels as one JSON string in a single property named
            // input.
            input.setValue(new Gson().toJson(prFilterReq));
            request.addProperty(input);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapSerializationEnvelope.VER11);
            // In dotNet mode, ksoap2 writes the parameter elements in the namespaced form that
            // .NET services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            Log.d("Request", request.toString());


            final NtlmTransport httpTransport = new NtlmTransport(
                    SoapApiConfig.getInboxUrl());
            // Uses NTLM authentication with the signed-in user's id and password, and an empty
            // domain and workstation.
            httpTransport.setCredentials(
                    appUser.getUserid(),
                    appUser.getPassword(),
                    "",
                    "");
            httpTransport.debug = true;
            try {
                String soap_action = SoapApiConfig.getInboxSoapBaseAction()
                        + "GetPRReportFilter";
                httpTransport.call(soap_action, envelope);
                // A response that is not a SoapObject throws ClassCastException, which the catch
                // below turns into a null result.
                SoapObject response = (SoapObject) envelope.getResponse();
                SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                sARP.parseSoapObject("GetPRReportFilter");
                JSONObject jsonObject = sARP.fetch();
                // Unescapes the slashes that toString escapes; other escapes inside a value stay.
                _response = jsonObject.toString().replace("\\/", "/");
                Log.d("Response", _response);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Null whenever the call or the parsing threw, which updateUI reports as a failed
            // load.
            return _response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // onPostExecute runs on the UI thread, which is why updateUI may touch views directly.
            updateUI(response);
        }
    }

    /**
     * Applies the response on the UI thread. On a null or empty response the spinner stops, the
     * button is re-enabled, and the no-reports text and an error message are shown.
     */
    private void updateUI(final String response) {
        if (loading != null) {
            loading.stop();
            submit.setEnabled(true);

            if (!TextUtils.isEmpty(response)) {
                try {
                    // A response that is not valid JSON for PRFilterRes throws. It reaches the
                    // generic catch, which hides both views and shows the exception message.
                    prFilterRes = new Gson().fromJson(response, PRFilterRes.class);
                    // This line reads prFilterRes before the null check below. A null result
                    // therefore throws here and ends in the NullPointerException catch, which
                    // shows no reports.
                    prFilterSubRes = prFilterRes.getPrFilterSubRes();
                    if (prFilterRes != null) {
                        // The status is compared as the string "200". A null status or null row
                        // list also ends in the NullPointerException catch.
                        if (prFilterRes.getStatus().equals("200")) {
                            // A 200 response with no rows changes nothing. The list stays hidden
                            // from onPreExecute, and no_reports keeps its previous visibility.
                            if (prFilterSubRes.size() > 0) {
                                Log.d("Size", String.valueOf(prFilterSubRes.size()));
                                no_reports.setVisibility(View.INVISIBLE);
                                pr_report_expandable_listview.setVisibility(View.VISIBLE);
                                // The adapter is given the status code that was sent with this
                                // request along with the rows.
                                prFilterExpandableAdapter = new PRFilterExpandableAdapter(PRFilter.this, prFilterSubRes, status);
                                pr_report_expandable_listview.setAdapter(prFilterExpandableAdapter);
                                prFilterExpandableAdapter.notifyDataSetChanged();
                            }

                        } else {
                            no_reports.setVisibility(View.VISIBLE);
                            pr_report_expandable_listview.setVisibility(View.INVISIBLE);
                        }
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    no_reports.setVisibility(View.VISIBLE);
                    pr_report_expandable_listview.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    no_reports.setVisibility(View.INVISIBLE);
                    pr_report_expandable_listview.setVisibility(View.INVISIBLE);
                    Toast.makeText(PRFilter.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

            } else {
                no_reports.setVisibility(View.VISIBLE);
                Toast.makeText(PRFilter.this, "Server Problem, Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Slides the closing screen out to the right after the normal back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
