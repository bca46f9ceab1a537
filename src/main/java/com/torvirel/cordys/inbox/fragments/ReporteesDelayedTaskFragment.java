/*
 * Fetches the escalated tasks whose task-owner-manager filter is the signed-in user's id and shows
 * them in a list with a loading spinner. init injects the presenter, initViews registers this
 * fragment as the presenter's view, and bindAdapter wires the list and sends the first request.
 * loadEscalatedTask receives the JSON rows, turns them into EscalatedTask objects, replaces the
 * shared list and refreshes the adapter. A tap on a row opens the detail screen for the task at
 * that list position.
 */
package com.torvirel.cordys.inbox.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.activities.entities.EscalatedTask;
import com.torvirel.cordys.inbox.adapters.EscalatedTaskAdapter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqEscalatedTasksForUsers;
import com.torvirel.cordys.inbox.presenters.GetEscalatedTaskPresenter;
import com.torvirel.cordys.inbox.views.EscalatedTaskView;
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
public class ReporteesDelayedTaskFragment extends BaseFragment implements EscalatedTaskView {

    /**
     * Each non-empty response replaces the rows held here. A row click opens the entry at the same position, so this
     * list must stay in the same order as the adapter's rows.
     */
    public final List<EscalatedTask> escalatedTaskList = new ArrayList<>();
    /**
     * This field stays null until init calls the application component's inject.
     */
    @Inject
    GetEscalatedTaskPresenter getEscalatedTaskPresenter;
    @ViewById
    RotateLoading rotateLoading;
    @ViewById
    ListView completed_task_list;
    @Bean
    EscalatedTaskAdapter escalatedTaskAdapter;
    /**
     * The ListView shows this view in place of the rows whenever the adapter reports no items.
     */
    @ViewById
    View empty_msg;

    /**
     * initViews reads the presenter field, so it relies on this injection having run first.
     */
    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }
    /**
     * Registers this fragment as the presenter's EscalatedTaskView; loadEscalatedTask is the
     * callback on that interface that receives the rows.
     */
    @Override
    protected void initViews() {
        super.initViews();
        getEscalatedTaskPresenter.attachView(this);

    }






    /**
     * The adapter, click listener and empty view are set before the request is sent, so the list
     * can show a response as soon as it arrives.
     */
    @AfterViews
    void bindAdapter() {
        completed_task_list.setAdapter(escalatedTaskAdapter);
        completed_task_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes escalatedTaskList directly rather than asking the adapter,
                // so the two must hold the same rows in the same order.
                toDMScreen(escalatedTaskList.get(position));
            }
        });
        completed_task_list.setEmptyView(empty_msg);
        GetEscalatedTasksforUser();
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }

    public void toDMScreen(EscalatedTask escalatedTask) {
        // The 3 passed here differs from the 1 and 2 used by the other task fragments in this
        // package.
        navigator.toDMScreen(getActivity(), 3, escalatedTask);
    }

    /**
     * Starts the spinner, which loadEscalatedTask stops, and sends a request in which only the
     * manager filter carries a value.
     */
    void GetEscalatedTasksforUser() {
        rotateLoading.start();
        reqEscalatedTasksForUsers request = new reqEscalatedTasksForUsers();
        request.setProjectName("");
        request.setTaskStatus("");
        request.setDueDateFrm("");
        request.setDueDateTo("");
        request.setRole("");
        request.setTaskRole("");
        request.setTaskOwner("");
        request.setTaskOwnerHOD("");
        // Of all the filters, only this one is set; it holds the signed-in user's id, and every
        // other filter is an empty string.
        request.setTaskOwnerManager(appUser.getUserid());
        getEscalatedTaskPresenter.getEscalatedTask(request);
    }

    @Override
    public void loadEscalatedTask(JSONArray jsonArray) {
        // A null response leaves the list and the adapter unchanged and only stops the spinner.
        if(jsonArray== null){
            rotateLoading.stop();
        }
        // An empty array also keeps the previous rows, because the list is cleared only when at
        // least one row arrived.
        if(jsonArray != null && jsonArray.length()>0) {
            escalatedTaskList.clear();
            for(int i=0;i<jsonArray.length();i++){
                EscalatedTask escalatedTask = new EscalatedTask();
                // optString returns an empty string for a missing key. getJSONObject throws when
                // an element is not an object, and that row is then skipped: an array of 3 whose
                // second element is a string yields 2 rows.
                try {
                    escalatedTask.setAahRefno(jsonArray.getJSONObject(i).optString("aah_refno"));
                    escalatedTask.setAahActownerName(jsonArray.getJSONObject(i).optString("aah_actowner_name"));
                    escalatedTask.setAahActrole(jsonArray.getJSONObject(i).optString("aah_actrole"));
                    escalatedTask.setAahActownerid(jsonArray.getJSONObject(i).optString("aah_actownerid"));
                    escalatedTask.setPdtDtpId(jsonArray.getJSONObject(i).optString("pdt_dtp_id"));
                    escalatedTask.setTaskcategory(jsonArray.getJSONObject(i).optString("taskcategory"));
                    // The project field is filled from the aah_instance_id key, while aah_project
                    // goes to setAah_project below.
                    escalatedTask.setProject(jsonArray.getJSONObject(i).optString("aah_instance_id"));
                    escalatedTask.setAahActstartdate(jsonArray.getJSONObject(i).optString("aah_actstartdate"));
                    escalatedTask.setCurrentstage(jsonArray.getJSONObject(i).optString("currentstage"));
                    escalatedTask.setAahActenddate(jsonArray.getJSONObject(i).optString("aah_actenddate"));
                    escalatedTask.setTaskname(jsonArray.getJSONObject(i).optString("aah_taskname"));
                    escalatedTask.setAppRefno(jsonArray.getJSONObject(i).optString("app_refno"));
                    escalatedTask.setAahActstatus(jsonArray.getJSONObject(i).optString("aah_actstatus"));
                    escalatedTask.setAahActroleName(jsonArray.getJSONObject(i).optString("aah_actrole_name"));
                    escalatedTask.setAahActstage(jsonArray.getJSONObject(i).optString("aah_actstage"));
                    escalatedTask.setAah_project(jsonArray.getJSONObject(i).optString("aah_project"));
                    escalatedTask.setAah_application(jsonArray.getJSONObject(i).optString("aah_application"));
                    escalatedTaskList.add(escalatedTask);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // The adapter receives the whole list, which holds only this response's rows.
            escalatedTaskAdapter.updateEscalatedTaskAdapter(escalatedTaskList);
            // Tells the ListView to redraw with the rows just handed to the adapter.
            escalatedTaskAdapter.notifyDataSetChanged();
        }
        // Runs on every path, so the spinner stops for null, empty and non-empty responses alike.
        rotateLoading.stop();
    }
}
