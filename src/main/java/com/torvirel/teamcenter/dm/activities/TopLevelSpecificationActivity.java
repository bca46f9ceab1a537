/*
 * Shows one project's top level specification as eight category rows, from Brakes to Tyres. Once
 * the views are bound, initViews calls getTLSList, which sends one request through the shared
 * Retrofit client and waits for the reply without blocking. A 200 reply gives each row a click
 * listener that opens the detail screen with that category's data list and a display name. A
 * non-200 reply or a network failure only shows a toast. The spinner is started before the request
 * and stopped in either callback, and startTime carries the send time over to onResponse for the
 * timing log.
 */
package com.torvirel.teamcenter.dm.activities;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TableRow;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.cloud.entities.request.TlsRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.TlsResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.TLS;
import com.torvirel.teamcenter.dm.retrofit.AppClient;
import com.victor.loading.rotate.RotateLoading;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.top_level_specification)
public class TopLevelSpecificationActivity extends BaseActivity {
    @ViewById
    RotateLoading rotateloading;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TableRow brakes_tr;
    @ViewById
    TableRow capacity_tr;
    @ViewById
    TableRow dimension_tr;
    @ViewById
    TableRow engine_tr;
    @ViewById
    TableRow steering_tr;
    @ViewById
    TableRow suspension_tr;
    @ViewById
    TableRow transmission_tr;
    @ViewById
    TableRow tyres_tr;
    List<TLS> tls;
    long startTime;
    ArrayList<String> tls_name = new ArrayList<>();
    /**
     * Filled from the launching intent's extra keyed "Projectid" and sent unchanged as the project
     * id of the request.
     */
    @Extra
    String Projectid;

    @Override
    protected void init() {
        super.init();
        // Lets the application component inject this activity's dependencies after the base class
        // has done its own setup.
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("Top Level Specification");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow and the system back key both end in onBackPressed, so the two
        // behave the same.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
       // The request starts as soon as the views are set up, using a fixed business unit and the
       // signed-in user's id.
       getTLSList("AD", new Session(this).getUserData().get("User_id"), Projectid);
    }

    void getTLSList(String BUID, String userid, String projectid) {
        // The spinner stays on until one of the two callbacks stops it.
        rotateloading.start();
        // Kept in a field rather than a local so the callback can read it; a second call before
        // the first reply arrives would overwrite it.
        startTime = System.currentTimeMillis();
        TlsRequest tlsRequest = new TlsRequest(BUID, userid, projectid);
        // enqueue returns at once, and Retrofit on Android delivers both callbacks on the main
        // thread, which is what lets them touch views and show toasts directly.
        Call<TlsResponse> call = AppClient.getClient().TLSList(tlsRequest);
        call.enqueue(new Callback<TlsResponse>() {
            @Override
            public void onResponse(final Call<TlsResponse> call, final Response<TlsResponse> response) {
                // Logs the round trip in milliseconds, e.g. sent at 1000 and answered at 1350 logs
                // 350.
                Log.d("Response Time", String.valueOf(System.currentTimeMillis() - startTime));
                rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));
                // Only an exact 200 counts as success: the code is turned into text and compared,
                // so a 201 or 204 takes the else branch and shows a toast.
                if (String.valueOf(response.code()).equals("200")) {
                    System.out.println("Response first " + new Gson().toJson(response.body()));

                    // Rows do nothing when tapped until this point, because listeners are attached
                    // only after a successful reply. Each listener walks body, TLS, category and
                    // data at tap time, so each of those must be non-null in the reply, and the
                    // list must be Serializable at run time for the cast to succeed.
                    brakes_tr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TopLevelSpecificationDetailedActivity_.intent(TopLevelSpecificationActivity.this).extra("tlslist", (Serializable) response.body().getTLS().getBrakes().getData()).extra("tls_name", "Brakes").start();

                        }
                    });
                    capacity_tr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TopLevelSpecificationDetailedActivity_.intent(TopLevelSpecificationActivity.this).extra("tlslist", (Serializable) response.body().getTLS().getCapacity().getData()).extra("tls_name", "Capacity").start();

                        }
                    });
                    dimension_tr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TopLevelSpecificationDetailedActivity_.intent(TopLevelSpecificationActivity.this).extra("tlslist", (Serializable) response.body().getTLS().getDimension().getData()).extra("tls_name", "Dimension").start();

                        }
                    });
                    engine_tr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TopLevelSpecificationDetailedActivity_.intent(TopLevelSpecificationActivity.this).extra("tlslist", (Serializable) response.body().getTLS().getEngine().getData()).extra("tls_name", "Engine").start();

                        }
                    });
                    steering_tr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TopLevelSpecificationDetailedActivity_.intent(TopLevelSpecificationActivity.this).extra("tlslist", (Serializable) response.body().getTLS().getSteering().getData()).extra("tls_name", "Steering").start();

                        }
                    });
                    suspension_tr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TopLevelSpecificationDetailedActivity_.intent(TopLevelSpecificationActivity.this).extra("tlslist", (Serializable) response.body().getTLS().getSuspension().getData()).extra("tls_name", "Suspension").start();

                        }
                    });
                    transmission_tr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TopLevelSpecificationDetailedActivity_.intent(TopLevelSpecificationActivity.this).extra("tlslist", (Serializable) response.body().getTLS().getTransmission().getData()).extra("tls_name", "Transmission").start();

                        }
                    });
                    tyres_tr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TopLevelSpecificationDetailedActivity_.intent(TopLevelSpecificationActivity.this).extra("tlslist", (Serializable) response.body().getTLS().getTyres().getData()).extra("tls_name", "Tyres").start();

                        }
                    });

                }
                else {
                    // Shows the HTTP status message of the reply in a short toast.
                    Toast.makeText(TopLevelSpecificationActivity.this, response.message(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<TlsResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));
                if (t.equals(t)) {
                    // Any failure, such as a timeout or no connection, stops the spinner and shows
                    // a generic retry message.
                    rotateloading.stop();
                    Toast.makeText(TopLevelSpecificationActivity.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }

            }
        });
    }
    /**
     * The toolbar arrow and the system back key both end here, closing this screen and returning
     * to the previous one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
