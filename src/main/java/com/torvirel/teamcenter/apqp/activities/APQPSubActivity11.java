/*
 * Shows the sub-activities of one APQP main activity, titled with the main activity's name,
 * together with the CFT data fetched for the current project and part. When the views are set up,
 * the logged-in user's id comes from Session and the part group and part ids come from static
 * fields of APQPMainActivity; these feed one asynchronous CFT request. On a 200 reply, the
 * sub-activity list received as an extra and the returned PartCFT list go to the shared adapter
 * through setAdapter. The list view, adapter and project id are static, so setAdapter and
 * setAdapterRefresh can rebind the list from outside without an instance.
 */
package com.torvirel.teamcenter.apqp.activities;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.adapter.APQPSubActivityAdapter11;
import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPCftRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPCftResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartCFT;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.SubActivitiesList;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.SubActivitiesListRefreshRemarks;
import com.torvirel.teamcenter.apqp.retrofit.APQPAppClient;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.apqp_sub_activity)
public class APQPSubActivity11 extends BaseActivity {

    @ViewById
    Toolbar toolbar;

    /**
     * Static so the static setAdapter methods can reach it; it holds whatever view the most
     * recently initialised instance assigned.
     */
    @ViewById
    public static ListView subactivity_listview;

    /**
     * Shared adapter instance reused by both static rebind methods; each call refills it and
     * reattaches it to the list view.
     */
    @Bean
    public static APQPSubActivityAdapter11 apqpSubActivityAdapter11;

    @Extra
    public static String mainactivityname;

    /**
     * Rows passed in by the launching screen; only displayed once the CFT request succeeds and
     * they are paired with partCFTList.
     */
    @Extra
    ArrayList<SubActivitiesList> subactivity;

    @Extra
    public static String projectid;

    @Extra
    public static String mainactivityid;

    @ViewById
    TextView subactivity_found;

    Session session;

    @ViewById
    public static RotateLoading rotateloading;

    /**
     * Stays null until a successful CFT response assigns it.
     */
    List<PartCFT> partCFTList;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle(mainactivityname);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        session = new Session(this);

        // If the stored data has no "User_id" key, null is sent as the user id in the CFT request.
        HashMap<String, String> user = session.getUserData();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The part group and part ids are read from static fields of APQPMainActivity, so that
        // screen must have set them before this one starts.
        getCFTList(user.get("User_id"), projectid, APQPMainActivity.partgroupid, APQPMainActivity.partid);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    void getCFTList(String userid, String projectid, String partgroupid, String partid) {

        // The spinner stays visible until one of the two callbacks stops it.
        rotateloading.start();

        APQPCftRequest apqpCftRequest = new APQPCftRequest(userid, projectid, partgroupid, partid);
        Call<APQPCftResponse> call = APQPAppClient.getClient().CftList(apqpCftRequest);

        // enqueue returns at once; Retrofit on Android delivers the callbacks on the main thread,
        // which is what allows the toasts and adapter updates inside them.
        call.enqueue(new Callback<APQPCftResponse>() {
            @Override
            public void onResponse(Call<APQPCftResponse> call, Response<APQPCftResponse> response) {

                rotateloading.stop();

                Log.d("Code", String.valueOf(response.code()));

                // The status is compared as text, so only exactly 200 counts as success; a 201 or
                // 204 goes to the toast branch.
                if (String.valueOf(response.code()).equals("200")) {
                    System.out.println("Response first " + new Gson().toJson(response.body()));

                    partCFTList = response.body().getPartCFT();
                    setAdapter(subactivity, partCFTList);

                } else {
                    // Shows the HTTP reason phrase of the non-200 response.
                    Toast.makeText(APQPSubActivity11.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<APQPCftResponse> call, Throwable t) {
                // String.valueOf turns a null exception message into the text "null", so Log.d
                // always receives a non-null message.
                Log.d("Exception", String.valueOf(t.getMessage()));

                if (t.equals(t)) {
                    rotateloading.stop();
                    Toast.makeText(APQPSubActivity11.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Precondition: the static adapter and list view must already have been assigned, or this
     * throws a NullPointerException; projectid is taken from the static extra.
     */
    public static void setAdapter(ArrayList<SubActivitiesList> subactivity, List<PartCFT> partCFTList) {
        apqpSubActivityAdapter11.SubActivity_SubConstructor(subactivity, projectid, partCFTList);
        subactivity_listview.setAdapter(apqpSubActivityAdapter11);
        apqpSubActivityAdapter11.notifyDataSetChanged();

    }


    /**
     * Same rebind as setAdapter, but it fills the adapter from refreshed-remarks rows through the
     * adapter's refresh variant.
     */
    public static void setAdapterRefresh(List<SubActivitiesListRefreshRemarks> subActivitiesListRefreshRemarkses, List<PartCFT> partCFTList) {
        apqpSubActivityAdapter11.SubActivity_SubConstructor_RefreshRemarks(subActivitiesListRefreshRemarkses, projectid, partCFTList);
        subactivity_listview.setAdapter(apqpSubActivityAdapter11);
        apqpSubActivityAdapter11.notifyDataSetChanged();

    }

}
