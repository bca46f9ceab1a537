/*
 * Fetches every part of the selected project for the signed-in user with one POST through
 * WMHttpClient, and shows a spinner until the reply arrives. Each part in the reply's "parts"
 * array becomes a row of its number and name. A tap opens WMPartDetailsActivity_ with that part's
 * JSON and the same project. A non-200 reply shows the server's message in a toast, and a failed
 * call shows the server_error string.
 */
package com.torvirel.phase2.weight_management.activity;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_wmpart_list)
public class WMPartListActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    RotateLoading rotateloading;

    @ViewById
    ListView part_list;

    @ViewById
    TextView no_part;

    Session session;

    /**
     * Required here: getWMPartDetails reads its project code without a null check, though the
     * toolbar title does check.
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

        // Must be created before setUpDefaults, because the request takes the user id from this
        // session.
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

    private void getWMPartDetails() {
        rotateloading.start();

        // The request carries the session's user id and the project's code.
        WMPartDetailsRequest wmPartDetailsRequest = new WMPartDetailsRequest(session.getUserid(), selected_project.getProjectCode());

        // The body is declared as a JSONObject, which WMHttpClient parses from the reply's text.
        Call<JSONObject> call = WMHttpClient.getClient().WMPartDetailsAPI(wmPartDetailsRequest);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                Log.e("Test", "call: "+call);
                Log.e("Test", "response: "+response);

                // The spinner stops on both the reply and the failure path before anything else is
                // shown.
                if (rotateloading != null) {
                    rotateloading.stop();
                }
                // Only a 200 with a parsed body lists parts; any other code, or a null body, shows
                // the reply's message instead. A body without a "parts" array gives null, which
                // showParts treats as no parts.
                if (response.code() == 200 && response.body() != null) {
                    showParts(response.body().optJSONArray("parts"));
                } else {
                    Toast.makeText(WMPartListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.e("Test", "call: "+call);
                Log.e("Test", "Throwable: "+t);

                if (rotateloading != null) {
                    rotateloading.stop();
                }
                // Retrofit calls this when no usable reply came, such as a network error or a body
                // that could not be converted.
                Toast.makeText(WMPartListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * One row a part, its number and name; a tap opens the part's weights.
     */
    void showParts(final JSONArray parts) {
        // Rows are built one for each array element and in the same order, so a list position is
        // also an index into parts.
        List<String> rows = new ArrayList<>();
        for (int i = 0; parts != null && i < parts.length(); i++) {
            // Two spaces separate the fields; {"part_no":"P1","part_name":"Door"} becomes "P1
            // Door".
            rows.add(parts.optJSONObject(i).optString("part_no") + "  " + parts.optJSONObject(i).optString("part_name"));
        }
        // A null or empty parts array leaves rows empty, which shows the no_part message over an
        // empty list.
        no_part.setVisibility(rows.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        part_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        part_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped element is passed as JSON text, and the details screen parses it
                // back.
                WMPartDetailsActivity_.intent(WMPartListActivity.this).extra("selected_project", selected_project)
                        .extra("part", parts.optJSONObject(position).toString())
                        .start().withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }
}
