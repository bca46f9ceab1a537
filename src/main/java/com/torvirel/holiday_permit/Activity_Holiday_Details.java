/*
 * Shows one holiday permit request held in the static holiday_list_model and lets the signed-in
 * user act on it. Each action button needs a statutory adviser picked, then starts
 * AsyncUserAuthenticator with the stored user, password and a status code: 1 for Approve, 2 for
 * Reject, 3 for the above button. getExpenseDetails sends the request fields and that code as JSON
 * through callSOAP_NTLM. The reply sets the shared Message field, which onPostExecute reads to
 * report success and reopen the holiday list. Tapping a count hands its list to a detail screen
 * through a static field.
 */
package com.torvirel.holiday_permit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.torvirel.holiday_permit.Model.Holiday_List_Model;
import com.torvirel.holiday_permit.SoapHandler.AsyncTestedMessage;
import com.torvirel.holiday_permit.SoapHandler.SOAPRequestHelper;
import com.torvirel.pdconnect.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class Activity_Holiday_Details extends AppCompatActivity {

    TextView request_id, dept, date, approid, appband, reason, contract_count, employee_count;
    /**
     * Message is shared with the task: it is cleared in onPreExecute, set to OK or NOT OK in
     * doInBackground and read in onPostExecute.
     */
    String user, pass, Message;
    /**
     * Must be set by the caller before this activity starts; onCreate and getExpenseDetails read
     * it directly.
     */
    public static Holiday_List_Model holiday_list_model;
    MaterialBetterSpinner materialBetterSpinner;
    CheckBox checkBox;
    String NAMESPACE = "http://schemas.cordys.com/HolidayPermit_MobApp_Metadata";
    /**
     * Both names are passed to callSOAP_NTLM; METHOD_SAVE_DETAILS keeps its trailing space exactly
     * as written.
     */
    public static final String SAVE_DETAILS = "HolidayPermit_PerformTaskAction", METHOD_SAVE_DETAILS = "HolidayPermit_PerformTaskAction ";
    Button btnApprove, btnReject, btnAbove;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Holiday Permit");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        materialBetterSpinner = findViewById(R.id.satu_adviser);
        request_id = findViewById(R.id.requst_id);
        dept = findViewById(R.id.dept);
        date = findViewById(R.id.date);
        approid = findViewById(R.id.approid);
        appband = findViewById(R.id.appband);
        reason = findViewById(R.id.reason);
        employee_count = findViewById(R.id.no_of_emp);
        contract_count = findViewById(R.id.no_of_contemp);

        btnApprove = findViewById(R.id.Approve);
        btnReject = findViewById(R.id.Reject);
        btnAbove = findViewById(R.id.Landabove);

        // Credentials are read from MyPref; a missing user leaves the field null, and the id
        // checks below then throw.
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        user = pref.getString("user", null);
        pass = pref.getString("pass", null);

        // Only these three user ids, compared ignoring case, see the third action button.
        if (user.equalsIgnoreCase("USER-A-CONT") || user.equalsIgnoreCase("USER-B-CONT") || user.equalsIgnoreCase("10000001")) {
            btnAbove.setVisibility(View.VISIBLE);
        } else {
            btnAbove.setVisibility(View.GONE);
        }
        request_id.setText(holiday_list_model.getCIW_REQ_TOKEN());
        dept.setText(holiday_list_model.getCIW_DEPT());
        date.setText(holiday_list_model.getCIW_REQ_DATE());
        approid.setText(holiday_list_model.getCIW_APPR_TOKEN());
        appband.setText(holiday_list_model.getCIW_APPR_BAND());
        reason.setText(holiday_list_model.getCIW_REASON());
        // Counts are the sizes of the two lists; tapping either count opens the matching list.
        employee_count.setText("" + holiday_list_model.getHoliday_Employee_Model().size());
        contract_count.setText("" + holiday_list_model.getHoliday_contract_models().size());


        // Fixed choices; the buttons below only check that one of them was picked.
        List<String> stat_adviser = new ArrayList<String>();
        stat_adviser.add("10000001");
        stat_adviser.add("USER-B-CONT");
        stat_adviser.add("USER-A-CONT");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stat_adviser);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        materialBetterSpinner.setAdapter(dataAdapter);

        employee_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Activity_Employee_Details.class);
                // Set before startActivity so the employee screen finds the list in its onCreate.
                Activity_Employee_Details.holiday_employee_models = holiday_list_model.getHoliday_Employee_Model();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK with CLEAR_TASK discards the current stack, so the employee screen's
                // back handling reopens this activity itself.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });

        contract_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Activiy_Contract_Details.class);
                Activiy_Contract_Details.holiday_contract_models = holiday_list_model.getHoliday_contract_models();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                System.out.println(materialBetterSpinner.getText().toString());
                // Empty spinner text means no adviser was picked, so only a toast is shown and no
                // request is sent.
                if (materialBetterSpinner.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please Select Statutory Adviser", Toast.LENGTH_LONG).show();
                } else {
                    AsyncUserAuthenticator task = new AsyncUserAuthenticator();
                    // Argument order is user, password, status code; the code becomes CIW_STATUS
                    // in the request.
                    task.execute(user, pass, "1");
                }
            }
        });
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (materialBetterSpinner.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please Select Statutory Adviser", Toast.LENGTH_LONG).show();
                } else {
                    AsyncUserAuthenticator task = new AsyncUserAuthenticator();
                    task.execute(user, pass, "2");
                }
            }
        });

        btnAbove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (materialBetterSpinner.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(getApplicationContext(), "Please Select Statutory Adviser", Toast.LENGTH_LONG).show();
                } else {
                    AsyncUserAuthenticator task = new AsyncUserAuthenticator();
                    task.execute(user, pass, "3");
                }
            }
        });

    }

    /**
     * Submits the selected task action in the background
     */
    class AsyncUserAuthenticator extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog = null;
        String message;

        @Override
        protected void onPreExecute() {

            /**
             * Show progress dialog while the request runs
             */
            progressDialog = new ProgressDialog(Activity_Holiday_Details.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading");
            progressDialog.show();
            // Cleared so that a result from an earlier run cannot count as this run's success.
            Message = null;
        }

        @Override
        protected void onPostExecute(String status) {

            /**
             * Dismiss progress dialog and return to the holiday list on success
             */
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Success depends only on Message; the status string passed in is not read here.
            if ("OK".equalsIgnoreCase(Message)) {
                Toast.makeText(getApplicationContext(), "Task Completed", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), Activity_Holiday_list.class);
                // Opens the list on top of this activity rather than finishing it.
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "Task Not Completed. Try Again!", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected String doInBackground(String... creds) {
            // responseStatus sorts the raw reply: 0 for 001, 1 for 1, 2 for 4, and -1 for anything
            // else, JSON included.
            int responseStatus = 0;
            String status = "-1";
            // The SOAP call runs on the background thread; the three creds are user, password and
            // status code.
            String loginResponse = getExpenseDetails(creds[0], creds[1], creds[2]);


            // A null reply skips all parsing and returns -1 with Message still null, which
            // onPostExecute reports as failure.
            if (loginResponse != null) {
                Log.d("response>>>", loginResponse);
                switch (loginResponse) {
                    case "1":
                        responseStatus = 1;
                        break;
                    case "4":
                        responseStatus = 2;
                        break;
                    case "001":
                        break;
                    default:
                        responseStatus = -1;
                        break;
                }
                // Replies 1, 4 and 001 are returned as they are without setting Message, so they
                // also end as failure in onPostExecute.
                switch (responseStatus) {
                    case 0:
                        status = loginResponse;
                        break;
                    case 1:
                        status = loginResponse;
                        break;
                    case 2:
                        status = loginResponse;
                        break;
                    default:
                        try {
                            // For example, {"Data":{"Message":"Completed"}} sets Message to OK;
                            // any other Message text, compared ignoring case, sets NOT OK. In both
                            // cases status stays -1.
                            JSONObject jsonObject = new JSONObject(loginResponse);
                            jsonObject = jsonObject.getJSONObject("Data");
                            String Msg = jsonObject.getString("Message");
                            if (Msg.equalsIgnoreCase("Completed")) {
                                Message = "OK";
                            } else {
                                Message = "NOT OK";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Replies that are not JSON with a Data object holding a Message
                            // string end here with status 7 and Message still null.
                            status = "7";
                            message = loginResponse;
                        }
                        break;
                }
            }
            return status;
        }
    }

    /**
     * Builds the ApproveReq payload from holiday_list_model and the chosen status code. username
     * and password go only to callSOAP_NTLM, while userID in the JSON comes from the user field.
     */
    private String getExpenseDetails(String username, String password, String status) {


        JSONObject jsonObj = new JSONObject();
        // A failing put is silently ignored, so the keys added before it are still sent.
        try {
            jsonObj.put("CIW_TASK_ID", holiday_list_model.getTaskId());
            jsonObj.put("CIW_STATUS", status);
            jsonObj.put("CIW_REMARK", holiday_list_model.getCIW_REASON());
            jsonObj.put("CIW_REF_NO", holiday_list_model.getCIW_REF_NO());
            jsonObj.put("CIW_SLIP_NO", holiday_list_model.getCIW_SLIP_NO());
            jsonObj.put("CIW_OWNERTOKEN", holiday_list_model.getCIW_TICKET_NO());
            jsonObj.put("CIW_START_DATE", holiday_list_model.getCIW_START_DATE());
            jsonObj.put("CIW_END_DATE", holiday_list_model.getCIW_END_DATE());
            // The role is always sent as Manager, whoever the user is.
            jsonObj.put("CIW_ROLE", "Manager");
            jsonObj.put("userID", user);
        } catch (Exception e) {

        }

        final List<PropertyInfo> propertyInfoList = new ArrayList<>();
        PropertyInfo propertyInfo;

        // The whole JSON travels as one string property named ApproveReq.
        propertyInfo = new PropertyInfo();
        propertyInfo.setName("ApproveReq");
        propertyInfo.setValue(jsonObj.toString());
        propertyInfo.setType(String.class);
        propertyInfoList.add(propertyInfo);

        // Its string result, null included, is what doInBackground classifies.
        return SOAPRequestHelper.callSOAP_NTLM(username, password, METHOD_SAVE_DETAILS, propertyInfoList, 60 * 1000, SAVE_DETAILS, NAMESPACE);

    }

    /**
     * Receives AsyncTestedMessage events; nothing is done with them here.
     *
     * @param asyncObjectsMessage - the received event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redirectToTestHome(AsyncTestedMessage asyncObjectsMessage) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so events reach redirectToTestHome only
        // while the screen is visible. EventBus needs at least one @Subscribe method to register a
        // class, and that empty method provides it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Activity_Holiday_Details.this, Activity_Holiday_list.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
}
