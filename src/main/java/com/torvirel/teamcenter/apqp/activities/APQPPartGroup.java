/*
 * Shows a project's part groups, and a flat list of all their parts, in two tabs labelled Part
 * Group and Part List. initViews fills the header with the projectname and gateway extras, builds
 * the tabs and ties them to the ViewPager, then requests the groups with the session's User_id,
 * the constant "AD" and the projectid extra. On HTTP 200 with groups present, every part of every
 * group is copied into a PartList____ carrying its group id, and both lists feed a new
 * APQPPartGroupTabAdapter; an empty result reveals the no-match text instead. Other statuses toast
 * the server message, and failures toast a fixed text.
 */
package com.torvirel.teamcenter.apqp.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.adapter.APQPPartGroupTabAdapter;
import com.torvirel.teamcenter.apqp.cloud.entities.request.PartGroupRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.response.PartGroupResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartGroup;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartList;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartList____;
import com.torvirel.teamcenter.apqp.retrofit.APQPAppClient;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.apqp_pargroup)
public class APQPPartGroup extends BaseActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    TextView approching_gateway;

    /**
     * Shown only when the server returns an empty group list, and hidden when it returns groups.
     */
    @ViewById
    TextView no_found_match;

    @ViewById
    TabLayout tabs;
    @ViewById
    ViewPager viewpager;

    @ViewById
    RotateLoading rotateloading;

    @ViewById
    TextView project_name_tv;
    Session session;
    /**
     * Static, so shared by all instances; setAdapter passes this field to the tab adapter.
     */
    @Extra
    public static String projectid;
    @Extra
    public static String projectname;
    @Extra
    public static String gateway;
    List<PartGroup> partGroup;

    /**
     * Scratch reference reassigned for each part while flattening; each new object is also added
     * to the list below.
     */
    PartList____ partList____;

    List<PartList> partList = new ArrayList<>();
    /**
     * Receives the flattened parts, grouped by part group in the order the server lists them.
     */
    List<PartList____> partList____arrayList = new ArrayList<>();


    @Override
    protected void init() {
        super.init();

        getApplicationComponent().inject(APQPPartGroup.this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The project name goes in project_name_tv; no title is set on the toolbar here.
        project_name_tv.setText(projectname);
        approching_gateway.setText(gateway);
        session = new Session(APQPPartGroup.this);

        HashMap<String, String> user = session.getUserData();

        // Tabs are added before the request so setAdapter sees a tab count of 2.
        Tab();

        // Arguments follow GetPartGroup's userid, BUID, projectid order, with the constant "AD" in
        // the BUID slot.
        GetPartGroup(user.get("User_id"), "AD", projectid);

    }

    void Tab() {

        tabs.addTab(tabs.newTab().setText("Part Group"));
        tabs.addTab(tabs.newTab().setText("Part List"));
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position is used directly as the page index, so tapping Part Group, tab 0,
                // selects page 0.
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

    void GetPartGroup(String userid, String BUID, String projectid) {

        rotateloading.start();

        PartGroupRequest partGroupRequest = new PartGroupRequest(userid, BUID, projectid);

        Call<PartGroupResponse> call = APQPAppClient.getClient().PartGroupAPI(partGroupRequest);

        call.enqueue(new retrofit2.Callback<PartGroupResponse>() {
            @Override
            public void onResponse(Call<PartGroupResponse> call, Response<PartGroupResponse> response) {

                rotateloading.stop();

                Log.d("Code", String.valueOf(response.code()));

                if (String.valueOf(response.code()).equals("200")) {

                     // A 200 body is expected to carry a group list, since isEmpty is called on it
                     // with no null check.
                     partGroup = response.body().getPartGroup();

                    if (!partGroup.isEmpty()) {
                        no_found_match.setVisibility(View.INVISIBLE);

                        // Flatten the parts of every group into one list
                        for (int partgroup_loop = 0; partgroup_loop < response.body().getPartGroup().size(); partgroup_loop++) {

                            // A group whose part list is empty adds nothing.
                            for (int partlist_loop = 0; partlist_loop < response.body().getPartGroup().get(partgroup_loop).getPartList().size(); partlist_loop++) {
                                // Each part becomes (partId, partName, group id); e.g. group G1
                                // with parts P1, P2 and group G2 with P3 give [(P1,G1), (P2,G1),
                                // (P3,G2)].
                                partList____ =  new PartList____(response.body().getPartGroup().get(partgroup_loop).getPartList().get(partlist_loop).getPartId(),
                                        response.body().getPartGroup().get(partgroup_loop).getPartList().get(partlist_loop).getPartName(),
                                        response.body().getPartGroup().get(partgroup_loop).getPartGroupId());
                                partList____arrayList.add(partList____);
                            }
                        }

                        System.out.println("Response first " + new Gson().toJson(response.body()));

                        // The tab adapter gets the groups unflattened and the parts flattened,
                        // plus the static projectid.
                        setAdapter(partGroup, partList____arrayList);
                    } else {
                        // No adapter is set in this branch, so the pager stays empty.
                        no_found_match.setVisibility(View.VISIBLE);
                    }

                } else {

                    Toast.makeText(APQPPartGroup.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PartGroupResponse> call, Throwable tr) {

                Log.d("Exception", String.valueOf(tr.getMessage()));

                if (tr.equals(tr)) {
                    rotateloading.stop();

                    Toast.makeText(APQPPartGroup.this, "Server Problem, Try Again",Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    void setAdapter(List<PartGroup> partGroup, List<PartList____> partList) {
        APQPPartGroupTabAdapter apqpPartGroupTabAdapter = new
                APQPPartGroupTabAdapter(getSupportFragmentManager(), tabs.getTabCount(), partGroup, partList, projectid);
        viewpager.setAdapter(apqpPartGroupTabAdapter);
    }

    @Override
    public void onBackPressed() {

        // The toolbar's up arrow also leads here.
        super.onBackPressed();

        finish();
    }
}
