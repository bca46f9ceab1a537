/*
 * Logs an employee in and loads their department profile. The constructor shows a progress dialog
 * that cannot be cancelled, runs a SOAP fetch on an IO thread and handles the reply on the main
 * thread. The known reply codes "001", "1" and "4" show an alert. Any other reply is parsed as
 * JSON, its fields and the password are written to the "EmployeeDetails" preferences, and
 * FrontPageActivity is opened while the current activity finishes. The context must be a
 * FragmentActivity for both the alert and the navigation paths.
 */
package com.torvirel.TravelRequest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.torvirel.TravelRequest.FrontPage.FrontPageActivity;
import com.torvirel.TravelRequest.SoapHelper.SOAPRequestHelper;
import com.torvirel.pdconnect.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class EmployeeDetails implements Serializable {
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    String username;
    String password;
    /**
     * This must be a FragmentActivity: it is cast for the alert fragment manager, cast to Activity
     * for finish(), and used to start the next screen.
     */
    Context context;

    public EmployeeDetails() {
    }

    /**
     * Building the object starts the whole login flow at once, so no further call is needed after
     * construction.
     */
    public EmployeeDetails(final String username,String password,final Context context){
        this.username=username;
        this.password=password;
        this.context=context;
        sharedpreferences = context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        final ProgressDialog progressDialog;

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be dismissed by the user, so it stays until responseResult dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Validating Credentials");
        progressDialog.show();

        // Allow network calls on any thread
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // fetchRecord runs on Schedulers.io(), and its result is delivered on the main thread,
        // where the dialog and the activity can be touched.
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return fetchRecord(username,password);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) throws Exception {
                responseResult(result,progressDialog);
                System.out.println("result="+result);
            }
        });
    }

    /**
     * The login name is sent as the tokenID parameter. The raw reply is either a status code or
     * JSON text, which responseResult tells apart.
     */
    public String fetchRecord(String user_name,String password){
        PropertyInfo propUsername = new PropertyInfo();
        propUsername.setName("tokenID");
        propUsername.setValue(user_name);
        propUsername.setType(String.class);
        List<PropertyInfo> propertyInfoList =new ArrayList<>();
        propertyInfoList.add(propUsername);

        return SOAPRequestHelper.callSOAP_NTLM(user_name,password,"GetEmployeesDepartmentDetails",propUsername,60000, "getEmployeesDepartmentDetails", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");
    }

    public String fetchNotificationRecord(String user_name,String password){
        PropertyInfo propUsername = new PropertyInfo();
        // The inbox-task request keys the same login name as userID.
        propUsername.setName("userID");
        propUsername.setValue(user_name);
        propUsername.setType(String.class);
        List<PropertyInfo> propertyInfoList =new ArrayList<>();
        propertyInfoList.add(propUsername);

        return SOAPRequestHelper.callSOAP_NTLM(user_name,password,"GetInboxTaskForTravelRequest",propUsername,60000, "getInboxTaskForTravelRequest", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");
    }


    /**
     * statusObj starts true and is cleared only by a known error code. A null result skips the
     * switch and goes on to the parse step with the dialog still showing.
     */
    private void responseResult(String result, ProgressDialog progressDialog) {
        boolean statusObj=true;
        if (result != null) {
            progressDialog.dismiss();
            // Known error codes are shown as alerts; anything else is parsed as employee data
            switch (result) {
                case "001": {
                    int messageId = R.string.err_unknown_host;
                    FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fm, "alert");
                    statusObj=false;
                    break;
                }
                case "1": {
                    int messageId = R.string.err_invalid_username_password;
                    FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fm, "alert");
                    statusObj=false;
                    break;
                }
                case "4": {
                    int messageId = R.string.err_access_denied;
                    FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fm, "alert");
                    statusObj=false;
                    break;
                }
                // Any other string, including an error message, is treated as employee JSON below.
                default:
                    break;
            }
        }

        if(statusObj) {
            try {
                    System.out.println(" Employee INSIDE DECODE RESULT "+result);
                    // If the reply is not JSON or lacks a key, getString throws before apply, so
                    // the pending edits are not written here, and the catch shows the raw reply
                    // instead.
                    JSONObject jsonResponse = new JSONObject(result);
                    editor.putString("login_Status", "loggedin");
                    editor.putString("DEPT_ID", jsonResponse.getString("DEPT_ID"));
                    editor.putString("LOCATION", jsonResponse.getString("LOCATION"));
                    editor.putString("ROLE", jsonResponse.getString("ROLE"));
                    editor.putString("DEPARTMENT_NAME", jsonResponse.getString("DEPARTMENT_NAME"));
                    // The key is stored with the same spelling used to read it, so code that reads
                    // these preferences must use that spelling too.
                    editor.putString("DEPARMENT_HOD_NAME", jsonResponse.getString("DEPARMENT_HOD_NAME"));
                    editor.putString("UM_FULLNAME", jsonResponse.getString("UM_FULLNAME"));
                    editor.putString("UM_TOKEN_NO", jsonResponse.getString("UM_TOKEN_NO"));
                    editor.putString("BAND",jsonResponse.getString("BAND"));
                    editor.putString("DEPARMENT_HOD_ID",jsonResponse.getString("DEPARMENT_HOD_ID"));
                    editor.putString("password",password);
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the next activity already sees these values.
                    editor.apply();
                    Intent intent = new Intent(context, FrontPageActivity.class);
                    // Finishing after starting FrontPageActivity keeps this screen from coming
                    // back when the user presses back.
                    context.startActivity(intent);
                    ((Activity) context).finish();
            } catch (Exception e) {
                e.printStackTrace();
                // For a null result the dialog is still showing at this point, so dismissing it
                // here covers that path too.
                progressDialog.dismiss();
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                Alert.newInstance(result).show(fm, "alert");
            }
        }
    }
}
