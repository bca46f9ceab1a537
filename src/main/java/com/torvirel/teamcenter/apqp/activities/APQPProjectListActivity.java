/*
 * Loads the signed-in user's project list from the server and lets the user filter it by name as
 * they type. initViews reads the BUID, user id and auth token from the session and passes them to
 * getProjectList. getProjectList starts the spinner, locks the search box and enqueues the
 * request. A 200 reply stores the list in projects and binds it through setAdapter. The text
 * watcher then rebuilds searched_projects from projects on each keystroke and rebinds the same
 * adapter to that subset.
 */
package com.torvirel.teamcenter.apqp.activities;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.adapter.APQPProjectsListAdapter;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.cloud.entities.request.ProjectListRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.ProjectListResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Project;
import com.torvirel.teamcenter.dm.retrofit.AppClient;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.apqp_project_list)
public class APQPProjectListActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView no_project;
    @ViewById
    ListView project_list;
    @ViewById
    RotateLoading rotateloading;
    @ViewById
    EditText search;

    Session session;

    /**
     * Full server list, replaced on each 200 reply; it stays unset until then, and the search
     * filter reads it.
     */
    List<Project>projects ;

    /**
     * Reused filter result, cleared on every text change and handed to the shared adapter, so the
     * adapter and this list share one instance.
     */
    List<Project>searched_projects = new ArrayList<>() ;

    /**
     * Single adapter injected by AndroidAnnotations, fed either the full list or the filtered one.
     */
    @Bean
    APQPProjectsListAdapter projectsListAdapter;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle("APQP");
        setSupportActionBar(toolbar);
        session = new Session(APQPProjectListActivity.this);

        final HashMap<String, String> user = session.getUserData();

        // These session keys must hold the values the project-list request expects; a missing key
        // passes null into the request.
        getProjectList(user.get("BUID"),user.get("User_id"),user.get("user_auth_token"));

        // Puts a 14dp grey search icon in the left slot of the search box.
        search.setCompoundDrawables(new IconicsDrawable(this)
                .icon(MaterialDesignIconic.Icon.gmi_search)
                .color(Color.GRAY)
                .sizeDp(14),null, null, null);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first means each keystroke filters the full list again. Deleting
                // characters therefore widens the results: going from "xuv" back to "x" restores
                // every name containing "X".
                searched_projects.clear();
                for (int i =0;i<projects.size();i++){
                    // Both the query and the project name are upper-cased. For example, typing
                    // "xuv" matches a name that contains "XUV".
                    if (projects.get(i).getProjectName().toUpperCase().contains(s.toString().toUpperCase())){
                        searched_projects.add(projects.get(i));
                    }
                    // This runs inside the loop for every project, so the visibility and adapter
                    // state left after the final iteration are what the user sees.
                    if (searched_projects.isEmpty()){
                        no_project.setVisibility(View.VISIBLE);
                        project_list.setVisibility(View.INVISIBLE);
                    }
                    else{
                        no_project.setVisibility(View.INVISIBLE);
                        project_list.setVisibility(View.VISIBLE);
                        projectsListAdapter.ProjectList_SubConstructor(searched_projects);
                        project_list.setAdapter(projectsListAdapter);
                        projectsListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Wall-clock time in milliseconds when the current request was sent.
     */
    long startTime;

    void getProjectList(String BUID, String userid, String user_auth_token) {

        rotateloading.start();
        startTime = System.currentTimeMillis();
        // Search stays locked until a non-empty list arrives, so typing cannot reach the filter
        // while projects is still unset.
        search.setEnabled(false);

        ProjectListRequest projectListRequest = new ProjectListRequest(BUID,userid,user_auth_token);
        Call<ProjectListResponse> call = AppClient.getClient().ProjetcList(projectListRequest);

        call.enqueue(new Callback<ProjectListResponse>() {
            @Override
            public void onResponse(Call<ProjectListResponse> call, Response<ProjectListResponse> response) {

                rotateloading.stop();

                // Only an exact 200 counts as success; any other code, such as 201 or 204, falls
                // through to the toast.
                if (String.valueOf(response.code()).equals("200")){

                    projects = response.body().getProjects();

                    // With an empty list, the "no project" message is shown and search stays
                    // disabled.
                    if (projects.isEmpty()){
                        no_project.setVisibility(View.VISIBLE);
                    }
                    else{
                        search.setEnabled(true);
                        no_project.setVisibility(View.INVISIBLE);

                        Log.d("Code", String.valueOf(response.code()));
                        System.out.println("Response first " + new Gson().toJson(response.body()));

                        setAdapter(projects);
                    }
                }
                else{
                    // Non-200 replies show the HTTP status message; the spinner is already
                    // stopped, and search remains disabled.
                    Toast.makeText(APQPProjectListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ProjectListResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));
                if (t.equals(t)) {
                    rotateloading.stop();
                    // On transport failure, the spinner stops and the user is asked to retry;
                    // search also stays disabled here.
                    Toast.makeText(APQPProjectListActivity.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Hands the list to the adapter, then re-attaches the adapter so the list view draws from the
     * new data.
     */
    void setAdapter(List<Project>projects){
        projectsListAdapter.ProjectList_SubConstructor(projects);
        project_list.setAdapter(projectsListAdapter);
    }

}
