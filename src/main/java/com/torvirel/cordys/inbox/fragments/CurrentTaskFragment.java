/*
 * Lists the current user's open tasks, filters them as the user types in the search box, and opens
 * a screen chosen by task type when a row is tapped. bindAdapter wires the ListView and sends the
 * first request; the presenter answers through loadMyCurrentTask, which rebuilds myCurrentTaskList
 * from the JSON array and hands it to the adapter. The search watcher collects matching tasks into
 * searched_projects and swaps that list into the adapter, so the adapter may show either list and
 * clicks read from the adapter. Both navigation calls use REQUEST_PURCHASE_REQUISITION, and an OK
 * result from either clears the rows and reloads them.
 */
package com.torvirel.cordys.inbox.fragments;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.activities.entities.MyCurrentTask;
import com.torvirel.cordys.inbox.adapters.CurrentTaskAdapter;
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

@EFragment(R.layout.fragment_current_task)
public class CurrentTaskFragment extends BaseFragment implements MyCurrentTaskView {

    @Inject
    MyCurrentTaskPresenter myCurrentTaskPresenter;

    @Inject
    PRHeaderDetailsPresenter prHeaderDetailsPresenter;

    @Bean
    CurrentTaskAdapter currentTaskAdapter;

    @ViewById
    ListView current_task_list;

    /**
     * Cleared and refilled on each keystroke with the tasks whose displayed title contains the
     * query.
     */
    private List<MyCurrentTask> searched_projects;

    @ViewById
    EditText search;

    @ViewById
    View empty_msg;

    @ViewById
    RotateLoading rotateLoading;

    /**
     * Full, unfiltered result of the last successful load; the search filter always reads from
     * this list, never from the adapter.
     */
    public final List<MyCurrentTask> myCurrentTaskList = new ArrayList<>();
    /**
     * Request code passed by both navigation methods below; onActivityResult matches it to decide
     * whether to reload.
     */
    public static int REQUEST_PURCHASE_REQUISITION = 10001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The adapter and the list are emptied before the reload, so the handled task is not
        // shown meanwhile. loadMyCurrentTask replaces the rows when the reply arrives.
        if (requestCode == REQUEST_PURCHASE_REQUISITION && resultCode == Activity.RESULT_OK) {

            if (currentTaskAdapter != null) {
                currentTaskAdapter.updateCurrentTaskAdapter(new ArrayList<>());
            }
            myCurrentTaskList.clear();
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
        // Attached before bindAdapter sends the first request, so the presenter has this fragment
        // to call back.
        myCurrentTaskPresenter.attachView(this);
        searched_projects = new ArrayList<>();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Match the query against the displayed title of each task
                searched_projects.clear();
                for (int j = 0; j < myCurrentTaskList.size(); j++) {
                    // Rows whose type is neither EMPDS nor PR, or whose description cannot be
                    // split, keep an empty title and therefore match only an empty query.
                    String pr_s = "";
                    if (myCurrentTaskList.get(j).getProject_type().equals("EMPDS")) {
                        String empds_refno = myCurrentTaskList.get(j).getPr_description();
                        if (!TextUtils.isEmpty(empds_refno) && empds_refno.contains("-")) {
                            // Example: "E-100 - Foundation" splits into "E-100" and "Foundation",
                            // giving "E-100Foundation"; a description with a dash but no spaced "
                            // - " yields one part and leaves the title empty.
                            String formattedString[] = empds_refno.split(" - ");
                            if (formattedString.length > 1) {
                                pr_s = formattedString[0] + formattedString[1];
                                Log.d("Test", formattedString[1]);
                            }
                        }
                    } else if (myCurrentTaskList.get(j).getProject_type().equals("PR")) {
                        String desc = "";
                        if (!TextUtils.isEmpty(myCurrentTaskList.get(j).getPr_description()) && myCurrentTaskList.get(j).getPr_description().contains("-") && myCurrentTaskList.get(j).getPr_description().length() > 1) {
                            // Example: description "123 - Pump repair" with prno "45" keeps "-
                            // Pump repair" from the first dash, the replace below drops "- ", and
                            // the title becomes "PR : 45Pump repair".
                            desc = myCurrentTaskList.get(j).getPr_description().substring(myCurrentTaskList.get(j).getPr_description().indexOf('-'));

                        }
                        if (!TextUtils.isEmpty(desc) && desc.contains("-")) {
                            desc = desc.replace("- ", "");
                        }
                        pr_s = "PR : " + myCurrentTaskList.get(j).getPrno() + desc;
                        Log.d("desc", desc);
                    }
                    // Both sides are lowercased, so matching ignores case; an empty query is
                    // contained in every title, so clearing the box matches every row.
                    if (pr_s.toLowerCase().contains(
                            editable.toString().toLowerCase())) {
                        searched_projects.add(myCurrentTaskList.get(j));
                    }

                }

                // When nothing matches, only visibility changes; the adapter keeps its previous
                // rows behind the hidden list.
                if (searched_projects.isEmpty()) {
                    empty_msg.setVisibility(View.VISIBLE);
                    current_task_list.setVisibility(View.INVISIBLE);
                } else {

                    empty_msg.setVisibility(View.INVISIBLE);
                    current_task_list.setVisibility(View.VISIBLE);

                    currentTaskAdapter.updateCurrentTaskAdapter(searched_projects);

                    currentTaskAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @AfterViews
    void bindAdapter() {
        current_task_list.setAdapter(currentTaskAdapter);
        current_task_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter rather than myCurrentTaskList, so a tap maps to
                // the right task while a search filter is showing.
                MyCurrentTask myCurrentTask = currentTaskAdapter.getItem(position);
                // Types other than PR and EMPDS match no case, and the tap does nothing.
                switch (myCurrentTask.getProject_type()) {
                    case "PR":
                        toPurchaseRequisitionScreen(myCurrentTask);
                        break;
                    case "EMPDS":
                        toDMScreen(myCurrentTask);
                        break;
                }
            }
        });

