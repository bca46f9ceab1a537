package com.torvirel.phase2.weight_management.activity;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.phase2.weight_management.model.WMPartDetailsRequest;
import com.torvirel.phase2.weight_management.retrofit.WMHttpClient;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Project;
import com.victor.loading.rotate.RotateLoading;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the parts of the project picked on WMProjectListActivity. The part request starts as soon
 * as the views are set up.
 */
@EActivity(R.layout.activity_wmpart_list)
public class WMPartListActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    RotateLoading rotateloading;


    Session session;

    /**
     * Supplied under the key "selected_project". The title step tolerates null, but
     * getWMPartDetails requires it to be non-null.
     */
    @Extra Project selected_project;

    @Override
    protected void init() {
        super.init();

        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Must exist before setUpDefaults, because the request there reads the user id from it.
        session = new Session(WMPartListActivity.this);

        setUpDefaults();
        setUpEvents();
    }

    private void setUpDefaults() {
        if(selected_project != null){
            toolbar.setTitle(selected_project.getProjectName());
        }

        getWMPartDetails();
    }

    private void setUpEvents() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Preconditions: session and selected_project are set. Both callback paths stop the spinner,
     * so every outcome of the call ends the loading state.
     */
    private void getWMPartDetails() {
        rotateloading.start();

        WMPartDetailsRequest wmPartDetailsRequest = new WMPartDetailsRequest(session.getUserid(), selected_project.getProjectCode());

        // The body is declared as a JSONObject. Here it is only logged and never parsed.
        Call<JSONObject> call = WMHttpClient.getClient().WMPartDetailsAPI(wmPartDetailsRequest);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                Log.e("Test", "call: "+call);
                Log.e("Test", "response: "+response);

                if (rotateloading != null) {
                    rotateloading.stop();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.e("Test", "call: "+call);
                Log.e("Test", "Throwable: "+t);

                if (rotateloading != null) {
                    rotateloading.stop();
                }
            }
        });

    }
}
