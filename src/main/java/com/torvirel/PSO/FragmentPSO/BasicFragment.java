/*
 * Shows the basic details of one record, looked up by a reference number, in ten bound TextViews.
 * onViewCreated reads the user name and password from the "MyPref" preferences and the reference
 * number from the mypreference file. GetBasicData then calls a SOAP service on an IO thread and
 * hands the reply to decodeResult1 on the main thread. The replies "1", "4" and "001" raise an
 * Alert; any other reply is parsed as JSON whose "Data" array fills the views. isActive, set in
 * setUserVisibleHint, decides whether onViewCreated starts the load itself, and onDestroyView
 * cancels pending work and closes the spinner.
 */
package com.torvirel.PSO.FragmentPSO;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvirel.PSO.PackageRecyclerview.Alert;
import com.torvirel.pdconnect.R;
import com.torvirel.tesing.SOAPHelperDetails;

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

public class BasicFragment extends Fragment {

    /**
     * Shared by GetBasicData, its callbacks and onDestroyView; each load replaces it with a new
     * dialog.
     */
    ProgressDialog progressDialog =  null;
    /**
     * Filled from preferences in onViewCreated and read on the IO thread by the request; each is
     * null when its key is absent.
     */
    String usertoken,password,refno;
    TextView Usertoken,date;
    public Context context;
    public static final String mypreference = "mypref";
    public static final String edittext = "textkey";
    SharedPreferences pref;
    Intent intent;



    /**
     * Assigned by ButterKnife.bind in onCreateView, which is why these fields are not private;
     * decodeResult1 writes into them.
     */
    @BindView(R.id.usertoken)
    TextView usertoken1;
    @BindView(R.id.Date)
    TextView Date;
    @BindView(R.id.AD)
    TextView AD;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.Supplier1email)
    TextView Supplier1email;
    @BindView(R.id.Supplier1)
    TextView Supplier1;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.Commodity)
    TextView Commodity;
    @BindView(com.torvirel.data.R.id.text)
    TextView text;
    /**
     * Stays false until setUserVisibleHint runs. When false, onViewCreated loads at once; when
     * true, it leaves loading to the visibility callback.
     */
    public boolean isActive;
    /**
     * Holds the pending request so that onDestroyView can dispose of it before its callbacks touch
     * destroyed views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();



    public BasicFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_basic, container, false);
        // Binding happens here, before onViewCreated may start a load whose result is written into
        // the bound fields.
        ButterKnife.bind(this, v);
        return v;

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().getSupportFragmentManager();
        Usertoken = view.findViewById(R.id.usertoken);

        date = view.findViewById(R.id.Date);
        SharedPreferences myPref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        usertoken = myPref.getString("user",null);
        password = myPref.getString("pass",null);
        SharedPreferences pref = getActivity().getSharedPreferences(mypreference,Context.MODE_PRIVATE);
        pref.edit();
        refno = pref.getString("Ref_No", null);
        System.out.println("Your user name is" + usertoken);
        System.out.println("your refno" + refno);

        // Load immediately unless the tab visibility callback already handles it
        if(!isActive){
            GetBasicData();
        }
    }

    /**
     * Wraps refNo as a single String SOAP property named "refNo" and passes it, with the
     * credentials, the two method-name strings and 60000, to SOAPHelperDetails.callSOAP_NTLM,
     * returning the raw reply. The call blocks, which is why GetBasicData runs it on
     * Schedulers.io().
     */
    public String GetBasic_Data_Using_RefNo(String usertoken,String password,String refNo) {

        System.out.println("your refno" + refNo);
        PropertyInfo prop_refNo = new PropertyInfo();
        prop_refNo.setName("refNo");
        prop_refNo.setValue(refNo);
        prop_refNo.setType(String.class);

        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        propertyInfoList.add(prop_refNo);

        return SOAPHelperDetails.callSOAP_NTLM(usertoken, password, "GetBasic_Data_Using_RefNo", propertyInfoList, 60000, "getBasic_Data_Using_RefNo");
    }
    /**
     * Shows a spinner the user cannot cancel, runs the SOAP call on an IO thread and delivers the
     * reply to decodeResult1 on the main thread. On error it prints the trace and closes the
     * spinner.
     */
    public void GetBasicData(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(" Uploading...");
        progressDialog.show();
        // Single.fromCallable rejects a null value, so a null reply from the call goes to the
        // error consumer instead of decodeResult1.
        disposables.add(Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return GetBasic_Data_Using_RefNo(usertoken,password,refno);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>(){
                    @Override
                    public void accept(String result) throws Exception {
                        BasicFragment.this.decodeResult1(result, progressDialog);
                        System.out.println("result=" + result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        progressDialog.dismiss();
                    }
                }));
    }


    /**
     * Closes the spinner, then sorts the reply. A null reply does nothing more. "1", "4" and "001"
     * each show an Alert with a fixed message and skip parsing. Any other text is parsed as JSON,
     * and a parse failure or a missing key shows an Alert holding the raw reply.
     */
    private void decodeResult1(String result, ProgressDialog progressDialog) {
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        boolean statusObj = true;
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (result != null) {

            switch (result) {
                case "1":
                    statusObj= false;
                    int errorMessage = R.string.err_invalid_username_password;
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    Alert alertDialog = Alert.newInstance(errorMessage);
                    alertDialog.show(fm, "alert");
                    break;
                case "4":
                    statusObj= false;
                    int errorMessage2 = R.string.err_access_denied;
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    Alert alertDialog4 = Alert.newInstance(errorMessage2);
                    alertDialog4.show(fm, "alert");
                    break;
                case "001":
                    statusObj = false;
                    int errorMessage1 = R.string.err_unknown_host;
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    Alert alertDialog1 = Alert.newInstance(errorMessage1);
                    alertDialog1.show(fm, "alert");
                    break;


                default:
                    break;
            }
            if (statusObj) {
                try {
                    System.out.println("  INSIDE DECODE RESULT " + result);
                    JSONObject jsonResponse = new JSONObject(result);
                    System.out.println("Your Notification Objects is >>" + jsonResponse.getString("Data"));
                    JSONArray responseArray = jsonResponse.getJSONArray("Data");


                    // Every element writes the same ten views, so with several elements the last
                    // one's values stay on screen; an empty array changes nothing.
                    for (int i = 0; i < responseArray.length(); i++) {
                        JSONObject data = responseArray.getJSONObject(i);
                        // Only the part before the first space is shown: a value "a b" gives
                        // output[0] = "a", and a value with no space is shown whole.
                        String[] output = data.getString("Initiation_Date").split(" ");


                        usertoken1.setText(data.getString("Initiated_By"));
                        Date.setText(output[0]);
                        AD.setText(data.getString("Sector"));
                        supplier.setText(data.getString("Supplier_Code"));
                        city.setText(data.getString("Supplier_Location"));
                        Supplier1email.setText(data.getString("Supplier_Email"));
                        Supplier1.setText(data.getString("Supplier_Name"));
                        number.setText(data.getString("Project_Code"));
                        Commodity.setText(data.getString("Commodity"));
                        text.setText(data.getString("Remarks"));
                        System.out.println("string split is :" + output[0]);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    Alert alertDialog = Alert.newInstance(result);
                    alertDialog.show(fm, "alert");
                }

            }
        }

    }

    @Override
    public void onDestroyView() {
        // clear disposes of the pending request but keeps the container usable, so a recreated
        // view can add new requests.
        disposables.clear();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && this.getView() != null) {
            isActive = true;
            GetBasicData();
        }else if(isVisibleToUser && this.getView() == null){
            isActive = false;
        }else{
            isActive = true;
        }
    }
}
