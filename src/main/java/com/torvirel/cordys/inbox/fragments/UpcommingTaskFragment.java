/*
 * Fetches the signed-in user's upcoming tasks through the upcoming-task presenter and shows them
 * in a list with a spinner and an empty view. init injects the presenter, initViews registers this
 * fragment as its view, and bindAdapter wires the list and sends the first request.
 * loadUpcomingTask parses the JSON rows into UpcomingTask objects, replaces upcomingTaskList and
 * refreshes the adapter. A tap on a row opens the detail screen for the task at that position in
 * upcomingTaskList.
 */
package com.torvirel.cordys.inbox.fragments;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.activities.entities.UpcomingTask;
import com.torvirel.cordys.inbox.adapters.UpcomingTaskAdapter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqUpcomingTask;
import com.torvirel.cordys.inbox.presenters.UpcomingTaskPresenter;
import com.torvirel.cordys.inbox.views.UpcomingTaskView;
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

@EFragment(R.layout.fragment_upcomming_task)
public class UpcommingTaskFragment extends BaseFragment implements UpcomingTaskView {

    /**
     * Rows are replaced on each load. The click handler indexes this list by row position, so it
     * must match the adapter's order.
     */
    public final List<UpcomingTask> upcomingTaskList = new ArrayList<>();
    /**
     * This field stays null until init performs the component injection.
     */
    @Inject
    UpcomingTaskPresenter upcomingTaskPresenter;
    @ViewById
    RotateLoading rotateLoading;
    @ViewById
    ListView upcoming_task_list;
    @Bean
    UpcomingTaskAdapter upcomingTaskAdapter;
    @ViewById
    View empty_msg;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    /**
     * Registers this fragment as the presenter's UpcomingTaskView, whose callback loadUpcomingTask
     * receives the rows.
     */
    @Override
    protected void initViews() {
        super.initViews();
        upcomingTaskPresenter.attachView(this);
    }

    /**
     * The list, click listener and empty view are wired before GetUpcomingTask sends the request.
     */
    @AfterViews
    void bindAdapter() {
        upcoming_task_list.setAdapter(upcomingTaskAdapter);
        upcoming_task_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes upcomingTaskList directly, so that list must match the
                // adapter row for row.
                toDMScreen(upcomingTaskList.get(position));
            }
        });
        upcoming_task_list.setEmptyView(empty_msg);
        GetUpcomingTask();
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }

    /**
     * Starts the spinner, which loadUpcomingTask stops, and sends the request.
     */
    void GetUpcomingTask() {
        rotateLoading.start();
        reqUpcomingTask request = new reqUpcomingTask();
        request.setProjectName("");
        request.setTaskStatus("");
        // The user's id goes in the token field. Every other filter is an empty string.
        request.setTokenId(appUser.getUserid());
        request.setDueDateFrm("");
        request.setDueDateTo("");
        request.setRole("");
        upcomingTaskPresenter.getUpcommingTask(request);
    }

    public void toDMScreen(UpcomingTask upcomingTask) {
        // The 2 passed here differs from the 3 and 1 used by the other task fragments in this
        // package.
        navigator.toDMScreen(getActivity(), 2, upcomingTask);
    }

    @Override
    public void loadUpcomingTask(JSONArray jsonArray) {
        // A null response only stops the spinner and keeps the previous rows.
        if(jsonArray== null){
            rotateLoading.stop();
        }
        // An empty array also keeps the previous rows, because clearing happens only when at least
        // one row arrived.
        if(jsonArray != null && jsonArray.length()>0) {
            // Writes the whole raw response to the log.
            Log.i("jsonArray", jsonArray.toString());
            upcomingTaskList.clear();
            for(int i=0;i<jsonArray.length();i++){
                UpcomingTask upcomingTask = new UpcomingTask();
                // optString gives an empty string for an absent key. A non-object element makes
                // getJSONObject throw, and that row is skipped, so there can be fewer tasks than
                // array entries.
                try {
                    upcomingTask.setAahRefno(jsonArray.getJSONObject(i).optString("aah_refno"));
                    upcomingTask.setAahActownerName(jsonArray.getJSONObject(i).optString("aah_actowner_name"));
                    upcomingTask.setAahActrole(jsonArray.getJSONObject(i).optString("aah_actrole"));
                    upcomingTask.setAahActownerid(jsonArray.getJSONObject(i).optString("aah_actownerid"));
                    upcomingTask.setPdtDtpId(jsonArray.getJSONObject(i).optString("pdt_dtp_id"));
                    upcomingTask.setTaskcategory(jsonArray.getJSONObject(i).optString("taskcategory"));
                    // Here project and taskname are read from the keys "project" and "taskname",
                    // unlike the escalated-task parser, which uses aah_instance_id and
                    // aah_taskname.
                    upcomingTask.setProject(jsonArray.getJSONObject(i).optString("project"));
                    upcomingTask.setAahActstartdate(jsonArray.getJSONObject(i).optString("aah_actstartdate"));
                    upcomingTask.setCurrentstage(jsonArray.getJSONObject(i).optString("currentstage"));
                    upcomingTask.setAahActenddate(jsonArray.getJSONObject(i).optString("aah_actenddate"));
                    upcomingTask.setTaskname(jsonArray.getJSONObject(i).optString("taskname"));
                    upcomingTask.setAppRefno(jsonArray.getJSONObject(i).optString("app_refno"));
                    upcomingTask.setAahActstatus(jsonArray.getJSONObject(i).optString("aah_actstatus"));
                    upcomingTask.setAahActroleName(jsonArray.getJSONObject(i).optString("aah_actrole_name"));
                    upcomingTask.setAahActstage(jsonArray.getJSONObject(i).optString("aah_actstage"));
                    upcomingTaskList.add(upcomingTask);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // The adapter receives the whole freshly loaded list.
            upcomingTaskAdapter.updateUpcomingTaskAdapter(upcomingTaskList);
            // Tells the ListView to redraw with the rows just handed to the adapter.
            upcomingTaskAdapter.notifyDataSetChanged();
        }
        // Runs on every path, so the spinner stops whatever the response was.
        rotateLoading.stop();
    }
}
