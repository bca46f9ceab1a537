/*
 * Lists the employees returned by the GetTimesheetEmployeeHours SOAP operation for the logged-in
 * approver, using the week and year shown on TApprovalReportsProjects; the status extra serves
 * only as the toolbar title. initViews starts the Status_User_Name task. That task shows a spinner
 * and sends the request over NTLM on a worker thread. It then turns the reply into JSON text, and
 * back on the UI thread Gson maps it into StatusActivityResponse and it is bound to the list. The
 * employeeDetails list and adapter set there are the state the tick menu item reads later to open
 * the project list for the checked employee.
 */
package com.torvirel.cordys.TimesheetApprovalReports.activities;

import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.TimesheetApprovalReports.adapter.StatusActivityAdapter;
import com.torvirel.cordys.TimesheetApprovalReports.cloud.response.StatusActivityResponse;
import com.torvirel.cordys.TimesheetApprovalReports.cloud.response.subresponse.EmployeeDetail;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.base.soap.SoapApiConfig;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.SoapApiResponseParser;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.NtlmTransport;

@EActivity(R.layout.t_status)
public class StatusActivity extends BaseActivity{

    @Extra
    String status;

    @ViewById
    RotateLoading loading;

    @ViewById
    Toolbar toolbar;

    @ViewById
    ListView staus_listView;

    @ViewById
    TextView no_data;

    String week = null;
    String year = null;

    /**
     * Starts empty, so pressing tick before the task finishes does nothing; onPostExecute replaces
     * it with the parsed list.
     */
    List<EmployeeDetail> employeeDetails = new ArrayList<>();
    StatusActivityResponse statusActivityResponse;
   /**
    * Assigned only in the branch that binds a non-empty list, the only case in which the tick
    * handler reaches getCheckedUserId.
    */
   StatusActivityAdapter statusActivityAdapter;

    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    protected void initViews() {
        super.initViews();
        toolbar.setTitle(status);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Reads the text currently shown in the other screen's static picker views, so the query
        // uses whatever week and year that screen last displayed.
        week = TApprovalReportsProjects.pick_week_tv.getText().toString();
        year = TApprovalReportsProjects.pick_year_tv.getText().toString();
        new Status_User_Name(week,year).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_risk_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.tick:
                ArrayList<Integer> check = new ArrayList<Integer>();
                try {
                    if(employeeDetails.size()>0) {
                        int i;
                        // Stops at the first checked row and leaves i on it. With three rows and
                        // only the second checked, i is 1 and check holds [1]. With none checked,
                        // i ends at size and check stays empty.
                        for (i = 0; i < employeeDetails.size(); i++) {
                            if (employeeDetails.get(i).isChecked()) {
                                check.add(i);
                                break;
                            }
                        }
                        if(check.size()>0){
                       // The user id comes from the adapter, while the user name comes from
                       // employeeDetails at index i.
                       String checked_user_id =  statusActivityAdapter.getCheckedUserId();
                            navigator.toTimesheetApprovalProjectListReports(this,checked_user_id,employeeDetails.get(i).getUserName());
                        }else{
                            Toast.makeText(StatusActivity.this, "Please choose username", Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
        }

        // Every item, tick included, still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner (non-static) class, so its callbacks can reach the activity's loading, list and
     * appUser. onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a
     * worker thread.
     */
    public class Status_User_Name extends AsyncTask<String, Void, String> {

        String week_u = null;
        String year_u = null;

        public Status_User_Name(String week, String year) {
            week_u = week;
            year_u = year;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading.start();
        }

        /**
         * execute() passes no params; the week and year come in through the constructor.
         */
        protected String doInBackground(String... params) {
            Log.d("Om", "God");
            String timesheet_res = null;
            SoapObject request = new SoapObject("http://schemas.cordys.com/TIMESHEET", "GetTimesheetEmployeeHours");
            PropertyInfo userId = new PropertyInfo();
            userId.setName("approverId");
            // The logged-in user's id is sent as approverId and is also the NTLM user name below,
            // so the reply covers the signed-in approver.
            userId.setValue(appUser.getUserid());
            request.addProperty(userId);

            PropertyInfo fromWeekNo = new PropertyInfo();
            fromWeekNo.setName("weekNo");
            fromWeekNo.setValue(week_u);
            request.addProperty(fromWeekNo);

            PropertyInfo year = new PropertyInfo();
            year.setName("year");
            year.setValue(year_u);
            request.addProperty(year);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            Log.d("Request",request.toString());
            final NtlmTransport httpTransport = new NtlmTransport(SoapApiConfig.getInboxUrl());
            httpTransport.setCredentials(appUser.getUserid(), appUser.getPassword(), "", "");

            httpTransport.debug = true;

            try
            {
                String soap_action = "http://schemas.cordys.com/TIMESHEET"+"GetTimesheetEmployeeHours";
                httpTransport.call(soap_action,envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                SoapApiResponseParser sARP = new SoapApiResponseParser(response);
                sARP.parseSoapObject("GetTimesheetEmployeeHours");
                JSONObject jsonObject = sARP.fetch();
                // Unescapes the slashes that toString escapes, before Gson reads it; other escapes
                // inside field values stay.
                timesheet_res = jsonObject.toString().replace("\\/", "/");
                Log.d("Response",timesheet_res);
            }
            catch (Exception e)
            {
                // Any failure, whether network, authentication, a non-SoapObject reply or parsing,
                // is only logged and leaves timesheet_res null.
                e.printStackTrace();
            }

            return timesheet_res;

        }

        @Override
        protected void onPostExecute(String timesheet_res) {
            super.onPostExecute(timesheet_res);
            loading.stop();
            try{
                // Gson returns null for null input, so a failed request makes the next line throw,
                // and the catch then shows no_data.
                statusActivityResponse = new Gson().fromJson(timesheet_res,StatusActivityResponse.class);
                employeeDetails = statusActivityResponse.getEmployeeDetails();
                if(employeeDetails.size()>0){
                    statusActivityAdapter = new StatusActivityAdapter(StatusActivity.this,employeeDetails);
                    staus_listView.setAdapter(statusActivityAdapter);
                    // INVISIBLE rather than GONE keeps both views' layout space while only one of
                    // them shows.
                    no_data.setVisibility(View.INVISIBLE);
                    staus_listView.setVisibility(View.VISIBLE);
                }else{
                    no_data.setVisibility(View.VISIBLE);
                    staus_listView.setVisibility(View.INVISIBLE);
                }
            }catch (Exception e){
                e.printStackTrace();
                no_data.setVisibility(View.VISIBLE);
                staus_listView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
