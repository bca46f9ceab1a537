/*
 * Loads the signed-in user's pending holiday-permit tasks from a SOAP service and shows them in a
 * list. onCreate reads the stored credentials, binds an adapter to the empty holiday_list_model
 * and starts AsyncUserAuthenticator. Its doInBackground calls getExpenseDetails off the main
 * thread and parses the JSON reply into Holiday_List_Model entries, each carrying its own contract
 * and employee lists. onPostExecute then refreshes the adapter on the main thread and shows either
 * the list or an empty-state text. The activity is registered with EventBus only between onStart
 * and onStop, and back restarts the dashboard as a fresh task.
 */
package com.torvirel.holiday_permit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.activities.NewDashboard_;
import com.torvirel.holiday_permit.Adapter.Holiday_List_adapter;
import com.torvirel.holiday_permit.Model.Holiday_Contract_Model;
import com.torvirel.holiday_permit.Model.Holiday_Employee_Model;
import com.torvirel.holiday_permit.Model.Holiday_List_Model;
import com.torvirel.holiday_permit.SoapHandler.AsyncTestedMessage;
import com.torvirel.holiday_permit.SoapHandler.SOAPRequestHelper;
import com.torvirel.navigation.Navigator;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class Activity_Holiday_list extends AppCompatActivity
{
    Holiday_List_adapter holiday_list_adapter;
    /**
     * Backing list shared with the adapter; the background task appends to this same object, so
     * notifyDataSetChanged shows the new rows without a new adapter.
     */
    ArrayList<Holiday_List_Model> holiday_list_model;
    /**
     * Replaced with a new list for each parsed task, and each Holiday_List_Model keeps the list
     * from its own iteration, so after parsing this field refers only to the last task's lists.
     */
    ArrayList<Holiday_Employee_Model> holiday_employee_models;
    ArrayList<Holiday_Contract_Model> holiday_contract_models;
    public Navigator navigator;
    ListView listView;
    public static final String METHOD_SAVE_DETAILS = "GetInboxTaskForHolidayPermit ";
    public static final String SAVE_DETAILS = "getInboxTaskForHolidayPermit";
    /**
     * Status strings that the SOAP helper may return as the whole reply body. Only invalid
     * credentials, access denied and unknown host are matched in doInBackground, and invalid
     * format is set there when parsing throws.
     */
    public static final String RESPONSE_UNKNOWN_ERROR = "-1";
    public static final String RESPONSE_HTTP_UNKNOWN_HOST = "001";
    public static final String RESPONSE_INVALID_CREDENTIALS = "1";
    public static final String RESPONSE_INVALID_FORMAT = "7";
    public static final String RESPONSE_ACCESS_DENIED = "4";
    public static final String RESPONSE_NO_RECORD = "2";
    public static final String RESPONSE_ROLE_NOT_ASSIGNED = "3";
    public static final String FAULT_ACCESS_DENIED = "ns0:Client";
    String user;
    TextView textView;
    String RESPONSE_SUCCESS = "";
    String pass;
    String NAMESPACE = "http://schemas.cordys.com/HolidayPermit_MobApp_Metadata";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_list);
        Toolbar toolbar=findViewById(R.id.toolbar);
        toolbar.setTitle("Holiday Permit");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listView=findViewById(R.id.holidayList);
        holiday_list_model=new ArrayList<>();
        textView=findViewById(com.torvirel.data.R.id.text);
        // Credentials saved under MyPref; either may be null when nothing was stored, and both are
        // passed unchanged to the background task.
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        user = pref.getString("user", null);
        pass = pref.getString("pass", null);
        try
        {
            // The adapter must wrap the list before the task runs, because the task fills that
            // list in place instead of handing back a new one.
            holiday_list_adapter=new Holiday_List_adapter(holiday_list_model,Activity_Holiday_list.this);
            listView.setAdapter(holiday_list_adapter);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Started on every onCreate, so a recreated activity repeats the request and shows the
        // progress dialog again.
        AsyncUserAuthenticator asyncUserAuthenticator = new AsyncUserAuthenticator();
        asyncUserAuthenticator.execute(user, pass);
    }
    /**
     * Builds a single userID parameter and makes a blocking NTLM SOAP call, passing 60000, the
     * method names and the namespace to the helper, and returns its raw reply. The userID value
     * comes from the user field read in onCreate; user_name and password go only to the helper.
     */
    private String getExpenseDetails(String user_name,String password)
    {
        PropertyInfo prop=new PropertyInfo();
        prop.setName("userID");
        prop.setValue(user);
        prop.setType(String.class);
        List<PropertyInfo> propertyInfoList=new ArrayList<>();
        propertyInfoList.add(prop);
        return SOAPRequestHelper.callSOAP_NTLM(user_name, password, METHOD_SAVE_DETAILS,propertyInfoList,60000,SAVE_DETAILS,NAMESPACE);
    }
    class AsyncUserAuthenticator extends AsyncTask<String, String, String>
    {
        /**
         * Not cancelable, so the user cannot dismiss it while the request runs; onPostExecute is
         * the only place it is dismissed.
         */
        ProgressDialog progressDialog = null;
        String message;
        @Override
        protected void onPreExecute()
        {
            progressDialog = new ProgressDialog(Activity_Holiday_list.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading");
            progressDialog.show();
        }
        @Override
        protected void onPostExecute(String status)
        {
            if(progressDialog!=null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            // Chooses the view from the list size, not from status. An error code, a parse failure
            // before any task is added, or an empty taskDetails array all show the text view
            // instead of the list.
            if(holiday_list_model.size()>0)
            {
                holiday_list_adapter.notifyDataSetChanged();
                listView.invalidateViews();
                listView.refreshDrawableState();
                listView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.INVISIBLE);
            }
            else
            {
                listView.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.VISIBLE);
            }
        }
        @Override
        protected String doInBackground(String... params)
        {
            // Stays "-1" after a successful parse and when the helper returns null; onPostExecute
            // does not read it.
            String status="-1";
            String receivedJSON="";
            receivedJSON = getExpenseDetails(params[0],params[1]);
            if(receivedJSON!=null)
            {
                Log.d("response>>>",receivedJSON);
                // The three matched codes are copied into status. Any other reply, including other
                // short codes such as "2", goes to JSON parsing, and a non-JSON reply ends in the
                // catch block.
                switch(receivedJSON)
                {
                    case RESPONSE_INVALID_CREDENTIALS:
                    case RESPONSE_ACCESS_DENIED:
                    case RESPONSE_HTTP_UNKNOWN_HOST:
                        status = receivedJSON;
                        break;
                    default:
                        try
                        {
                            JSONObject mainObject=new JSONObject(receivedJSON);
                            // optJSONArray returns null when taskDetails is missing or not an
                            // array. The length call then throws, and the catch below sets the
                            // invalid-format status.
                            JSONArray jsonArray=mainObject.optJSONArray("taskDetails");
                            for(int i=0;i<jsonArray.length();i++)
                            {
                                // Each element must hold a HOLIDAY_PERMIT object with these keys.
                                // A missing key makes getString throw, which stops the loop, but
                                // tasks added on earlier iterations stay in the list and are still
                                // shown.
                                String ParentTaskId=jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").getString("ParentTaskId");
                                String TaskId=jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").getString("TaskId");
                                String Activity=jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").getString("Activity");
                                // The key contains spaces and must match the reply exactly. Each
                                // entry needs all seven CIW fields, given in the order the
                                // Holiday_Contract_Model constructor expects them.
                                JSONArray jsonArray1=jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").getJSONArray("Contract Employee Details");
                                holiday_contract_models=new ArrayList<>();
                                for(int j=0;j<jsonArray1.length();j++)
                                {
                                    holiday_contract_models.add(new Holiday_Contract_Model(jsonArray1.getJSONObject(j).getString("CIW_EMP_NAME"),
                                            jsonArray1.getJSONObject(j).getString("CIW_EMP_TOKEN"),jsonArray1.getJSONObject(j).getString("CIW_SHIFT"),
                                            jsonArray1.getJSONObject(j).getString("CIW_WORK_FRM_DATE"),jsonArray1.getJSONObject(j).getString("CIW_WEEK_OFF"),
                                            jsonArray1.getJSONObject(j).getString("CIW_SEATING_LOC_ID"),jsonArray1.getJSONObject(j).getString("CIW_CONTRACTOR_NAME")));
                                }
                                System.out.println(jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").getJSONArray("Employee Details"));

                               // Employee entries carry six fields. Their constructor order
                               // differs from the contract model's, with the work-from date last.
                               JSONArray jsonArray2= jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").getJSONArray("Employee Details");
                                holiday_employee_models=new ArrayList<>();
                                for(int j=0;j<jsonArray2.length();j++)
                                {
                                    holiday_employee_models.add(new Holiday_Employee_Model(jsonArray2.getJSONObject(j).getString("CIW_EMP_NAME"),
                                            jsonArray2.getJSONObject(j).getString("CIW_EMP_TOKEN"),jsonArray2.getJSONObject(j).getString("CIW_SHIFT"),
                                            jsonArray2.getJSONObject(j).getString("CIW_WEEK_OFF"),jsonArray2.getJSONObject(j).getString("CIW_SEATING_LOC_ID"),
                                            jsonArray2.getJSONObject(j).getString("CIW_WORK_FRM_DATE")));
                                }

                                // The twelve Initial Details strings are passed positionally after
                                // the task ids, so this order must match the Holiday_List_Model
                                // constructor. A reordered argument silently swaps fields.
                                holiday_list_model.add(new Holiday_List_Model(ParentTaskId,TaskId,Activity,jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").
                                        getJSONObject("Initial Details").getString("CIW_TICKET_NO"),jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").
                                        getJSONObject("Initial Details").getString("CIW_REQ_TOKEN"),jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").
                                        getJSONObject("Initial Details").getString("CIW_END_DATE"),jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").
                                        getJSONObject("Initial Details").getString("CIW_REQ_DATE"),jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").
                                        getJSONObject("Initial Details").getString("CIW_SLIP_NO"),jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").
                                        getJSONObject("Initial Details").getString("CIW_APPR_BAND"),jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").
                                        getJSONObject("Initial Details").getString("CIW_APPR_TOKEN"),jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").
                                        getJSONObject("Initial Details").getString("CIW_REF_NO"),jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").
                                        getJSONObject("Initial Details").getString("CIW_DEPT"),jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").
                                        getJSONObject("Initial Details").getString("CIW_START_DATE"),jsonArray.getJSONObject(i).getJSONObject("HOLIDAY_PERMIT").
                                        getJSONObject("Initial Details").getString("CIW_REASON"),holiday_contract_models,holiday_employee_models));

                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            // message keeps the raw reply for a parse failure; nothing in this
                            // class reads it.
                            status=RESPONSE_INVALID_FORMAT;
                            message=receivedJSON;
                        }
                        break;
                }
            }
            return status;
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the activity is visible.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redirectToTestHome(AsyncTestedMessage asyncTestedMessage) {
    }
    @Override
    public void onBackPressed() {
        // Back always goes to the dashboard rather than the previous screen. CLEAR_TASK together
        // with NEW_TASK removes this activity and the rest of the task stack.
        Intent intent = new Intent(this, NewDashboard_.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
}
