/*
 * Lists the main activities returned for one project, part group and part, in the reverse of the
 * order the server sends them. initViews titles the toolbar with the partname extra, sends the up
 * arrow to back, and requests the list with the session's User_id and the projectid, partgroupid
 * and partid extras. On HTTP 200 the list is copied backwards into sorted_mainActivityList, which
 * APQPMainActivityAdapter shows along with projectid. Other statuses and failures show a toast.
 */
package com.torvirel.teamcenter.apqp.activities;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.adapter.APQPMainActivityAdapter;
import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPMainActivityRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPMainActivityResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.MainActivity;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartList;
import com.torvirel.teamcenter.apqp.retrofit.APQPAppClient;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.apqp_main_activity)
public class APQPMainActivity extends BaseActivity{

    @ViewById
    Toolbar toolbar;

    /**
     * Static, so the value is shared across instances; setAdapter reads it when the response
     * arrives, not when the screen opened.
     */
    @Extra
    public static String projectid;

    @Extra
    public static String partname;

    @Extra
    public static String partgroupid;

    @Extra
    public static String partid;

    @ViewById
    RotateLoading rotateloading;
    @ViewById
    ListView mainactivity_listview;

    Session session;

    APQPMainActivityAdapter apqpMainActivityAdapter;
    List<MainActivity> mainActivityList;

    @Extra
    ArrayList<PartList> partlist;

    @Override
    protected void init() {
        super.init();

        getApplicationComponent().inject(APQPMainActivity.this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle(partname);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        session = new Session(APQPMainActivity.this);

        getMainActivity((String) session.getUserData().get("User_id"),projectid,partgroupid,partid);
    }


    void getMainActivity(String userid, String projectid ,String partgroupid, String partid) {

        // Started before the request and stopped in whichever callback runs.
        rotateloading.start();

        APQPMainActivityRequest apqpMainActivityRequest = new APQPMainActivityRequest(userid, projectid ,partgroupid,partid);

        Call<APQPMainActivityResponse> call = APQPAppClient.getClient().MainActivtyAPI(apqpMainActivityRequest);

        call.enqueue(new retrofit2.Callback<APQPMainActivityResponse>() {
            @Override
            public void onResponse(Call<APQPMainActivityResponse> call, Response<APQPMainActivityResponse> response) {

                rotateloading.stop();

                Log.d("Code", String.valueOf(response.code()));

                // Compared as text, so only exactly 200 counts as success.
                if (String.valueOf(response.code()).equals("200")) {

                    // Prints the whole body as JSON to standard output.
                    System.out.println("Response first " + new Gson().toJson(response.body()));


                    // Kept in the order received; only the reversed copy reaches the adapter.
                    mainActivityList = response.body().getMainActivity();

                    // Show the activities in reverse order
                    for (int i = mainActivityList.size() ; i > 0; i--) {
                        // Index i-1 runs from size-1 down to 0: a list [A, B, C] gives i = 3, 2, 1
                        // and appends C, B, A; an empty list appends nothing.
                        sorted_mainActivityList.add(mainActivityList.get(i-1));
                    }

                    setAdapter(sorted_mainActivityList);


                } else {

                    Toast.makeText(APQPMainActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<APQPMainActivityResponse> call, Throwable tr) {

                Log.d("Exception", String.valueOf(tr.getMessage()));

                if (tr.equals(tr)) {
                    rotateloading.stop();

                    Toast.makeText(APQPMainActivity.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Declared below the callback that fills it, but field initializers run at construction, so
     * the list exists before any response arrives.
     */
    List<MainActivity> sorted_mainActivityList=new ArrayList<>();

    void setAdapter(List<MainActivity> mainActivityList) {
        // projectid here is the static field, not the getMainActivity parameter of the same name.
        apqpMainActivityAdapter = new APQPMainActivityAdapter(APQPMainActivity.this, mainActivityList,projectid);
        mainactivity_listview.setAdapter(apqpMainActivityAdapter);
    }
    @Override
    public void onBackPressed() {

        // The toolbar's up arrow also leads here.
        super.onBackPressed();

        finish();
    }


}
