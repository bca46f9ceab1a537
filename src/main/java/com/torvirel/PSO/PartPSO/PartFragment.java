/*
 * Loads and lists the parts for one reference number from a SOAP service. onCreateView reads the
 * credentials and the reference number from two preference files. onViewCreated or
 * setUserVisibleHint then calls GetPartDetail, which shows a spinner and runs the blocking
 * GetPartDetails on an IO thread through RxJava. The reply string comes back on the main thread to
 * decodeResult1, which either shows an Alert for an error code or parses the JSON into Partmodel
 * rows for a new Part_Adaptor. onDestroyView disposes the pending call and dismisses the spinner.
 */
package com.torvirel.PSO.PartPSO;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvirel.PSO.PackageRecyclerview.Alert;
import com.torvirel.PSO.PackageRecyclerview.SOAPHelperDetails;
import com.torvirel.pdconnect.R;
import com.torvirel.psoandroid.PartPSO.Partmodel;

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

public class PartFragment extends Fragment {
    private  RecyclerView recyclerView;
    private Part_Adaptor partadaptor;
    public Context context;
    public Partmodel partmodel=new Partmodel();
    private List<Partmodel> part_list=new ArrayList<>();
    /**
     * Filled in onCreateView and read later by the background callable in GetPartDetail; each is
     * null when its preference key is absent.
     */
    String usertoken,password,refno;
    /**
     * Written only by setUserVisibleHint and read by onViewCreated, which loads only while it is
     * false, so the data is loaded once whether visibility or view creation comes first.
     */
    public boolean isActive;
    /**
     * Differs in case from "MyPref", so the reference number and the credentials come from two
     * separate preference files.
     */
    public static final String mypreference = "mypref";
    ProgressDialog progressDialog;
    /**
     * Holds the running load so onDestroyView can dispose it before the views it touches are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_part, container, false);
        recyclerView=view.findViewById(R.id.recycler_view);
        SharedPreferences s1=getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Keys "user" and "pass" in "MyPref"; both are passed unchanged to the SOAP helper.
        usertoken=s1.getString("user",null);
        password=s1.getString("pass",null);
        SharedPreferences pref=getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        pref.edit();
        refno =pref.getString("Ref_No",null);
        System.out.println("Your Refno >> part fragmentation "+refno);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // On the first creation partadaptor has not been built yet, so the list stays empty until
        // decodeResult1 installs an adapter.
        recyclerView.setAdapter(partadaptor);

        return view;
    }
    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When setUserVisibleHint already started a load or the page is not visible, isActive is
        // true and no load starts here.
        if (!isActive) {
            GetPartDetail(); //load data
        }
    }
    /**
     * Blocking call, run from GetPartDetail on the IO scheduler. It wraps refNo as a single string
     * property named "refNo" and returns the helper's raw reply, which decodeResult1 reads as
     * either a short code or JSON.
     */
    public String GetPartDetails(String user_token,String password,String refNo){

        System.out.println("your refno"+refno);
        String result=null;
        String methodName="getPart_Details_basedon_RefNo";
        List< PropertyInfo > propertyInfoList = new ArrayList<PropertyInfo>();
        // each info = text name and data type of the value
        PropertyInfo prop_refNo = new PropertyInfo();
        prop_refNo.setName("refNo");
        prop_refNo.setValue(refNo);
        prop_refNo.setType(String.class);


        propertyInfoList.add(prop_refNo);

        // The service name has a capital G while methodName does not; both strings go to the
        // helper as they are.
        result= SOAPHelperDetails.callSOAP_NTLM(user_token, password, "GetPart_Details_basedon_RefNo", propertyInfoList, 60000, methodName);
        return result;



    }
    /**
     * Shows a fresh spinner and starts one asynchronous load; the spinner is stored in a field so
     * the result handler, the error handler and onDestroyView can dismiss it.
     */
    public  void  GetPartDetail(){
        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back cannot close the spinner. It is dismissed when the load ends or the view is destroyed.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(" loading...");
        progressDialog.show();

        // fromCallable waits for subscribe to run the call. subscribeOn moves the network work to
        // the IO pool, and observeOn brings the result back to the main thread, where
        // decodeResult1 may touch views.
        disposables.add(Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return GetPartDetails(usertoken,password,refno);

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        decodeResult1(s,progressDialog);
                        System.out.println("result="+s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        t.printStackTrace();
                        progressDialog.dismiss();
                    }
                }));

    }

    /**
     * Turns the reply into UI. "1", "4" and "001" each close the spinner and show an Alert with a
     * string resource; any other text is parsed as JSON with a "Part_Details" array.
     */
    private void decodeResult1(String result,ProgressDialog progressDialog) {
        int messageId;
        FragmentManager fm = getActivity().getSupportFragmentManager();

        // Cleared by the three error codes so the JSON step is skipped for them.
        boolean statusObj = true;

        if(result != null) {
            // then a result was found, see what the result was and take action accordingly
            switch (result) {
                // display a response code invalid username
                case "1":
                    messageId = R.string.err_invalid_username_password;
                    progressDialog.dismiss();
                    fm=getActivity().getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fm, "alert");

                    statusObj = false;
                    break;
                case "4":
                    messageId = R.string.err_access_denied;
                    progressDialog.dismiss();
                    fm=getActivity().getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fm, "alert");

                    statusObj = false;
                    break;
                case "001":
                    messageId = R.string.err_unknown_host;
                    progressDialog.dismiss();
                   fm = getActivity().getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fm, "alert");
                    statusObj = false;
                    break;
            }
            if(statusObj) {
                try {
                    progressDialog.dismiss();
                    System.out.println("  INSIDE DECODE RESULT " + result);
                    JSONObject jsonResponse =new JSONObject(result);
                    System.out.println("Your Notification Objects is >>"+jsonResponse.getString("Part_Details"));
                    JSONArray responseArray = jsonResponse.getJSONArray("Part_Details");


                    // An empty array leaves the previous list and adapter on screen.
                    if (responseArray.length()!=0){
                        // A new list is built so rows from an earlier load are not kept.
                        part_list=new ArrayList<>();
                        for (int i = 0; i < responseArray.length(); i++) {
                            JSONObject Part_Details = responseArray.getJSONObject(i);
                            System.out.println("part"+Part_Details.getString("PART_NO"));
                            System.out.println("part"+Part_Details.getString("QTY_VEHICLE"));
                            // getString throws when a key is missing, which drops into the catch
                            // block and shows the whole reply as the alert text.
                            partmodel =new Partmodel(Part_Details.getString("PART_NO"), Part_Details.getString("QTY_VEHICLE") ,
                                    Part_Details.getString("MANUFACTURING_LOCATION"),Part_Details.getString("PART_DESCRIPTION")) ;
                            part_list.add(partmodel);
                        }

                        // A new adapter is made on every load instead of updating the old one, so
                        // setAdapter below replaces all rows at once.
                        partadaptor = new Part_Adaptor(context, part_list);

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setAdapter(partadaptor);
                        partadaptor.notifyDataSetChanged();
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                    }
                   } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    fm=getActivity().getSupportFragmentManager();
                    Alert.newInstance(result).show(fm, "alert");
                }
            }

            }

    }
    @Override
    public void onDestroyView() {
        // clear disposes the running load, so decodeResult1 is not called after the view is gone;
        // dismissing the spinner keeps its window from outliving the view.
        disposables.clear();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
    /**
     * Used by the paging container to report visibility. Visible with a view: load now and set
     * isActive. Visible with no view yet: leave isActive false so onViewCreated loads. Not
     * visible: set isActive so onViewCreated does not load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        if (isVisibleToUser && getView() != null) {
            isActive = true;
            GetPartDetail(); //load data
            // only at fragment screen is resumed
        } else if (isVisibleToUser && getView() == null) {
            isActive = false;
            // only at fragment onCreated
        } else if(!isVisibleToUser ){
            isActive = true;
        }

    }


}
