/*
 * Lists the activities of one project gateway item in an expandable list, with menu shortcuts to
 * the CFT mapping and top-level specification screens for the same project. initViews titles the
 * toolbar with dmname, reads the stored user and calls getActvitiesList. On HTTP 200 its callback
 * copies the returned activities into header. It then binds them through setAdapter or, when none
 * came back, shows the activity_found view. The list view, spinner, adapter and extras are static,
 * so setAdapter can be static too and reads whatever the last bound screen stored.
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
import com.torvirel.teamcenter.dm.adapter.ProjectExecutionActivitiesAdapter;
import com.torvirel.teamcenter.dm.cloud.entities.request.ActivityRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.ActivityResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Activitylist;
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

@EActivity(R.layout.project_execution_activities_dummy)
@OptionsMenu(R.menu.project_execution_menu)
public class ProjectExecutionActivitiesActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    public static ExpandableListView execution_activities_expandablelsitview;
    @ViewById
    public static RotateLoading rotateloading;
    @ViewById
    TextView activity_found;

    @Extra
    public static String projectid, gatewayid, gatewayname, dmid, dmname;

    /**
     * Injected as a bean yet stored in a static field, so every instance and the static setAdapter
     * use the one most recently injected.
     */
    @Bean
    public static ProjectExecutionActivitiesAdapter projectExecution_activitiesAdapter;
    List<Activitylist> activitylists;

    Session session;
    /**
     * Starts empty per instance and is only appended to, so each successful response adds to
     * whatever earlier responses on the same instance left.
     */
    List<Activitylist> header = new ArrayList<Activitylist>();

    @Override
    protected void init() {
        super.init();

        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle(dmname);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        session = new Session(this);
        HashMap<String, String> user = session.getUserData();

        // The project, gateway and dm ids come from the static extras filled from this screen's
        // intent.
        getActvitiesList(user.get(session.BUID), user.get(session.USERID), projectid, gatewayid, dmid);
    }

    long startTime;

    void getActvitiesList(String BUID, String userid, String projectid, String gatewayid, String dmid) {

        rotateloading.start();
        startTime = System.currentTimeMillis();
        ActivityRequest activityRequest = new ActivityRequest(BUID, userid, projectid, gatewayid, dmid);

        Call<ActivityResponse> call = AppClient.getClient().ActivityList(activityRequest);

        call.enqueue(new Callback<ActivityResponse>() {
            @Override
            public void onResponse(Call<ActivityResponse> call, Response<ActivityResponse> response) {
                // A screen already left binds nothing: the list, adapter and spinner are shared
                // with any newer activities screen.
                if (isFinishing()) return;
                Log.d("Response Time", String.valueOf(System.currentTimeMillis() - startTime));
                rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));

                if (String.valueOf(response.code()).equals("200")) {


                    activitylists = response.body().getActivitylist();

                    System.out.println("Response first " + new Gson().toJson(response.body()));

                    // Copies one element at a time; with one call per screen, header ends holding
                    // the same activities in the same order as activitylists.
                    for (int i = 0; i < activitylists.size(); i++) {
                        header.add(activitylists.get(i));
                    }

                    // On an empty result no adapter is set and activity_found is shown instead.
                    if (activitylists.isEmpty()) {
                        activity_found.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE hides the view but keeps its layout space, unlike GONE.
                        activity_found.setVisibility(View.INVISIBLE);
                        setAdapter(header);
                    }

                } else {
                    Toast.makeText(ProjectExecutionActivitiesActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ActivityResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));
                // Logged before the guard so failures on a left screen still appear in the log.
                if (isFinishing()) return;

                // Always true, so every failure on a live screen stops the spinner and shows the
                // toast.
                if (t.equals(t)) {
                    rotateloading.stop();
                    Toast.makeText(ProjectExecutionActivitiesActivity.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public static void setAdapter(List<Activitylist> header) {
        // The adapter receives the rows together with the static ids, then is attached to the
        // expandable list view.
        projectExecution_activitiesAdapter.SubConstructor_Activities(header, projectid, gatewayid, gatewayname, dmid);
        execution_activities_expandablelsitview.setAdapter(projectExecution_activitiesAdapter);

    }

    @OptionsItem(R.id.menu_cft_mapping)
    void cft_mapping() {

        // CFTMappingActivity_.intent is the AndroidAnnotations intent builder; the key Projectid
        // must match that screen's @Extra field name.
        CFTMappingActivity_.intent(this).extra("Projectid", projectid).start();

    }

    @OptionsItem(R.id.menu_top_level_specification)
    void top_level_specification() {

       // Passes the project id under the same Projectid key.
       TopLevelSpecificationActivity_.intent(this).extra("Projectid", projectid).start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
