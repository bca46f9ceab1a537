/*
 * Opening screen of weight management. It reads BUID, User_id and user_auth_token from the session
 * and requests the project list through AppClient. The projects are shown through
 * WMProjectsListAdapter and can be narrowed with a search box; tapping one opens
 * WMPartListActivity_. projects holds the full reply and searched_projects the current filter
 * result, and the adapter is handed one or the other. The search box stays disabled until a
 * non-empty list has loaded, so filtering only runs once projects is set.
 */
package com.torvirel.phase2.weight_management.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.phase2.weight_management.adapter.WMProjectsListAdapter;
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

@EActivity(R.layout.wm_project_list)
public class WMProjectListActivity extends BaseActivity {

    @ViewById
    RotateLoading rotateloading;

    @ViewById
    ListView project_list;

    @ViewById
    Toolbar toolbar;

    @ViewById TextView no_project;
    @ViewById EditText search;

    /**
     * Set to the clock in milliseconds each time getProjectList sends its request.
     */
    long startTime;

    Session session;
    /**
     * Null until the first 200 reply; the search listener reads it, which is why search starts
     * disabled.
     */
    List<Project> projects;
    /**
     * One list reused for every keystroke: it is cleared and refilled, and the adapter is handed
     * this same instance.
     */
    List<Project> searched_projects = new ArrayList<>();

    @Bean
    WMProjectsListAdapter projectsListAdapter;

    @Override
    protected void init() {
        super.init();

        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle("Weight Management");
        setSupportActionBar(toolbar);


        session = new Session(WMProjectListActivity.this);

        HashMap<String, String> profile = session.getUserData();

        String BUID = profile.get("BUID");
        String User_id = profile.get("User_id");
        String user_auth_token = profile.get("user_auth_token");

        // The reply comes through a Retrofit callback on the main thread, so the listeners below
        // are attached before it can be handled.
        getProjectList(BUID, User_id, user_auth_token);

        search.setCompoundDrawables(new IconicsDrawable(WMProjectListActivity.this)
                .icon(MaterialDesignIconic.Icon.gmi_search)
                .color(Color.GRAY)
                .sizeDp(14), null, null, null);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The typed text and each name are upper-cased, so typing "xuv" finds "Xuv" and
                // "XUV". An empty query matches every project.
                searched_projects.clear();
                // The match is case-insensitive because both the query and the name are
                // upper-cased.
                for(int i=0; i<projects.size(); i++){
                    if(projects.get(i).getProjectName().toUpperCase().contains(s.toString().toUpperCase())){
                        searched_projects.add(projects.get(i));
                    }

                    // The views end up in the state set on the last pass: no_project shows when
                    // nothing matched, otherwise the adapter is given searched_projects and
                    // refreshed.
                    if(searched_projects.isEmpty()){
                        no_project.setVisibility(View.VISIBLE);
                        project_list.setVisibility(View.INVISIBLE);
                    }
                    else {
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


        project_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The project is taken from the adapter, so the position is resolved against the
                // list the adapter was last handed (full or filtered).
                Project selected_project = projectsListAdapter.getItem(i);

                WMPartListActivity_.intent(WMProjectListActivity.this).extra("selected_project", selected_project)
                        .start().withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }

    void getProjectList(final String BUID, final String userid, final String user_auth_token){

        rotateloading.start();
        startTime = System.currentTimeMillis();
        // Keeps typing off while a request is in flight and until a non-empty list is shown.
        search.setEnabled(false);

        ProjectListRequest projectListRequest = new ProjectListRequest(BUID, userid, user_auth_token);

        Call<ProjectListResponse> call = AppClient.getClient().ProjetcList(projectListRequest);

        call.enqueue(new Callback<ProjectListResponse>() {
            @Override
            public void onResponse(Call<ProjectListResponse> call, Response<ProjectListResponse> response) {

                rotateloading.stop();

                // The status code is compared as text, so only exactly 200 loads projects; for
                // example, 201 falls through to the toast.
                if(String.valueOf(response.code()).equals("200")){
                    projects = response.body().getProjects();
                    // For an empty list, no_project shows and search stays disabled.
                    if(projects.isEmpty()){
                        no_project.setVisibility(View.VISIBLE);
                    }
                    else {
                        search.setEnabled(true);
                        no_project.setVisibility(View.INVISIBLE);
                        Log.d("Code", String.valueOf(response.code()));
                        System.out.println("Response first " + new Gson().toJson(response.body()));

                        setAdapter(projects);
                    }
                } else {
                    Toast.makeText(WMProjectListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProjectListResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));

                // This condition holds for any throwable, so every failure stops the spinner and
                // shows the toast. Search stays disabled afterwards.
                if(t.equals(t)){
                    rotateloading.stop();
                    Toast.makeText(WMProjectListActivity.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Hands the full list to the adapter and attaches it; the search listener later swaps in the
     * filtered list.
     */
    void setAdapter(List<Project> projects) {
        projectsListAdapter.ProjectList_SubConstructor(projects);
        project_list.setAdapter(projectsListAdapter);
    }
}
