/*
 * Shows the DMs of one project gateway in an expandable list. After the views are ready it reads
 * BUID and User_id from the session and sends them, with the project and gateway ids and the
 * gateway name, as a DmRequest. It copies each returned DM into the header list and binds that
 * list through the static setAdapter, which rotates the first entry to the end.
 * setAdapter_RefreshRemarks binds a given list unchanged. The list view, adapter, spinner and
 * intent ids are static, so both static methods act on whichever screen of this type was set up
 * last.
 */
package com.torvirel.teamcenter.dm.activities;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.adapter.ProjectExecutionDMAdapter;
import com.torvirel.teamcenter.dm.cloud.entities.request.DmRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.DmResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Dmlist;
import com.torvirel.teamcenter.dm.retrofit.AppClient;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.project_execution_dm_dummy)
@OptionsMenu(R.menu.project_execution_menu)
public class ProjectExecutionDMActivity extends BaseActivity {

    @ViewById
    public static ExpandableListView execution_dm_expandablelistview;
    @Bean
    public static ProjectExecutionDMAdapter project_execution_dm__adapter;
    @ViewById
    public static RotateLoading rotateloading;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView dm_found;
    @Extra
    public static String projectid;
    @Extra
    public static String gatewayname;
    @Extra
    public static String gatewayid;
    List<Dmlist> dmlists;
    Session session;
    long startTime;
    /**
     * Rows handed to the adapter: they are appended from each successful reply and then rotated in
     * place by setAdapter.
     */
    List<Dmlist> header = new ArrayList<>();
    List<Dmlist> child = new ArrayList<>();



    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }


    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle(gatewayname);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // get the user details from the Session
        session = new Session(this);
        HashMap<String, String> user = session.getUserData();
        // A session key that is missing is sent as null.
        getDmList(user.get("BUID"), user.get("User_id"), projectid, gatewayid, gatewayname);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    void getDmList(String BUID, String userid, String projectid, String gatewayid, String gatewayname) {
        //  Show Rotate Loading
        rotateloading.start();
        // Marks the request start so the callback can log the elapsed milliseconds.
        startTime = System.currentTimeMillis();
        DmRequest dmRequest = new DmRequest(BUID, userid, projectid, gatewayid,gatewayname);
        Call<DmResponse> call = AppClient.getClient().DmList(dmRequest);
        call.enqueue(new Callback<DmResponse>() {
            @Override
            public void onResponse(Call<DmResponse> call, Response<DmResponse> response) {
                // A screen already left binds nothing: the list, adapter and spinner are shared
                // with any newer DM screen.
                if (isFinishing()) return;
                long totalTime = System.currentTimeMillis() - startTime;
                Log.d("Response Time",String.valueOf(totalTime));
                //  Close Rotate Loading
                rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));
                // Only a status of exactly 200 counts as success, so a 204 goes to the toast with
                // its reason phrase.
                if (String.valueOf(response.code()).equals("200")) {

                    dmlists = response.body().getDmlist();
                    System.out.println("Response first " + new Gson().toJson(response.body()));
                    // Copies the DMs into header, which is the list that is bound, so the reply's
                    // own list keeps its order.
                    for(int i = 0;i<dmlists.size();i++) {
                        header.add(dmlists.get(i));
                    }
                    // The emptiness test is on the reply, and header gains one entry per DM, so
                    // setAdapter is reached only with at least one row, which its get(0) needs.
                    if (dmlists.isEmpty()) {
                        dm_found.setVisibility(View.VISIBLE);
                    } else {
                        dm_found.setVisibility(View.INVISIBLE);

                        setAdapter(header);

                    }

                } else {
                    Toast.makeText(ProjectExecutionDMActivity.this, response.message(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<DmResponse> call, Throwable t) {
                if (isFinishing()) return;
                if (t.equals(t)) {

                    //  Close Rotate Loading
                    rotateloading.stop();
                    Toast.makeText(ProjectExecutionDMActivity.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // moves the first entry to the end of the list before binding
    public static void setAdapter(List<Dmlist> dmlists) {
        // This changes the caller's list in place. For example, [A, B, C] becomes [A, B, C, A]
        // after add and [B, C, A] after remove(0), and a single [A] stays [A]. An empty list would
        // make get(0) throw IndexOutOfBoundsException.
        dmlists.add(dmlists.get(0));
        dmlists.remove(0);
        // The adapter receives the rows with the static ids and gateway name before it is
        // attached, so it has its data when the list binds it.
        project_execution_dm__adapter.SubConstructor_Dm(dmlists,projectid,gatewayid,gatewayname);
        execution_dm_expandablelistview.setAdapter(project_execution_dm__adapter);

    }
    /**
     * Binds in the same way as setAdapter but without the rotation, so the order given is kept.
     */
    public static void setAdapter_RefreshRemarks(List<Dmlist> dmlists) {
        project_execution_dm__adapter.SubConstructor_Dm(dmlists,projectid,gatewayid,gatewayname);
        execution_dm_expandablelistview.setAdapter(project_execution_dm__adapter);

    }

    @OptionsItem(R.id.menu_cft_mapping)
    void cft_mapping() {
        // Passes the project id under the key "Projectid", which the menu targets here share.
        CFTMappingActivity_.intent(this).extra("Projectid", projectid).start();
    }

    @OptionsItem(R.id.menu_top_level_specification)
    void top_level_specification() {
        TopLevelSpecificationActivity_.intent(this).extra("Projectid", projectid).start();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

}
