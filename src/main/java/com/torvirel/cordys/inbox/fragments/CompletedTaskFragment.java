/*
 * Lists the current user's completed tasks and opens a task's detail screen when a row is tapped.
 * bindAdapter wires the ListView to the adapter and an empty view, then GetMyCompletedTask starts
 * the spinner and hands a request to the injected presenter. The presenter answers through
 * loadMyCompleted, which parses the JSON array into CompletedTask objects in completedTaskList,
 * passes that list to the adapter and stops the spinner. The presenter must be injected in init
 * and have this fragment attached in initViews before GetMyCompletedTask runs, because the request
 * goes through that field.
 */
package com.torvirel.cordys.inbox.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.activities.entities.CompletedTask;
import com.torvirel.cordys.inbox.adapters.CompletedTaskAdapter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetCompletedTask;
import com.torvirel.cordys.inbox.presenters.GetCompletedTaskPresenter;
import com.torvirel.cordys.inbox.views.MyCompletedTaskView;
import com.torvirel.pdconnect.R;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;

@EFragment(R.layout.fragment_completed_task)
public class CompletedTaskFragment extends BaseFragment implements MyCompletedTaskView {

    /**
     * Filled by the Dagger injection in init and null until then, so nothing may use it earlier.
     */
    @Inject
    GetCompletedTaskPresenter getCompletedTaskPresenter;

    @Bean
    CompletedTaskAdapter completedTaskAdapter;

    @ViewById
    ListView completed_task_list;

    @ViewById
    View empty_msg;

    @ViewById
    RotateLoading rotateLoading;


    /**
     * Rows are replaced on each non-empty load. Click positions index straight into this list, so
     * its order must match the adapter's rows.
     */
    public final List<CompletedTask> completedTaskList = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        getCompletedTaskPresenter.attachView(this);
    }


    @AfterViews
    void bindAdapter() {

        completed_task_list.setAdapter(completedTaskAdapter);
        completed_task_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toDMScreen(completedTaskList.get(position));
            }
        });
        // With the empty view set, the ListView shows empty_msg in its place whenever the adapter
        // has no rows, including before the first reply arrives.
        completed_task_list.setEmptyView(empty_msg);
        // The load starts only after the views are bound, because GetMyCompletedTask starts
        // rotateLoading.
        GetMyCompletedTask();
    }

    public void toDMScreen(CompletedTask completedTask) {
        // Unlike the navigation calls in CurrentTaskFragment, no request code is passed here.
        navigator.toDMScreen(getActivity(), 4, completedTask);
    }

    void GetMyCompletedTask() {
        rotateLoading.start();
        reqGetCompletedTask request = new reqGetCompletedTask();
        // Only the token id carries a value; the project, status, date range and role filters are
        // all sent as empty strings.
        request.setProjectName("");
        request.setTaskStatus("");
        request.setTokenId(appUser.getUserid());
        request.setDueDateFrm("");
        request.setDueDateTo("");
        request.setRole("");
        getCompletedTaskPresenter.getMyCompletedTask(request);
    }


    @Override
    public void loadMyCompleted(JSONArray jsonarray) {

        // A null or empty array leaves completedTaskList and the adapter untouched, so rows from
        // an earlier load stay on screen.
        if (jsonarray == null) {
            rotateLoading.stop();
        }

        if (jsonarray != null && jsonarray.length() > 0) {
            // Clearing only once a non-empty reply has arrived means each successful load replaces
            // the previous rows instead of appending to them.
            completedTaskList.clear();
            for (int i = 0; i < jsonarray.length(); i++) {
                CompletedTask completedTask = new CompletedTask();
                // optString gives an empty string for a missing key, so an absent field never
                // drops a row; only getJSONObject can throw, when element i is not an object, and
                // then that row is skipped while the loop goes on.
                try {

                    completedTask.setAahRefno(jsonarray.getJSONObject(i).optString("aah_refno"));
                    completedTask.setAahActownerName(jsonarray.getJSONObject(i).optString("aah_actowner_name"));
                    completedTask.setAahActrole(jsonarray.getJSONObject(i).optString("aah_actrole"));
                    completedTask.setAahActownerid(jsonarray.getJSONObject(i).optString("aah_actownerid"));
                    completedTask.setPdtDtpId(jsonarray.getJSONObject(i).optString("pdt_dtp_id"));
                    completedTask.setTaskcategory(jsonarray.getJSONObject(i).optString("taskcategory"));
                    completedTask.setProject(jsonarray.getJSONObject(i).optString("aah_project"));
                    completedTask.setAahActstartdate(jsonarray.getJSONObject(i).optString("aah_actstartdate"));
                    completedTask.setCurrentstage(jsonarray.getJSONObject(i).optString("currentstage"));
                    completedTask.setAahActenddate(jsonarray.getJSONObject(i).optString("aah_actenddate"));
                    completedTask.setTaskname(jsonarray.getJSONObject(i).optString("aah_taskname"));
                    completedTask.setAppRefno(jsonarray.getJSONObject(i).optString("app_refno"));
                    completedTask.setAahActstatus(jsonarray.getJSONObject(i).optString("aah_actstatus"));
                    completedTask.setAahActroleName(jsonarray.getJSONObject(i).optString("aah_actrole_name"));
                    completedTask.setAahActstage(jsonarray.getJSONObject(i).optString("aah_actstage"));
                    completedTask.setAah_application(jsonarray.getJSONObject(i).optString("aah_application"));

                    completedTaskList.add(completedTask);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            completedTaskAdapter.updateCompletedTaskAdapter(completedTaskList);
            completedTaskAdapter.notifyDataSetChanged();
        }

        // Reached on every path, so the spinner started in GetMyCompletedTask stops whenever the
        // presenter calls back.
        rotateLoading.stop();
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }
}
