/*
 * Loads the PR numbers for one status and date range when the screen opens, shows them in an
 * expandable list, and filters that list by PR number as the user types. The status and the
 * toolbar label arrive as intent extras, while the request dates are read at open time from
 * PRReports' static date views. PRListWebService makes the SOAP GetListPrnos call, and its
 * onPostExecute stores the rows in PRListSubResList. The search watcher then filters that list
 * into searched_prListSubResList and rebuilds the adapter from it.
 */
package com.torvirel.cordys.PRReports.activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.PRReports.adapter.PRListExpandableAdapter;
import com.torvirel.cordys.PRReports.cloud.request.PRListReq;
import com.torvirel.cordys.PRReports.cloud.response.PRListRes;
import com.torvirel.cordys.PRReports.cloud.response.subRes.PRListSubRes;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.base.soap.SoapApiConfig;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectInternet;
import com.torvirel.utilities.SoapApiResponseParser;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.victor.loading.rotate.RotateLoading;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmTransport;

@EActivity(R.layout.pr_list)
public class PRList extends BaseActivity {
    @ViewById
    Toolbar toolbar;
    @ViewById
    RotateLoading loading;
    PRListReq prListReq;
    PRListRes prListRes;
    /**
     * status_color serves both as the toolbar title and as the label given to each adapter. status
     * is the value sent in the request.
     */
    @Extra
    String status_color, start_date, end_date, status;
    String final_start_date, final_end_date;
    @ViewById
    TextView no_reports;
    PRListExpandableAdapter prListExpandableAdapter;
    HashMap<String, List<String>> listDataChild;
    List<String> listDataHeader;
    /**
     * Null until the first response is parsed. The search watcher does nothing while it is null.
     */
    List<PRListSubRes> PRListSubResList;
    /**
     * Cleared and refilled on every text change.
     */
    List<PRListSubRes> searched_prListSubResList = new ArrayList<>();
    @ViewById
    EditText search;
    @ViewById
    ExpandableListView pr_list_expandable_listview;


    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(PRList.this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Setting Toolbar Title
        toolbar.setTitle(status_color);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A parse failure only logs, leaving final_start_date null. The same applies to
        // final_end_date in the next block.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date dateStart = null;
            dateStart = sdf.parse(PRReports.start_date_for_pr_list);
            final_start_date = sdf.format(dateStart);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date dateStart = null;
            dateStart = sdf.parse(PRReports.end_date_for_pr_list);
            final_end_date = sdf.format(dateStart);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The request dates are taken from the text shown in PRReports' date views, not from the
        // strings reformatted above.
        prListReq = new PRListReq();
        prListReq.setUserId(appUser.getUserid());
        prListReq.setFromDate(PRReports.start_date_tv.getText().toString());
        prListReq.setToDate(PRReports.end_date_tv.getText().toString());
        prListReq.setStatus(status);
        // With no connection the list is never loaded, so the search has nothing to filter.
        if (PdConnectInternet.isAvailable(PRList.this)) {
            new PRListWebService().execute();
        } else {
            Toast.makeText(PRList.this, "Please, Connect your internet", Toast.LENGTH_SHORT).show();
        }

        search.setCompoundDrawables(new IconicsDrawable(this).icon(MaterialDesignIconic.Icon.gmi_search).color(Color.GRAY).sizeDp(14),
                null,
                null,
                null
        );

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Cleared first, so each keystroke filters the full list again rather than the
                // previous result.
                searched_prListSubResList.clear();

                if (PRListSubResList != null) {
                    for (int j = 0; j < PRListSubResList.size(); j++) {
                        // Case-sensitive substring match on the PR number. The query "12" keeps
                        // "PR1234" and drops "PR1345". An empty query matches every row, which
                        // restores the full list.
                        if (PRListSubResList.get(j).getPrno().contains(charSequence.toString())) {
                            searched_prListSubResList.add(PRListSubResList.get(j));
                            Log.d("Size", String.valueOf(searched_prListSubResList.size()));

                        }
                        // Visibility and the adapter are updated inside the loop, once per row, so
                        // the state after the last row is what shows. An empty PRListSubResList
                        // leaves the views untouched.
                        if (searched_prListSubResList.isEmpty()) {
                            no_reports.setVisibility(View.VISIBLE);
                            pr_list_expandable_listview.setVisibility(View.INVISIBLE);
                        } else {
                            no_reports.setVisibility(View.INVISIBLE);
                            pr_list_expandable_listview.setVisibility(View.VISIBLE);
                            prListExpandableAdapter = new PRListExpandableAdapter(PRList.this, searched_prListSubResList, status_color);
                            pr_list_expandable_listview.setAdapter(prListExpandableAdapter);
                            prListExpandableAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * Uses the same SOAP pattern as PRFilter, but with operation GetListPrnos and a property named
     * inputData. It reads prListReq, so initViews builds the request before execute.
     */
    public class PRListWebService extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading.start();
            // Search stays disabled until onPostExecute, so no filtering runs while the list is
            // still loading.
            search.setEnabled(false);

        }

        @Override
        protected String doInBackground(String... params) {
            Log.d("Om", "God");
            String _response = null;
            SoapObject request = new SoapObject(SoapApiConfig.getInboxNamespace1(),
                    "GetListPrnos");

            PropertyInfo input = new PropertyInfo();
            input.setName("inputData");
            input.setValue(new Gson().toJson(prListReq));
            request.addProperty(input);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapSerializationEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            Log.d("Request", request.toString());


            final NtlmTransport httpTransport = new NtlmTransport(
                    SoapApiConfig.getInboxUrl());
            httpTransport.setCredentials(
                    appUser.getUserid(),
                    appUser.getPassword(),
                    "",
                    "");
            httpTransport.debug = true;
            try {
                String soap_action = SoapApiConfig.getInboxSoapBaseAction()
                        + "GetListPrnos";
                httpTransport.call(soap_action, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                sARP.parseSoapObject("GetListPrnos");
                JSONObject jsonObject = sARP.fetch();
                // Unescapes the slashes that toString escapes; other escapes inside a value stay.
                _response = jsonObject.toString().replace("\\/", "/");
                Log.d("Response", _response);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Null when the call or the parsing threw. onPostExecute shows that as no reports.
            return _response;
        }

        @Override
        protected void onPostExecute(String _response) {
            super.onPostExecute(_response);
            loading.stop();
            search.setEnabled(true);
            if (!TextUtils.isEmpty(_response)) {
                try {
                    prListRes = new Gson().fromJson(_response, PRListRes.class);
                    // This line reads prListRes before the null check below. A null result
                    // therefore throws here, and the catch shows no reports.
                    PRListSubResList = prListRes.getPrListSubRes();

                    if (prListRes != null) {
                        if (prListRes.getStatus().equals("200")) {
                            // A 200 response with zero rows leaves both views as they were.
                            if (PRListSubResList.size() > 0) {
                                Log.d("Size", String.valueOf(PRListSubResList.size()));
                                no_reports.setVisibility(View.INVISIBLE);
                                pr_list_expandable_listview.setVisibility(View.VISIBLE);
                                prListExpandableAdapter = new PRListExpandableAdapter(PRList.this, PRListSubResList, status_color);
                                pr_list_expandable_listview.setAdapter(prListExpandableAdapter);
                            }
                        } else {
                            no_reports.setVisibility(View.VISIBLE);
                            pr_list_expandable_listview.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    no_reports.setVisibility(View.VISIBLE);
                    pr_list_expandable_listview.setVisibility(View.INVISIBLE);

                }
            } else {
                no_reports.setVisibility(View.VISIBLE);
                pr_list_expandable_listview.setVisibility(View.INVISIBLE);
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

    private static String getMonthName(String date) throws ParseException {
        Date d = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(date);

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        String monthName = new SimpleDateFormat("MMM").format(cal.getTime());
        return monthName;
    }
}
