/*
 * Shows the sub-activities of one main activity in an expandable list, together with a CFT list
 * fetched from the server. initViews takes the user id from the session and the part group and
 * part ids from APQPMainActivity's static fields, then calls getCFTList. A 200 reply with a
 * non-empty list binds the sub-activity extra and the CFT list to the adapter. The list view,
 * spinner, adapter and projectid are static so that the static setAdapter and setAdapterRefresh
 * can redraw this screen from another activity, such as the remarks screen. They always refer to
 * the most recently initialised instance.
 */
package com.torvirel.teamcenter.apqp.activities;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.adapter.APQPSubActivityAdapter;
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

@EActivity(R.layout.dummy)
public class APQPSubActivity extends BaseActivity {

    /**
     * Static extras are shared by every instance and read by the static adapter methods; projectid
     * is passed into the adapter on every redraw.
     */
    @Extra
    static public String projectid,mainactivityname,mainactivityid;

    @Extra
    ArrayList<SubActivitiesList> subactivity;

    @ViewById
    Toolbar toolbar;
    /**
     * Static so callbacks and static methods reach the current instance's spinner.
     */
    @ViewById
    static public RotateLoading rotateloading;
    @ViewById
    TextView subactivity_found;
    /**
     * Static so other screens can redraw this list through setAdapter without an instance.
     */
    @ViewById
    static public ExpandableListView subactivity_expandablelistview;

    Session session;

    /**
     * Shared adapter; the static redraw methods replace its data in place.
     */
    @Bean
    static public APQPSubActivityAdapter APQPSubActivityAdapter;

    /**
     * Set only from a 200 reply; it stays unset if the request fails.
     */
    List<PartCFT>partCFTList;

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

        session = new Session(APQPSubActivity.this);

        final HashMap<String,String> user = session.getUserData();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // partgroupid and partid come from APQPMainActivity's static fields, so that screen must
        // have set them before this one opens.
        getCFTList(user.get("User_id"),projectid,APQPMainActivity.partgroupid,APQPMainActivity.partid);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    void getCFTList(String userid, String projectid, String partgroupid,String partid) {
        rotateloading.start();

        APQPCftRequest apqpCftRequest = new APQPCftRequest(userid,projectid,partgroupid,partid);
        Call<APQPCftResponse> call = APQPAppClient.getClient().CftList(apqpCftRequest);

        call.enqueue(new Callback<APQPCftResponse>() {
            @Override
            public void onResponse(Call<APQPCftResponse> call, Response<APQPCftResponse> response) {

                rotateloading.stop();

                Log.d("Code", String.valueOf(response.code()));
                // Only an exact 200 is treated as success; any other code shows the HTTP status
                // message.
                if (String.valueOf(response.code()).equals("200")) {

                    System.out.println("Response first " + new Gson().toJson(response.body()));

                    partCFTList = response.body().getPartCFT();

                    // When the CFT list is empty, the sub-activities are not bound at all, even
                    // though they arrived in the extra.
                    if (partCFTList.isEmpty()){
                        subactivity_found.setVisibility(View.VISIBLE);
                    }
                    else{
                        subactivity_found.setVisibility(View.INVISIBLE);
                        setAdapter(subactivity,partCFTList);
                    }

                } else {
                    Toast.makeText(APQPSubActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<APQPCftResponse> call, Throwable t) {

                Log.d("Exception", String.valueOf(t.getMessage()));

                if (t.equals(t)) {
                    rotateloading.stop();
                    Toast.makeText(APQPSubActivity.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Loads the data and the static projectid into the shared adapter, re-attaches it and notifies
     * it. This works only after an instance has run initViews, because the static view and adapter
     * are set by that instance.
     */
    static public void  setAdapter(ArrayList<SubActivitiesList>subactivity,List<PartCFT>partCFTList){

        APQPSubActivityAdapter.SubActivity_SubConstructor(subactivity,projectid,partCFTList);
        subactivity_expandablelistview.setAdapter(APQPSubActivityAdapter);
        APQPSubActivityAdapter.notifyDataSetChanged();

    }

    /**
     * Same redraw as setAdapter, but it feeds the adapter SubActivitiesListRefreshRemarks rows
     * through its refresh-specific loader.
     */
    static public void  setAdapterRefresh(List<SubActivitiesListRefreshRemarks>subActivitiesListRefreshRemarkses,List<PartCFT>partCFTList){

        APQPSubActivityAdapter.SubActivity_SubConstructor_RefreshRemarks(subActivitiesListRefreshRemarkses,projectid, partCFTList);
        subactivity_expandablelistview.setAdapter(APQPSubActivityAdapter);
        APQPSubActivityAdapter.notifyDataSetChanged();

    }
}
