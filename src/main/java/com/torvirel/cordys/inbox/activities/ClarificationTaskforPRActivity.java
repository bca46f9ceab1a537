/*
 * Lists the signed-in user's PR clarification tasks and opens one for answering. bindAdapter wires
 * the list, its empty view and its tap handler, then requests tasks of type "clarification".
 * loadMyCurrentTask turns each JSON element into a MyClarificationTask with Gson, appends it to
 * myClarificationTasksList, and hands only the PR entries to the adapter. Tapping a row starts the
 * task screen with REQUEST_SEEK_CLARIFICATION. An OK result clears both the adapter and the list
 * before fetching again, and because responses append rather than replace, that clearing keeps a
 * refetch from duplicating rows.
 */
package com.torvirel.cordys.inbox.activities;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.activities.entities.MyClarificationTask;
import com.torvirel.cordys.inbox.activities.entities.MyCurrentTask;
import com.torvirel.cordys.inbox.adapters.ClarificationTaskAdapter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqMyCurrentTask;
import com.torvirel.cordys.inbox.presenters.MyCurrentTaskPresenter;
import com.torvirel.cordys.inbox.presenters.PRHeaderDetailsPresenter;
import com.torvirel.cordys.inbox.views.MyCurrentTaskView;
import com.torvirel.pdconnect.R;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;

@EActivity(R.layout.fragment_seek_clarification)
public class ClarificationTaskforPRActivity extends BaseActivity implements MyCurrentTaskView {

    /**
     * Accumulates every parsed task across responses; only onActivityResult clears it.
     */
    public final List<MyClarificationTask> myClarificationTasksList = new ArrayList<>();
    @ViewById
    ListView current_task_list;
    @Inject
    MyCurrentTaskPresenter myCurrentTaskPresenter;
    @Bean
    ClarificationTaskAdapter clarificationTaskAdapter;
    @ViewById
    View empty_msg;
    @ViewById
    RotateLoading rotateLoading;
    @Inject
    PRHeaderDetailsPresenter prHeaderDetailsPresenter;
    @ViewById
    Toolbar toolbar;

    /**
     * Request code passed when opening a task and matched in onActivityResult. Any other request
     * code or a non-OK result leaves the list as it is.
     */
    public static int REQUEST_SEEK_CLARIFICATION = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SEEK_CLARIFICATION && resultCode == RESULT_OK && this != null && rotateLoading != null) {
            if (clarificationTaskAdapter != null){
                // Emptying the adapter first removes the answered task from view while the reload
                // runs. The list clear below is needed because loadMyCurrentTask appends to that
                // list.
                clarificationTaskAdapter.updateClarificationTaskAdapter(new ArrayList<MyClarificationTask>());
                clarificationTaskAdapter.notifyDataSetChanged();
            }
            myClarificationTasksList.clear();
            GetMyCurrentTask();
        }
    }

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        myCurrentTaskPresenter.attachView(this);
        toolbar.setTitle("PR Clarification");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves like the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @AfterViews
    void bindAdapter() {
        current_task_list.setAdapter(clarificationTaskAdapter);
        current_task_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyClarificationTask myClarificationTask = clarificationTaskAdapter.getItem(position);
                // Every project type, including unknown ones, falls through to the same screen; a
                // null project type throws from the string switch.
                switch (myClarificationTask.getProjectType()) {
                    case "PR":
                    case "EMPDS":
                    default:
                        toSeekClarificationTaskActivity(myClarificationTask);
                }
            }
        });
        // The list shows empty_msg whenever the adapter has no rows, including before the first
        // response arrives.
        current_task_list.setEmptyView(empty_msg);
        GetMyCurrentTask();
    }

    void GetMyCurrentTask() {
        rotateLoading.start();
        reqMyCurrentTask reqMyCurrentTask = new reqMyCurrentTask();
        reqMyCurrentTask.setType("clarification");
        // Tasks are requested for the signed-in user only.
        reqMyCurrentTask.setUserId(appUser.getUserid());
        myCurrentTaskPresenter.getMyCurrentTask(reqMyCurrentTask);
    }

    public void toSeekClarificationTaskActivity(MyClarificationTask myClarificationTask) {
        navigator.toSeekClarificationTaskActivity(this, myClarificationTask, REQUEST_SEEK_CLARIFICATION);
    }

    public void toDMScreen(MyCurrentTask myCurrentTask) {
        navigator.toDMScreen(this, 1, myCurrentTask);
    }

    public final List<MyClarificationTask> myClarificationTasksList_new = new ArrayList<>();

    @Override
    public void loadMyCurrentTask(JSONArray myCurrentTask, String code, String message) {
        // Any code other than "200" only stops the spinner, leaving the list and the adapter
        // unchanged.
        if (!code.equals("200")) {
            rotateLoading.stop();
        } else {
            // A null or empty array leaves the adapter showing whatever it had, which is an empty
            // list after onActivityResult.
            if (myCurrentTask != null && myCurrentTask.length() > 0) {
                for (int i = 0; i < myCurrentTask.length(); i++) {
                    try {
                        Gson gson = new Gson();
                        MyClarificationTask single_object = gson.fromJson(myCurrentTask.getJSONObject(i).toString(), MyClarificationTask.class);
                        myClarificationTasksList.add(single_object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Only PR clarifications are shown on this screen
                myClarificationTasksList_new.clear();
                // For example, parsed types PR, EMPDS, PR give two adapter rows; the EMPDS task
                // stays in myClarificationTasksList but is not shown.
                for (int j = 0; j < myClarificationTasksList.size(); j++) {
                    if (myClarificationTasksList.get(j).getProjectType().equals("PR")) {
                        myClarificationTasksList_new.add(myClarificationTasksList.get(j));
                    }
                }
                clarificationTaskAdapter.updateClarificationTaskAdapter(myClarificationTasksList_new);
                clarificationTaskAdapter.notifyDataSetChanged();
            }
            rotateLoading.stop();
        }
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }

}
