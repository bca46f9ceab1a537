/*
 * Shows seven autocomplete pickers for choosing approvers by role, fills them from a SOAP service
 * and stores each pick in preferences. onCreateView inflates the layout and binds the fields.
 * onViewCreated attaches a click listener to each picker, reads credentials, reference number and
 * role, and starts the load unless isActive shows that setUserVisibleHint handles it.
 * GetManagerDetails runs GetApprovalManagerDetails on an io thread and passes the reply on the
 * main thread to decodeResult1, which either alerts on an error code or turns each JSON array into
 * a picker adapter. onDestroyView cancels a pending load and closes the spinner.
 */
package com.torvirel.PSO.FragmentPSO;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvirel.PSO.PackageRecyclerview.Alert;
import com.torvirel.PSO.PackageRecyclerview.SOAPHelperDetails;
import com.torvirel.pdconnect.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class ApprovalFragment extends Fragment {
    /**
     * Each picker is paired with one JSON array in decodeResult1 and one preference key in
     * onViewCreated, for example et3 with "Prod".
     */
    @BindView(R.id.STA1)
    AutoCompleteTextView STA;
    @BindView(R.id.et)
    AutoCompleteTextView simpleAutoCompleteTextView;
    @BindView(R.id.et1)
    AutoCompleteTextView simpleAutoCompleteTextView1;
    @BindView(R.id.et2)
    AutoCompleteTextView simpleAutoCompleteTextView2;
    @BindView(R.id.et3)
    AutoCompleteTextView simpleAutoCompleteTextView3;
    @BindView(R.id.et4)
    AutoCompleteTextView simpleAutoCompleteTextView4;
    @BindView(R.id.et5)
    AutoCompleteTextView simpleAutoCompleteTextView5;
    EditText EntryEditText;
    ImageView closeSearch,searchIcon;
    ProgressDialog progressDialog;
    /**
     * usertoken, password, PT_CFT_ID and UM_USER_ROLE are set in onViewCreated and are read when
     * the background call started by GetManagerDetails runs.
     */
    String refNo,userID,status,statusID,ie,cme,prop,sta,scm_l,scm_b,sqa,PT_CFT_ID,UM_USER_ROLE,usertoken,password,remark,refno,taskid,name,userid,approverDept;
    /**
     * Starts false; setUserVisibleHint sets it, and onViewCreated skips its own load when it is
     * true.
     */
    public boolean  isActive;
    public static String STA_String = "";
    /**
     * Name of the preference file where picks are written and where the remark, Ref_No and TaskId
     * are read.
     */
    public static final String mypreference = "mypref";
    /**
     * Same key that onViewCreated reads the remark from.
     */
    public static final String edittext = "textkey";
    private SharedPreferences.Editor editor;
    public Context context;
    private Dialog list_dialog;
    Intent intent;
    Button approve,reject;
    AlertDialog.Builder builder;
    List list;
    /**
     * After decodeResult1, each holds the "ID_Name" text of the last entry in its array, or keeps
     * its earlier value when that array is empty.
     */
    String STA_user,SCM_B_user,SCM_L_user,SQA_user,IE_user,CME_user;
    /**
     * Holds the load subscription so onDestroyView can cancel it; clear, unlike dispose, leaves
     * the container usable for a later load after the view is recreated.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v=inflater.inflate(R.layout.fargment_apporval,container,  false);
        // Fills the @BindView fields through the generated binder; the listeners set in
        // onViewCreated need these fields already set.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Code to save the selected STA user ID to preferences.
        final SharedPreferences pref = getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        STA.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    SharedPreferences.Editor editor = pref.edit();
                    // Stores only the text before the first underscore, so picking "u7_Ann" saves
                    // "u7" under "STA".
                    editor.putString("STA", STA.getText().toString().split("_")[0]);
                    editor.apply();
                    editor.commit();
                    System.out.println("STA_1" + sta);

            }
        });
        //Code to save the selected IE user ID to preferences.
        simpleAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("IE", simpleAutoCompleteTextView.getText().toString().split("_")[0]);
                    editor.apply();
                    editor.commit();

                    System.out.println("IE" + ie);

            }
        });
        // Code to save the selected CME user ID to preferences.
        simpleAutoCompleteTextView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("CME", simpleAutoCompleteTextView1.getText().toString().split("_")[0]);
                    editor.apply();
                    editor.commit();

                    System.out.println("CME" + cme);

            }
        });
        // Code to save the selected SCM_L user ID to preferences.
        simpleAutoCompleteTextView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("SCM_L", simpleAutoCompleteTextView2.getText().toString().split("_")[0]);
                    editor.apply();
                    editor.commit();
                    System.out.println("SCM_L" + scm_l);

            }
        });
        // Code to save the selected Product user ID to preferences.
        simpleAutoCompleteTextView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    SharedPreferences.Editor editor = pref.edit();
                    // The key is "Prod", matching the JSON array that decodeResult1 loads into
                    // this picker.
                    editor.putString("Prod", simpleAutoCompleteTextView3.getText().toString().split("_")[0]);
                    editor.apply();
                    editor.commit();
                    System.out.println("Prod" + prop);

            }
        });
        // Code to save the selected SQA user ID to preferences.
        simpleAutoCompleteTextView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("SQA", simpleAutoCompleteTextView4.getText().toString().split("_")[0]);
                    editor.apply();
                    editor.commit();
                    System.out.println("SQA" + sqa);

            }
        });
        // Code to save the selected SCM_B user ID to preferences.
        simpleAutoCompleteTextView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("SCM_B", simpleAutoCompleteTextView5.getText().toString().split("_")[0]);
                    editor.apply();
                    editor.commit();
                    System.out.println("SCM_B" + scm_b);

            }
        });

        // Credentials come from a separate "MyPref" file, not from the mypref file used for picks.
        final SharedPreferences pref2 = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Either value is null when its key was never stored, and it is passed to the service
        // unchanged.
        usertoken = pref2.getString("user", null);
        password = pref2.getString("pass", null);
        // The remark is read under "textkey", the edittext constant, and is only logged here.
        remark = pref.getString("textkey", null);
        refno = pref.getString("Ref_No", null);
        taskid = pref.getString("TaskId", null);
        // The reference number doubles as PT_CFT_ID for the service call; both stay null if Ref_No
        // was never stored.
        PT_CFT_ID = refno;
        // The role comes from the hosting activity's launch intent extra "Role", and is null if
        // that extra is absent.
        UM_USER_ROLE = getActivity().getIntent().getStringExtra("Role");
        System.out.println("Your user name is" + usertoken);
        System.out.println("your refno" + refno);
        System.out.println("your taskid"+ taskid);

        // Loads here only when setUserVisibleHint has not already handled it; that method explains
        // how isActive is chosen.
        if (!isActive) {
            //Code to GetDetails of Manager(STA, SCM-B,SCM-L etc.)
            GetManagerDetails();
        }
        System.out.println(remark);


    }

    // Method to connect Webservice and pass the CFT id and user role for approval manager details.
    public String GetApprovalManagerDetails(String user_token, String password,String PT_CFT_ID,String UM_USER_ROLE) {
        // Create PropertyInfo Object required to pass parameter to SOAP Object

        PropertyInfo prop_PT_CFT_ID = new PropertyInfo();
        // Each PropertyInfo carries the name, value and String type of one request parameter.
        prop_PT_CFT_ID.setName("PT_CFT_ID");
        prop_PT_CFT_ID.setValue(PT_CFT_ID);
        prop_PT_CFT_ID.setType(String.class);

        PropertyInfo prop_UM_USER_ROLE = new PropertyInfo();
        prop_UM_USER_ROLE.setName("UM_USER_ROLE");
        prop_UM_USER_ROLE.setValue(UM_USER_ROLE);
        prop_UM_USER_ROLE.setType(String.class);



        List<PropertyInfo> propertyInfoList = new ArrayList<PropertyInfo>();


        propertyInfoList.add(prop_PT_CFT_ID);
        propertyInfoList.add(prop_UM_USER_ROLE);



        // Passes the credentials, the operation name, both parameters in list order, 60000 and a
        // second name to the shared helper. It returns the reply string synchronously, so
        // GetManagerDetails calls it off the main thread.
        return SOAPHelperDetails.callSOAP_NTLM(user_token,password, "GetApprovalManagerDetails", propertyInfoList, 60000, "getApprovalManagerDetails");
    }
    //Code to connect to the WebService to call SOAP details.
    public void GetManagerDetails() {
        // A new spinner is created for each load and stored in the field that the handlers and
        // onDestroyView dismiss.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the spinner stays until decodeResult1, the error handler or
        // onDestroyView dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(" loading...");
        progressDialog.show();

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // subscribeOn runs the blocking SOAP call on an io thread. observeOn brings the reply back
        // to the main thread, which decodeResult1 needs because it changes views and shows
        // dialogs.
        disposables.add(Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Reads the fields when the background thread runs, not when the load is
                // scheduled.
                return GetApprovalManagerDetails(usertoken,password,PT_CFT_ID,UM_USER_ROLE);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        decodeResult1(s, progressDialog);
                        System.out.println("result="+s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Also reached when the helper returns null, because RxJava 2 turns a null
                        // from fromCallable into an error; the spinner is then dismissed with no
                        // alert.
                        throwable.printStackTrace();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending load first keeps decodeResult1 from running against a destroyed
        // view.
        disposables.clear();
        // The isShowing check leaves a spinner that a handler already closed alone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
    //Code to extract Details from JSON string
    private void decodeResult1(String result, ProgressDialog progressDialog) {
        // status starts true and is cleared by the null and error-code branches, which skips the
        // parsing below. For example, a reply of "4" shows the access-denied alert and leaves
        // every picker unchanged.
        final boolean[] status = {true};

        // The spinner is closed first, so it goes away on every path, including the null case that
        // shows no alert.
        progressDialog.dismiss();

        // Requires the fragment to still be attached, since getActivity() is dereferenced here.
        FragmentManager fm = getActivity().getSupportFragmentManager();

        if (result == null) {
            status[0] = false;
        } else {
            // Only the exact strings "001", "4" and "1" count as codes. Any other text, such as
            // "0", goes on to JSON parsing, fails there and is shown raw by the catch below.
            switch (result) {
                case "001":
                    int messageId = R.string.err_unknown_host;
                    status[0] = false;
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    Alert alert = Alert.newInstance(messageId);
                    alert.show(fm, "alert");
                    break;
                case "4":
                    int messageId1 = R.string.err_access_denied;
                    status[0] = false;
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    alert = Alert.newInstance(messageId1);
                    alert.show(fm, "alert");
                    break;
                case "1":
                    int messageId2 = R.string.err_invalid_username_password;
                    status[0] = false;
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    alert = Alert.newInstance(messageId2);
                    alert.show(fm, "alert");
                    break;
            }

        }
        if (status[0]) {
            try {

                ArrayList<String> IE_list= new ArrayList<>();
                List<String> CMEList = new ArrayList<String>();
                List<String> SCM_LList = new ArrayList<String>();
                List<String> prop_List = new ArrayList<String>();
                List<String> SQA_List = new ArrayList<String>();
                List<String> SCMB_List = new ArrayList<String>();
                List<String> STA_List = new ArrayList<String>();


                System.out.println("  INSIDE DECODE RESULT " + result);

                // The reply must be a JSON object holding arrays under Prod, SCM_B, STA, SQA, CME,
                // SCM_L and IE; a missing key or entry field throws into the catch.
                JSONObject jsonResponse = new JSONObject(result);
                JSONArray  jsonArray1;
                String text;
                // getString on an array value returns its JSON text, which is used here only for
                // logging.
                String notificationObject1 = jsonResponse.getString("Prod");
                System.out.println("Your Notification Objects is >>" + notificationObject1);
                jsonArray1 = jsonResponse.getJSONArray("Prod");
                for (int k = 0; k < jsonArray1.length(); k++) {
                    JSONObject _jsonObject = jsonArray1.getJSONObject(k);
                    userid = _jsonObject.getString("User_ID");
                    // Each entry becomes User_ID, an underscore, then User_Name;
                    // {"User_ID":"u7","User_Name":"Ann"} gives "u7_Ann", which the click listeners
                    // split back to "u7".
                    text = _jsonObject.getString("User_ID") + "_" + _jsonObject.getString("User_Name");
                    userid = text;
                    prop_List.add(text);
                    System.out.println("prod" + _jsonObject.getString("User_ID"));

                }
                // Prod fills et3. The other arrays go to et5 (SCM_B), STA1 (STA), et4 (SQA), et1
                // (CME), et2 (SCM_L) and et (IE), matching the preference keys their listeners
                // write.
                ArrayAdapter prod = new ArrayAdapter (getActivity(),android.R.layout.simple_list_item_1, prop_List);
                simpleAutoCompleteTextView3.setAdapter(prod);
                // A threshold of 1 shows suggestions after the first typed character.
                simpleAutoCompleteTextView3.setThreshold(1);
                // Arrays are handled in this fixed order. If one fails, the pickers filled before
                // it keep their new adapters and the later ones stay as they were.
                JSONArray jsonArrayscmb = jsonResponse.getJSONArray("SCM_B");
                for (int k = 0; k < jsonArrayscmb.length(); k++) {
                    JSONObject _jsonObject = jsonArrayscmb.getJSONObject(k);
                    SCM_B_user = _jsonObject.getString("User_ID");
                    text = _jsonObject.getString("User_ID") + "_" + _jsonObject.getString("User_Name");
                    SCM_B_user=text;
                    SCMB_List.add(text);
                    System.out.println("scm-buyer" + _jsonObject.getString("User_ID"));
                }
                ArrayAdapter scm_buyer = new ArrayAdapter (getActivity(),android.R.layout.simple_list_item_1, SCMB_List);
                simpleAutoCompleteTextView5.setAdapter(scm_buyer);
                simpleAutoCompleteTextView5.setThreshold(1);
                JSONArray jsonArraySt = jsonResponse.getJSONArray("STA");
                for (int k = 0; k < jsonArraySt.length(); k++) {
                    JSONObject _jsonObject = jsonArraySt.getJSONObject(k);
                    STA_user = _jsonObject.getString("User_ID");
                    text = _jsonObject.getString("User_ID") + "_" + _jsonObject.getString("User_Name");
                    STA_user=text;
                    STA_List.add(text);
                    System.out.println("sta" + _jsonObject.getString("User_ID"));
                }
                ArrayAdapter STa = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, STA_List);
                STA.setAdapter(STa);
                STA.setThreshold(1);
                JSONArray jsonArraysq = jsonResponse.getJSONArray("SQA");
                for (int k = 0; k < jsonArraysq.length(); k++) {
                    JSONObject _jsonObject = jsonArraysq.getJSONObject(k);
                    SQA_user = _jsonObject.getString("User_ID");
                    text = _jsonObject.getString("User_ID") + "_" + _jsonObject.getString("User_Name");
                    SQA_user=text;
                    SQA_List.add(text);
                    System.out.println("sqa" + _jsonObject.getString("User_ID"));
                }
                ArrayAdapter sqa = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, SQA_List);
                simpleAutoCompleteTextView4.setAdapter(sqa);
                simpleAutoCompleteTextView4.setThreshold(1);
                JSONArray jsonArraycm = jsonResponse.getJSONArray("CME");
                for (int k = 0; k < jsonArraycm.length(); k++) {
                    JSONObject _jsonObject = jsonArraycm.getJSONObject(k);
                    CME_user = _jsonObject.getString("User_ID");
                    text = _jsonObject.getString("User_ID") + "_" + _jsonObject.getString("User_Name");
                    CME_user=text;
                    CMEList.add(text);
                    System.out.println("cme" + _jsonObject.getString("User_ID") + "_" + _jsonObject.getString("User_Name"));
                }
                ArrayAdapter cme = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, CMEList);
                simpleAutoCompleteTextView1.setAdapter(cme);
                simpleAutoCompleteTextView1.setThreshold(1);
                JSONArray jsonArrayscml = jsonResponse.getJSONArray("SCM_L");
                for (int k = 0; k < jsonArrayscml.length(); k++) {
                    JSONObject _jsonObject = jsonArrayscml.getJSONObject(k);
                    SCM_L_user = _jsonObject.getString("User_ID");
                    text = _jsonObject.getString("User_ID") + "_" + _jsonObject.getString("User_Name");
                    SCM_L_user=text;
                    SCM_LList.add(text);
                    System.out.println("scm " + _jsonObject.getString("User_ID"));
                }
                ArrayAdapter SCM_l = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, SCM_LList);
                simpleAutoCompleteTextView2.setAdapter(SCM_l);
                simpleAutoCompleteTextView2.setThreshold(1);
                JSONArray jsonArrayie = jsonResponse.getJSONArray("IE");
                for (int k = 0; k < jsonArrayie.length(); k++) {
                    JSONObject _jsonObject = jsonArrayie.getJSONObject(k);
                    IE_user = _jsonObject.getString("User_ID");
                    text = _jsonObject.getString("User_ID") + "_" + _jsonObject.getString("User_Name");
                    IE_user=text;
                    IE_list.add(text);
                    System.out.println("ie" + _jsonObject.getString("User_ID"));
                }
                // IE is handled last, so it is filled only if every earlier array parsed.
                ArrayAdapter IE = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, IE_list);
                simpleAutoCompleteTextView.setAdapter(IE);
                simpleAutoCompleteTextView.setThreshold(1);

            } catch (Exception e) {
                // Any parse failure lands here, and the alert is built from the raw reply text
                // instead of a string resource.
                e.printStackTrace();
                progressDialog.dismiss();
                fm = getActivity().getSupportFragmentManager();
                Alert alert = Alert.newInstance(result);
                alert.show(fm, "alert");
            }
        }
    }

    /**
     * Applies the same null and error-code checks as decodeResult1, but a normal reply is only
     * logged, not parsed.
     */
    private void decodeResult(String result, ProgressDialog progressDialog) {
        final boolean[] status = {true};

        progressDialog.dismiss();

        FragmentManager fm = getActivity().getSupportFragmentManager();

        if (result == null) {
            status[0] = false;
        } else {
            switch (result) {
                case "001":
                    int messageId = R.string.err_unknown_host;
                    status[0] = false;
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    Alert alert = Alert.newInstance(messageId);
                    alert.show(fm, "alert");
                    break;
                case "4":
                    int messageId1 = R.string.err_access_denied;
                    status[0] = false;
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    alert = Alert.newInstance(messageId1);
                    alert.show(fm, "alert");
                    break;
                case "1":
                    int messageId2 = R.string.err_invalid_username_password;
                    status[0] = false;
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    alert = Alert.newInstance(messageId2);
                    alert.show(fm, "alert");
                    break;
            }

        }
        if (status[0]) {
            try {

                System.out.println("  INSIDE DECODE RESULT " + result);
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                fm = getActivity().getSupportFragmentManager();
                Alert alert = Alert.newInstance(result);
                alert.show(fm, "alert");
            }
        }
    }

    /**
     * Visible with a view: set isActive and reload now. Visible before the view exists: clear
     * isActive so onViewCreated loads. Not visible: set isActive so a later onViewCreated skips
     * its load. For example, if this is called with true before the view is made, onViewCreated
     * then sees false and loads once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && getView() !=null){
            isActive=true;
            GetManagerDetails();
        } else  if (isVisibleToUser && getView()  == null){
            isActive = false;
        }else{
            isActive = true;
        }


    }
}
