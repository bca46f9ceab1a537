/*
 * Shows the documents of one APQP project task in three tabs labelled Primary, Support and Input.
 * initViews sets up the toolbar with an up arrow, builds the tabs and ties them to the ViewPager,
 * then requests the documents using the BUID and User_id from Session plus the projectid and
 * taskid extras. On HTTP 200 the supporting, input and primary lists from the response become a
 * new APQPDocumentsTabAdapter; until then the pager has no adapter and shows no page. Other
 * statuses toast the server's message, and failures toast a fixed text.
 */
package com.torvirel.teamcenter.apqp.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.adapter.APQPDocumentsTabAdapter;
import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPDocumentRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPDocumentResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPE2HasInputDoc;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPE2HasPrimary;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPE2HasSupporting;
import com.torvirel.teamcenter.apqp.retrofit.APQPAppClient;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.victor.loading.rotate.RotateLoading;

import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.apqp_documents)
public class APQPDocumentsActivity extends BaseActivity {

    @ViewById
    TabLayout tabs;
    @ViewById
    ViewPager viewpager;

    @ViewById
    RotateLoading rotateloading;
    Session session;

    /**
     * All three lists stay null until a 200 response fills them.
     */
    List<APQPE2HasSupporting> apqpe2HasSupportingList;
    List<APQPE2HasInputDoc> apqpe2HasInputDocList;
    List<APQPE2HasPrimary> apqpe2HasPrimaryList;
    @Extra
    String projectid;
    @Extra
    String taskid;

    /**
     * Declared static, so the value is shared by every instance of this class rather than held per
     * screen.
     */
    @Extra
    public static String owner_id;

    @Extra
    public static String owner_name;

    @ViewById
    Toolbar toolbar;

    @Override
    protected void init() {
        super.init();

        getApplicationComponent().inject(APQPDocumentsActivity.this);

    }

    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle("Document");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        session = new Session(APQPDocumentsActivity.this);

        // A key missing from the map yields null, which is passed to the request unchanged.
        HashMap<String, String> user = session.getUserData();

        // Tabs are added before the request so setAdapter sees a tab count of 3.
        Tab();

        getDocumentsListAPQP(user.get("BUID"), user.get("User_id"), projectid, taskid);

    }

    void Tab() {

        tabs.addTab(tabs.newTab().setText("Primary"));
        tabs.addTab(tabs.newTab().setText("Support"));
        tabs.addTab(tabs.newTab().setText("Input"));
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // Page swipes move the tab indicator through this listener, while the tab listener below
        // moves the pager, linking the two both ways.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position is used directly as the page index, so tapping Primary, tab 0,
                // shows page 0 of the adapter.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    void getDocumentsListAPQP(String BUID, String userid, String project_id, String task_id) {

        // Started on the main thread and stopped in whichever callback runs.
        rotateloading.start();

        APQPDocumentRequest apqpDocumentRequest = new APQPDocumentRequest(BUID, userid, project_id, task_id);

        Call<APQPDocumentResponse> call = APQPAppClient.getClient().APQPDocument(apqpDocumentRequest);

        call.enqueue(new retrofit2.Callback<APQPDocumentResponse>() {
            @Override
            public void onResponse(Call<APQPDocumentResponse> call, Response<APQPDocumentResponse> response) {

                rotateloading.stop();

                Log.d("Code", String.valueOf(response.code()));

                // Compared as text, so only exactly 200 counts as success.
                if (String.valueOf(response.code()).equals("200")) {

                    // Prints the whole body as JSON to standard output.
                    System.out.println("Response first " + new Gson().toJson(response.body()));


                    // Assumes a 200 body always carries the documents object, since it is
                    // dereferenced without a null check.
                    apqpe2HasSupportingList = response.body().getApqpDocumentsList().getE2HasSupporting();
                    apqpe2HasInputDocList = response.body().getApqpDocumentsList().getE2HasInputDocs();
                    apqpe2HasPrimaryList = response.body().getApqpDocumentsList().getE2HasPrimary();

                    setAdapter(apqpe2HasSupportingList, apqpe2HasInputDocList, apqpe2HasPrimaryList);


                } else {

                    Toast.makeText(APQPDocumentsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<APQPDocumentResponse> call, Throwable tr) {

                Log.d("Exception", String.valueOf(tr.getMessage()));

                if (tr.equals(tr)) {
                    rotateloading.stop();

                    Toast.makeText(APQPDocumentsActivity.this, "Server Problem, Try Again",Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    void setAdapter(List<APQPE2HasSupporting> e2HasSupportings, List<APQPE2HasInputDoc> e2HasInputDocList,
                    List<APQPE2HasPrimary> e2HasPrimaryList) {
        // The page count comes from the tab count, 3 after Tab(); the lists are passed in
        // supporting, input, primary order, which is not the order of the tab labels.
        APQPDocumentsTabAdapter myAdapter = new APQPDocumentsTabAdapter(getSupportFragmentManager(), tabs.getTabCount(), e2HasSupportings, e2HasInputDocList, e2HasPrimaryList);
        viewpager.setAdapter(myAdapter);
    }


    @Override
    public void onBackPressed() {

        // The toolbar's up arrow also leads here.
        super.onBackPressed();

        finish();
    }
}
