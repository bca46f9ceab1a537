/*
 * Shows the activities under one DM of a project gateway. Once the views are ready it reads BUID
 * and User_id from the stored session and sends them, with the project, gateway and DM ids from
 * the launch intent, as an ActivityRequest. A non-empty reply is bound to the ListView through the
 * shared adapter, an empty one reveals activity_found, and a non-200 status or a network failure
 * shows a toast. The list view, adapter, spinner and intent extras are static, so they hold
 * whichever screen of this type was set up last, and the static setAdapter acts on those.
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
import com.torvirel.teamcenter.dm.adapter.ProjectExecutionActivitiesAdapter11;
import com.torvirel.teamcenter.dm.cloud.entities.request.ActivityRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.ActivityResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Activitylist;
import com.torvirel.teamcenter.dm.retrofit.AppClient;
import com.victor.loading.rotate.RotateLoading;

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

@EActivity(R.layout.project_execution_activities)
@OptionsMenu(R.menu.project_execution_menu)
public class ProjectExecutionActivitiesActivity11 extends BaseActivity {

    /**
     * Static so the static setAdapter can reach it; it points at the view of the most recently set
     * up screen.
     */
    @ViewById
    public static ListView activity_listview;
    @Bean
    public static ProjectExecutionActivitiesAdapter11 projectExecutionActivitiesAdapter11;
    @ViewById
    public static RotateLoading rotateloading;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView activity_found;
    /**
     * Launch-intent extras; being static, each new screen of this type overwrites them, and
     * setAdapter forwards projectid, gatewayid, dmid and gatewayname to the adapter.
     */
    @Extra
    public static String dmname;
    @Extra
    public static String projectid;
    @Extra
    public static String gatewayname;
    @Extra
    public static String gatewayid;
    @Extra
    public static String dmid;
    List<Activitylist> activitylists;

    Session session;
    /**
     * Set just before the request so the callback can log the round trip, e.g. a start at 1000 ms
     * and a reply at 1350 ms logs 350.
     */
    long startTime;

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
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // get the user details from the Session
        session = new Session(this);
        HashMap<String, String> user = session.getUserData();
        // A key missing from the session map reaches the request as null.
        getActvitiesList(user.get("BUID"), user.get("User_id"),projectid,gatewayid,dmid);
    }


    void getActvitiesList(String BUID, String userid,String projectid,String gatewayid,String dmid) {
        //  Show Rotate Loading
        rotateloading.start();
        startTime = System.currentTimeMillis();
        ActivityRequest activityRequest = new ActivityRequest(BUID, userid,projectid,gatewayid,dmid);
        Call<ActivityResponse> call = AppClient.getClient().ActivityList(activityRequest);
        // Retrofit on Android delivers these callbacks on the main thread, which is why they touch
        // views directly.
        call.enqueue(new Callback<ActivityResponse>() {
            @Override
            public void onResponse(Call<ActivityResponse> call, Response<ActivityResponse> response) {
                // A screen already left binds nothing: the list, adapter and spinner are shared
                // with any newer activities screen.
                if (isFinishing()) return;
                long totalTime = System.currentTimeMillis() - startTime;
                Log.d("Response Time",String.valueOf(totalTime));
                //  Close Rotate Loading
                rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));
                // The status is compared as text, so only exactly 200 binds data; a 201 or 204
                // falls to the toast with the server's reason phrase.
                if (String.valueOf(response.code()).equals("200")) {

                    activitylists = response.body().getActivitylist();
                    System.out.println("Response first "+ new Gson().toJson(response.body()));
                    // On an empty list the adapter is left as it was and only the activity_found
                    // view appears.
                    if(activitylists.isEmpty()){
                        activity_found.setVisibility(View.VISIBLE);
                    }else {

                        activity_found.setVisibility(View.INVISIBLE);
                        setAdapter(activitylists);
                    }

                } else {
                    Toast.makeText(ProjectExecutionActivitiesActivity11.this, response.message(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ActivityResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));
                // The failure is logged before the finishing check, so it is recorded even for a
                // screen already left.
                if (isFinishing()) return;
                if (t.equals(t)) {

                    //  Close Rotate Loading
                    rotateloading.stop();
                    Toast.makeText(ProjectExecutionActivitiesActivity11.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


//Set data to Adapter and bind with ListView
    public  static void setAdapter(List<Activitylist>activitylists) {
        // Hands the rows and the static ids to the adapter, then attaches it; with everything
        // static it needs no instance.
        projectExecutionActivitiesAdapter11.Activities_SubConstructor(activitylists,projectid,gatewayid,dmid,gatewayname);
        activity_listview.setAdapter(projectExecutionActivitiesAdapter11);
    }

    @OptionsItem(R.id.menu_cft_mapping)
    void cft_mapping(){
        // Opens CFT mapping for this project under the key "Projectid".
        CFTMappingActivity_.intent(this).extra("Projectid",projectid).start();
    }

    @OptionsItem(R.id.menu_top_level_specification)
    void top_level_specification(){

        TopLevelSpecificationActivity_.intent(this).extra("Projectid",projectid).start();

    }






    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }


}