        current_task_list.setEmptyView(empty_msg);
        GetMyCurrentTask();
    }

    void GetMyCurrentTask() {
        rotateLoading.start();

        reqMyCurrentTask request = new reqMyCurrentTask();
        request.setType("task");
        request.setUserId(appUser.getUserid());
        myCurrentTaskPresenter.getMyCurrentTask(request);
    }


    public void toPurchaseRequisitionScreen(MyCurrentTask myCurrentTask) {
        navigator.toPurchaseRequisitionScreen(getActivity(), myCurrentTask, 0, REQUEST_PURCHASE_REQUISITION);
    }

    public void toDMScreen(MyCurrentTask myCurrentTask) {
        // Uses the same request code as the PR screen, so an OK result from either screen triggers
        // the reload in onActivityResult.
        navigator.toDMScreen(getActivity(), 1, myCurrentTask, REQUEST_PURCHASE_REQUISITION);
    }


    @Override
    public void loadMyCurrentTask(JSONArray jsonarray, String status_code, String message) {

        // Any status other than "200" only stops the spinner; the list, the adapter and the
        // message are left as they were.
        if (!status_code.equals("200")) {
            rotateLoading.stop();
        } else {
            // A 200 reply with a null or empty array keeps the old rows, or none if
            // onActivityResult has just cleared them.
            if (jsonarray != null && jsonarray.length() > 0) {
                myCurrentTaskList.clear();
                for (int i = 0; i < jsonarray.length(); i++) {
                    MyCurrentTask myCurrentTask = new MyCurrentTask();
                    try {
                        // optString never returns null, so the switch below cannot fail on a
                        // missing project_type; an unknown type simply keeps the common fields.
                        String projectType = jsonarray.getJSONObject(i).optString("project_type");
                        myCurrentTask.setProcessname(jsonarray.getJSONObject(i).optString("processname"));
                        myCurrentTask.setPr_refno(jsonarray.getJSONObject(i).optString("pr_refno"));
                        myCurrentTask.setPr_description(jsonarray.getJSONObject(i).optString("pr_description"));
                        myCurrentTask.setTaskid(jsonarray.getJSONObject(i).optString("taskid"));
                        myCurrentTask.setState(jsonarray.getJSONObject(i).optString("state"));
                        myCurrentTask.setPrno(jsonarray.getJSONObject(i).optString("prno"));
                        myCurrentTask.setReceived_date(jsonarray.getJSONObject(i).optString("received_date"));
                        myCurrentTask.setParentid(jsonarray.getJSONObject(i).optString("parentid"));
                        myCurrentTask.setProject_type(jsonarray.getJSONObject(i).optString("project_type"));
                        // EMPDS rows also carry their own reference numbers, which PR rows do not.
                        switch (projectType) {
                            case "PR":
                                myCurrentTask.setPr_refno(jsonarray.getJSONObject(i).optString("pr_refno"));
                                break;
                            case "EMPDS":
                                myCurrentTask.setEmpds_refno(jsonarray.getJSONObject(i).optString("empds_refno"));
                                myCurrentTask.setEmpds_stage_refno(jsonarray.getJSONObject(i).optString("empds_stage_refno"));
                                myCurrentTask.setEmpds_aahRefNo(jsonarray.getJSONObject(i).optString("empds_aahRefNo"));
                                break;

                        }
                        myCurrentTaskList.add(myCurrentTask);

                    } catch (JSONException e) {
                        // A row whose element is not a JSON object is skipped, and the loop
                        // continues with the next one.
                        e.printStackTrace();
                    }
                }
                // The adapter gets the full list first, so any active filter is undone until the
                // lines below reapply it.
                currentTaskAdapter.updateCurrentTaskAdapter(myCurrentTaskList);
                if (!TextUtils.isEmpty(search.getText())) {
                    // Setting the box to its own text fires afterTextChanged again, which
                    // reapplies the current query to the new rows; setSelection then puts the
                    // cursor back at the end, since setText moves it to the start.
                    search.setText(search.getText());
                    search.setSelection(search.length());
                }
            }

            rotateLoading.stop();
        }
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }
}
