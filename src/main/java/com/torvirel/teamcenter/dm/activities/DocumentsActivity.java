package com.torvirel.teamcenter.dm.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.adapter.DocumentsTabsAdapter;
import com.torvirel.teamcenter.dm.cloud.entities.request.DocumentsRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.DocumentsResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.E2HasInputDoc;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.E2HasPrimary;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.E2HasSupporting;
import com.torvirel.teamcenter.dm.retrofit.AppClient;
import com.victor.loading.rotate.RotateLoading;

import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a task's documents in three tabs backed by a ViewPager.
 */
@EActivity(R.layout.documents)
public class DocumentsActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    TabLayout tabs;
    @ViewById
    ViewPager viewpager;

    @ViewById
    public static RotateLoading rotateloading;

    /**
     * Each extra is read under its field name, such as "projectid". A missing extra leaves the
     * field null, and that null is passed into the request.
     */
    @Extra
    String projectid, gatewayid, activityid, dmid, taskcategory;

    @Extra
    public static String owner_id, owner_name;

    Session session;
    List<E2HasSupporting> e2HasSupportingList;
    List<E2HasInputDoc> e2HasInputDocList;
    List<E2HasPrimary> e2HasPrimaryList;

    @Override
    protected void init() {
        super.init();

        getApplicationComponent().inject(this);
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

        // Reads the stored login. Missing values arrive as empty strings and are sent as is.
        session = new Session(this);
        HashMap<String, String> user = session.getUserData();

        // Tab() must run before any response arrives, because setAdapter takes its page count from
        // the tabs added here.
        Tab();

        getDocumentsList(user.get(session.BUID), user.get(session.USERID), projectid, gatewayid, dmid, activityid, taskcategory);
    }

    void Tab() {
        //Adding the tabs using addTab() method
        tabs.addTab(tabs.newTab().setText("Primary"));
        // The tab order Primary, Support, Input fixes the tab positions. Those positions are what
        // the pager is moved to.
        tabs.addTab(tabs.newTab().setText("Support"));
        tabs.addTab(tabs.newTab().setText("Input"));

        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // This listener keeps the selected tab in step when the user swipes pages. The listener
        // below moves the pager when a tab is tapped.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    long startTime;
    void getDocumentsList(String BUID, String userid, String projectid, String gatewayid, String dmid, String activityid, String taskcategory) {

        rotateloading.start();
        startTime = System.currentTimeMillis();
        DocumentsRequest documentsRequest = new DocumentsRequest(BUID, userid, projectid, gatewayid, dmid, activityid, taskcategory);

        Call<DocumentsResponse> call = AppClient.getClient().DocumentsList(documentsRequest);

        call.enqueue(new Callback<DocumentsResponse>() {
            @Override
            public void onResponse(Call<DocumentsResponse> call, Response<DocumentsResponse> response) {
                Log.d("Response Time", String.valueOf(System.currentTimeMillis() - startTime));
                rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));

                // Only a 200 fills the three lists. All of them come from the same documentlist
                // object in the body.
                if (String.valueOf(response.code()).equals("200")) {
                    e2HasSupportingList = response.body().getDocumentlist().getE2HasSupporting();
                    e2HasInputDocList = response.body().getDocumentlist().getE2HasInputDocs();
                    e2HasPrimaryList = response.body().getDocumentlist().getE2HasPrimary();


                    setAdapter(e2HasSupportingList, e2HasInputDocList, e2HasPrimaryList);

                } else {
                    Toast.makeText(DocumentsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DocumentsResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));

                if (t.equals(t)) {
                    rotateloading.stop();
                    Toast.makeText(DocumentsActivity.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * A new adapter is built on each call, so a repeat load replaces every page at once.
     */
    void setAdapter(List<E2HasSupporting> e2HasSupportings, List<E2HasInputDoc> e2HasInputDocList, List<E2HasPrimary> e2HasPrimaryList) {
        // The tab count is 3 once Tab() has run, giving one page per tab.
        DocumentsTabsAdapter documents_tabs_adapter = new DocumentsTabsAdapter(getSupportFragmentManager(),
                tabs.getTabCount(), e2HasSupportings, e2HasInputDocList, e2HasPrimaryList);
        viewpager.setAdapter(documents_tabs_adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
