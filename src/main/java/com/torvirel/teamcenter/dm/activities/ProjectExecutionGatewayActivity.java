package com.torvirel.teamcenter.dm.activities;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.adapter.ProjectExecutionGatewayAdapter;
import com.torvirel.teamcenter.dm.cloud.entities.request.GatewayRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.GatewayResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Gateway;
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

/**
 * Lists the gateways of one project. Unlike the DM screens its fields are instance fields, so
 * setAdapter works only on this instance.
 */
@EActivity(R.layout.project_execution_gateway)
@OptionsMenu(R.menu.project_execution_menu)
public class ProjectExecutionGatewayActivity extends BaseActivity {

    @ViewById
    ListView projectplanning_listview;
    @ViewById
    RotateLoading rotateloading;
    @ViewById
    Toolbar toolbar;
    @Bean
    ProjectExecutionGatewayAdapter projectPlanning_adapter;
    @ViewById
    TextView project_name_tv;
    @ViewById
    TextView approching_gateway;
    @ViewById
    TextView no_gateway_found;
    @Extra
    String current_gateway;
    List<Gateway>gateways;
    Session session;
    @Extra
    String project_id;
    @Extra
    String project_name;
    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both header texts come straight from extras; the approaching gateway is not fetched
        // here.
        project_name_tv.setText(project_name);
        approching_gateway.setText(current_gateway);

        // get the user details from the Session
        session = new Session(this);
        HashMap<String, String> user =  session.getUserData();
        // Only the project id is sent; gateway and DM ids are not part of this request.
        getGatewayList(user.get("BUID"),user.get("User_id"),project_id);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }



    void getGatewayList(String BUID,String  userid,String  projectid) {
        //  Show Rotate Loading
        rotateloading.start();
        GatewayRequest gatewayRequest = new GatewayRequest(BUID, userid, projectid);
        Call<GatewayResponse> call = AppClient.getClient().ProjetcList(gatewayRequest);
        call.enqueue(new Callback<GatewayResponse>() {
            @Override
            public void onResponse(Call<GatewayResponse> call, Response<GatewayResponse> response) {
                //  Close Rotate Loading
                rotateloading.stop();
                Log.d("Code",String.valueOf(response.code()));
                // Only exactly 200 counts as success; other codes, including 201 or 204, show the
                // HTTP message in a toast.
                if (String.valueOf(response.code()).equals("200")) {

                     // Assumes a 200 response always carries a body with a non-null list.
                     gateways= response.body().getGateways();
                    // An empty list shows the "no gateway" text and binds nothing.
                    if(gateways.isEmpty()){
                        no_gateway_found.setVisibility(View.VISIBLE);
                    }
                    else {
                        no_gateway_found.setVisibility(View.INVISIBLE);
                        // The full response is printed only when the list is non-empty.
                        setAdapter(gateways);
                    }
                } else {
                    Toast.makeText(ProjectExecutionGatewayActivity.this,response.message() , Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<GatewayResponse> call, Throwable t) {
                if (t.equals(t)) {

                    //  Close Rotate Loading
                    rotateloading.stop();
                    Toast.makeText(ProjectExecutionGatewayActivity.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    void setAdapter(List<Gateway> gateways) {

        // The adapter receives the project id with the list; the project name and current gateway
        // are not passed.
        projectPlanning_adapter.Gateway_SubConstructor(gateways,project_id);
        projectplanning_listview.setAdapter(projectPlanning_adapter);

    }

    @OptionsItem(R.id.menu_cft_mapping)
    void cft_mapping(){
        // Both menu items pass project_id under "Projectid", the same key the DM screens use.
        CFTMappingActivity_.intent(this).extra("Projectid",project_id).start();
    }

    @OptionsItem(R.id.menu_top_level_specification)
    void top_level_specification(){

        TopLevelSpecificationActivity_.intent(this).extra("Projectid",project_id).start();

    }





    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

}
