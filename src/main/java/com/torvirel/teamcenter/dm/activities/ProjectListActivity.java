/*
 * Loads the signed-in user's projects from the server into a list and filters that list by name as
 * the user types in a search box. initViews reads the BUID, user id and auth token from the
 * session and starts getProjectList. The search field stays disabled until a 200 response stores
 * the result in projects, which the text watcher then scans on every keystroke. Matches are
 * collected in searched_projects, and one adapter is pointed at either the full list or the
 * filtered list.
 */
package com.torvirel.teamcenter.dm.activities;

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
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.adapter.ProjectsListAdapter;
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

@EActivity(R.layout.project_list)
public class ProjectListActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    ListView project_list;
    @ViewById
    RotateLoading rotateloading;
    @ViewById
    EditText search;
    @ViewById
    TextView no_project;

    @Bean
    ProjectsListAdapter projectsListAdapter;

    /**
     * Holds the current search matches. It is reused across keystrokes and cleared at the start of
     * each text change.
     */
    List<Project> searched_projects = new ArrayList<>();
    Session session;
    /**
     * Null until the first 200 response assigns the server's project list. The search field is
     * kept disabled until then.
     */
    List<Project> projects;
    /**
     * Set when the request is sent; onResponse logs the elapsed milliseconds against it.
     */
    long startTime;

    /*
        Overridden and initial methods of activity
     */
    @Override
    protected void init() {
        super.init();
        // Injection runs after the base class init, so injected members are ready before initViews
        // uses them.
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("Deliverable Management");
        setSupportActionBar(toolbar);
        session = new Session(this);
        // The user map is read by the keys "BUID", "User_id" and "user_auth_token" to build the
        // project request.
        HashMap<String, String> user = session.getUserData();
        getProjectList(user.get("BUID"), user.get("User_id"), user.get("user_auth_token"));
        // Places a grey 14dp search icon at the start (left) side of the search field.
        search.setCompoundDrawables(new IconicsDrawable(this).icon(MaterialDesignIconic.Icon.gmi_search).color(Color.GRAY).sizeDp(14), null, null, null);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cleared first so matches from the previous query do not carry over into the new
                // result.
                searched_projects.clear();
                // Example: with projects "Alpha" and "Beta" and the query "al", "ALPHA" contains
                // "AL" but "BETA" does not, so only Alpha is shown. If projects is empty the loop
                // body never runs, so neither view's visibility changes.
                for (int j = 0; j < projects.size(); j++) {
                    // The query and project names are both uppercased, so matching ignores
                    // case; an empty query matches every
                    // project.
                    if (projects.get(j).getProjectName().toUpperCase().contains(charSequence.toString().toUpperCase())) {
                        searched_projects.add(projects.get(j));
                    }
                    // The visibility and adapter update run after each project is checked, so the
                    // state left after the last one reflects the whole scan.
                    if (searched_projects.isEmpty()) {
                        no_project.setVisibility(View.VISIBLE);
                        project_list.setVisibility(View.INVISIBLE);
                    } else {
                        no_project.setVisibility(View.INVISIBLE);
                        project_list.setVisibility(View.VISIBLE);
                        // The shared adapter is repointed at the filtered list. setAdapter later
                        // points it back at a full list.
                        projectsListAdapter.ProjectList_SubConstructor(searched_projects);
                        project_list.setAdapter(projectsListAdapter);
                        projectsListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /*
        Class methods
     */
    void getProjectList(String BUID,String userid,String user_auth_token) {
        // Shows the spinner, times the request and sends it asynchronously. A 200 response fills
        // projects and shows them; any other response or a failure shows a toast.
        rotateloading.start();
        startTime = System.currentTimeMillis();
        // Disabled so the text watcher cannot scan projects before the response has filled it.
        search.setEnabled(false);
        ProjectListRequest projectListRequest = new ProjectListRequest(BUID, userid, user_auth_token);
        Call<ProjectListResponse> call = AppClient.getClient().ProjetcList(projectListRequest);
        call.enqueue(new Callback<ProjectListResponse>() {
            @Override
            public void onResponse(Call<ProjectListResponse> call, Response<ProjectListResponse> response) {
                Log.d("Response Time", String.valueOf(System.currentTimeMillis() - startTime));
                rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));
                // Only status 200 counts as success. Any other code, including other 2xx codes,
                // shows the HTTP message and leaves search disabled.
                if (String.valueOf(response.code()).equals("200")) {
                    search.setEnabled(true);
                    // The body is read without a null check, so a 200 response must carry a body.
                    projects=  response.body().getProjects();
                    System.out.println("Response first " + new Gson().toJson(response.body()));
                    setAdapter(projects);
                } else {
                    Toast.makeText(ProjectListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProjectListResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));
                // An object always equals itself, so this branch always runs: the spinner stops
                // and a server-error toast is shown.
                if (t.equals(t)) {
                    rotateloading.stop();
                    Toast.makeText(ProjectListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Binds the adapter to the list it is given. The filter path calls this adapter's same
     * sub-constructor with searched_projects.
     */
    void setAdapter(List<Project> projects) {
        projectsListAdapter.ProjectList_SubConstructor(projects);
        project_list.setAdapter(projectsListAdapter);
    }
}
