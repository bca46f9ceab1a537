/*
 * Shows the cross-functional team for one project: the project owner, leader, program manager,
 * platform program manager and launch manager in text views, and the members in a list. After
 * initViews sets up the toolbar, it calls getCFTList. That method starts the spinner and enqueues
 * the request. On HTTP 200 it fills the text views and binds the list through the injected
 * adapter; other codes and failures stop the spinner and show a toast.
 */
package com.torvirel.teamcenter.dm.activities;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.adapter.CFTMappingAdapter;
import com.torvirel.teamcenter.dm.cloud.entities.request.CftRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.CftResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.CFT;
import com.torvirel.teamcenter.dm.retrofit.AppClient;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.cft_mapping)
public class CFTMappingActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView project_owner,project_leader,program_manager,platform_program_management,launch_management;

    @ViewById
    ListView cft_listview;

    @ViewById
    RotateLoading rotateloading;

    /**
     * Filled from the intent extra named Projectid; ProjectExecutionActivitiesActivity supplies it
     * under that exact key.
     */
    @Extra
    String Projectid;
    List<CFT> cft_list;

    @Override
    protected void init() {
        super.init();

        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle("CFT Mapping");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Sends the fixed business unit "AD" rather than the stored BUID, and reads the user id by
        // the literal key that equals Session.USERID.
        getCFTList("AD", new Session(this).getUserData().get("User_id"), Projectid);
    }

    @Bean
    CFTMappingAdapter cft_adapter;


    /**
     * Set at each request start and read by the callback to log elapsed milliseconds, so a second
     * overlapping request would reset the baseline for the first.
     */
    long startTime;
    public void getCFTList(String BUID, String userid, String projectid) {

        rotateloading.start();
        startTime=System.currentTimeMillis();
        CftRequest cftRequest = new CftRequest(BUID, userid, projectid);

        Call<CftResponse> call = AppClient.getClient().CFTList(cftRequest);

        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // touch views directly.
        call.enqueue(new Callback<CftResponse>() {
            @Override
            public void onResponse(Call<CftResponse> call, Response<CftResponse> response) {
                Log.d("Response Time",String.valueOf(System.currentTimeMillis()-startTime));
                rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));

                // Only status 200 counts as success; a 201 or 204, for example, falls through to
                // the toast with the status message.
                if (String.valueOf(response.code()).equals("200")) {


                    cft_list = response.body().getCFT();

                    System.out.println("Response first " + new Gson().toJson(response.body()));

                    // Arguments are positional and must stay in setText's parameter order, owner
                    // first and launch manager last.
                    setText(response.body().getProjectOwner(),response.body().getProjectLeader(),response.body().getProgramManager(),
                            response.body().getPlatformProgramManager(),response.body().getLaunchManager());

                    setAdapter(cft_list);

                } else {
                    Toast.makeText(CFTMappingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CftResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));

                // An object always equals itself, so this branch runs on every failure.
                if (t.equals(t)) {
                    rotateloading.stop();
                    Toast.makeText(CFTMappingActivity.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    void setText(String projectowner,String projectleader,String programmanager, String platformprogrammanagement, String launchmanage){

        project_owner.setText(projectowner);
        project_leader.setText(projectleader);
        program_manager.setText(programmanager);
        platform_program_management.setText(platformprogrammanagement);
        launch_management.setText(launchmanage);
    }


    void setAdapter(List<CFT> cft_list)
    {
        // The list is handed to the adapter before the adapter is attached to the list view.
        cft_adapter.Cft_SubConstructor(cft_list);
        cft_listview.setAdapter(cft_adapter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
