package com.torvirel.phase2.risk_management.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.adapters.ProjectListAdapterRM;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.cloud.entities.request.ProjectListRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.ProjectListResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Project;
import com.torvirel.teamcenter.dm.retrofit.AppClient;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Risk management: the projects assigned to the Teamcenter user, with a search box. A tap on a
 * project opens its risks.
 */
public class ProjectListRM extends BaseActivity {

    Toolbar toolbar;
    ListView project_list;
    EditText search;
    TextView no_project;
    RotateLoading rotateloading;

    Session session;
    HashMap<String, String> user;
    List<Project> projects = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_list_rm);

        session = new Session(this);
        user = session.getUserData();

        init_view();
        set();
        getProjectList(user.get("BUID"), user.get("User_id"), user.get("user_auth_token"));
    }

    void init_view() {
        toolbar = findViewById(R.id.toolbar);
        project_list = findViewById(R.id.project_list);
        search = findViewById(R.id.search);
        no_project = findViewById(R.id.no_project);
        rotateloading = findViewById(R.id.rotateloading);
    }

    void set() {
        toolbar.setTitle("Risk Management");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        search.setCompoundDrawables(new IconicsDrawable(this)
                .icon(MaterialDesignIconic.Icon.gmi_search)
                .color(Color.GRAY)
                .sizeDp(14), null, null, null);
        search.setEnabled(false);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showProjects(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the projects whose name contains the query, ignoring case; "" shows them all.
     */
    void showProjects(String query) {
        String wanted = query.toUpperCase(Locale.ROOT);
        List<Project> shown = new ArrayList<>();
        for (Project project : projects) {
            String name = project.getProjectName() == null ? "" : project.getProjectName();
            if (name.toUpperCase(Locale.ROOT).contains(wanted)) {
                shown.add(project);
            }
        }
        if (shown.isEmpty()) {
            no_project.setVisibility(View.VISIBLE);
            project_list.setVisibility(View.INVISIBLE);
        } else {
            no_project.setVisibility(View.INVISIBLE);
            project_list.setVisibility(View.VISIBLE);
        }
        project_list.setAdapter(new ProjectListAdapterRM(this, shown, user.get("User_id")));
    }

    void getProjectList(String BUID, String userid, String user_auth_token) {
        rotateloading.start();
        ProjectListRequest projectListRequest = new ProjectListRequest(BUID, userid, user_auth_token);
        Call<ProjectListResponse> call = AppClient.getClient().ProjetcList(projectListRequest);
        call.enqueue(new Callback<ProjectListResponse>() {
            @Override
            public void onResponse(Call<ProjectListResponse> call, Response<ProjectListResponse> response) {
                rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getProjects() != null) {
                        projects = response.body().getProjects();
                    }
                    search.setEnabled(!projects.isEmpty());
                    showProjects(search.getText().toString());
                } else {
                    Toast.makeText(ProjectListRM.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProjectListResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));
                rotateloading.stop();
                Toast.makeText(ProjectListRM.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
