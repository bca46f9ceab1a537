/*
 * Loads the signed-in user's tasks of type "clarification" through the current-task presenter and
 * lists them with a spinner and an empty view. A tap on a row opens the clarification activity for
 * that row, using request code REQUEST_SEEK_CLARIFICATION. When that activity returns RESULT_OK,
 * the list is emptied and reloaded. Each load appends its rows to myClarificationTasksList, so
 * that list is cleared before every fresh load: in bindAdapter and in onActivityResult.
 */
package com.torvirel.cordys.inbox.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseFragment;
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
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;

@EFragment(R.layout.fragment_seek_clarification)
public class SeekClarificationTaskFragment extends BaseFragment implements MyCurrentTaskView {
    /**
     * onActivityResult compares incoming request codes against this value, and
     * toSeekClarificationTaskActivity uses it to start the activity.
     */
    public static int REQUEST_SEEK_CLARIFICATION = 1001;
    @ViewById
    RotateLoading rotateLoading;
    @Bean
    ClarificationTaskAdapter clarificationTaskAdapter;
    @ViewById
    ListView current_task_list;
    @Inject
    PRHeaderDetailsPresenter prHeaderDetailsPresenter;
    @Inject
    MyCurrentTaskPresenter myCurrentTaskPresenter;
    @ViewById
    View empty_msg;
    /**
     * Rows are appended by each load. The list is cleared when the views are bound and when a
     * clarification returns with RESULT_OK.
     */
    public final List<MyClarificationTask> myClarificationTasksList = new ArrayList<>();

    /**
     * Only a RESULT_OK reply to this fragment's own request triggers a reload. Other codes, or a
     * cancelled result, leave the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_SEEK_CLARIFICATION && resultCode == Activity.RESULT_OK) {
            // The reload proceeds only while the fragment is attached and its views are bound,
            // because GetMyCurrentTask starts rotateLoading.
            if(getActivity() != null && rotateLoading != null) {

                if(clarificationTaskAdapter != null) {
                    // The adapter is emptied first so the old rows disappear while the new request
                    // is pending.
                    clarificationTaskAdapter.updateClarificationTaskAdapter(new ArrayList<MyClarificationTask>());
                    clarificationTaskAdapter.notifyDataSetChanged();
                }

                // Loads append, so skipping this clear would double the rows: two rows reloaded
                // unchanged would show as four.
                myClarificationTasksList.clear();
                GetMyCurrentTask();
            }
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
    }

    @AfterViews
    void bindAdapter() {
        // Clears any rows left in the list from an earlier binding before the first load appends.
        myClarificationTasksList.clear();
        current_task_list.setAdapter(clarificationTaskAdapter);
        current_task_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the other task fragments, the row comes from the adapter rather than from
                // the backing list.
                final MyClarificationTask myClarificationTask = clarificationTaskAdapter.getItem(position);
                // Every label, including default, makes the same call. Because the switch is on a
                // String, getProjectType must not return null.
                switch (myClarificationTask.getProjectType()) {
                    case "PR":
                    case "EMPDS":
                    default:
                        toSeekClarificationTaskActivity(myClarificationTask);
                        break;
                }

            }
        });
        current_task_list.setEmptyView(empty_msg);
        GetMyCurrentTask();
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }

    /**
     * Starts the spinner and requests tasks of type "clarification" for the signed-in user's id;
     * loadMyCurrentTask handles the reply.
     */
    void GetMyCurrentTask() {
        rotateLoading.start();
        reqMyCurrentTask request = new reqMyCurrentTask();
        request.setType("clarification");
        request.setUserId(appUser.getUserid());
        myCurrentTaskPresenter.getMyCurrentTask(request);
    }

    public void toSeekClarificationTaskActivity(MyClarificationTask myClarificationTask){
        navigator.toSeekClarificationTaskActivity(getActivity(), myClarificationTask, REQUEST_SEEK_CLARIFICATION);
    }

    public void toDMScreen(MyCurrentTask myCurrentTask){
        navigator.toDMScreen(getActivity(), 1, myCurrentTask);
    }

    @Override
    public void loadMyCurrentTask(JSONArray jsonArray, String code, String Message) {
        // Calling equals on code throws if code is null. Any code other than "200" only stops the
        // spinner and keeps the current rows.
        if(!code.equals("200")){
            rotateLoading.stop();
        }else {
            // An empty or null array under "200" leaves the adapter untouched, and the spinner
            // still stops below.
            if(jsonArray != null && jsonArray.length()>0) {
                for(int i = 0; i < jsonArray.length(); i++) {
                    try {
                        // Gson maps each JSON object, re-serialised to a string, onto
                        // MyClarificationTask by field names. A row whose element is not an object
                        // is skipped.
                        Gson gson = new Gson();
                        MyClarificationTask myClarificationTask = gson.fromJson(jsonArray.getJSONObject(i).toString(), MyClarificationTask.class);
                        myClarificationTasksList.add(myClarificationTask);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The adapter receives the whole accumulated list, not just this response's rows.
                clarificationTaskAdapter.updateClarificationTaskAdapter(myClarificationTasksList);
                clarificationTaskAdapter.notifyDataSetChanged();
            }
            rotateLoading.stop();
        }
    }
}
