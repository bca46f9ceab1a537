/*
 * Shows the signed-in user's pending purchase-requisition approval tasks, with a search box that
 * narrows the list as the user types. After the views are bound, bindAdapter attaches the adapter
 * and calls GetMyCurrentTask, which sends a request through myCurrentTaskPresenter. The presenter
 * answers through loadMyCurrentTask, which parses the JSON into myCurrentTaskList, copies only the
 * "PR" entries into myCurrentTaskList_new and gives those to the adapter. The search watcher
 * filters myCurrentTaskList_new into searched_projects. Tapping a row opens a detail screen under
 * REQUEST_PURCHASE_REQUISITION, and an OK result clears both lists and loads them again.
 */
package com.torvirel.cordys.inbox.activities;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.torvirel.cordys.base.BaseActivity;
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
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;

@EActivity(R.layout.fragment_current_task)
public class CurrentTaskforPRActivity extends BaseActivity implements MyCurrentTaskView {


    @Inject
    MyCurrentTaskPresenter myCurrentTaskPresenter;
    /**
     * Every task parsed from all loads so far, of any project type; loadMyCurrentTask appends to
     * it and never clears it.
     */
    public final List<MyCurrentTask> myCurrentTaskList = new ArrayList<>();
    /**
     * The "PR" subset of myCurrentTaskList; the adapter and the search filter both read from this
     * list.
     */
    public final List<MyCurrentTask> myCurrentTaskList_new = new ArrayList<>();
    /**
     * Request code used for both detail screens, so a result from either one triggers the reload
     * in onActivityResult.
     */
    public static int REQUEST_PURCHASE_REQUISITION = 10001;
    @Inject
    PRHeaderDetailsPresenter prHeaderDetailsPresenter;
    @ViewById
    EditText search;
    @ViewById
    RotateLoading rotateLoading;
    @ViewById
    ListView current_task_list;
    @ViewById
    View empty_msg;
    @ViewById
    Toolbar toolbar;
    /**
     * Reused buffer of search matches; it is cleared on each text change before it is refilled.
     */
    private List<MyCurrentTask> searched_projects;
    @Bean
    CurrentTaskAdapter currentTaskAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PURCHASE_REQUISITION) {
            if (resultCode == RESULT_OK) {
                // Empties the visible rows first so stale tasks are not shown while the new
                // request is in flight.
                if (currentTaskAdapter != null)
                    currentTaskAdapter.updateCurrentTaskAdapter(new ArrayList<>());

                // Both lists must be cleared because loadMyCurrentTask appends to
                // myCurrentTaskList; without this every task would appear twice after the reload.
                myCurrentTaskList.clear();
                myCurrentTaskList_new.clear();
                GetMyCurrentTask();
            }
        }

    }

    @Override
    protected void init() {
        super.init();
        // Fills the @Inject presenters; myCurrentTaskPresenter must be set before initViews calls
        // attachView on it.
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle("PR Approvals");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Registers this activity as the MyCurrentTaskView, whose callbacks are loadMyCurrentTask
        // and exceptionAlert.
        myCurrentTaskPresenter.attachView(this);
        searched_projects = new ArrayList<>();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Builds a searchable label for each entry and keeps the entries whose label
                // contains the typed text.
                searched_projects.clear();
                for (int j = 0; j < myCurrentTaskList_new.size(); j++) {
                    String pr_s = "";
                    if (myCurrentTaskList_new.get(j).getProject_type().equals("EMPDS")) {
                        String empds_refno = myCurrentTaskList_new.get(j).getPr_description();

                        if (!TextUtils.isEmpty(empds_refno) && empds_refno.contains("-")) {
                            String formattedString[] = empds_refno.split(" - ");

                            pr_s = formattedString[0] + formattedString[1];
                            Log.d("Test", formattedString[1]);

                        }
                    } else if (myCurrentTaskList_new.get(j).getProject_type().equals("PR")) {
                        String desc = "";

                        // For a PR, desc is the description from its first '-' onward; for "123 -
                        // Office chairs" it is "- Office chairs".
                        if (!TextUtils.isEmpty(myCurrentTaskList_new.get(j).getPr_description()) && myCurrentTaskList_new.get(j).getPr_description().contains("-") && myCurrentTaskList_new.get(j).getPr_description().length() > 1) {
                            desc = myCurrentTaskList_new.get(j).getPr_description().substring(myCurrentTaskList_new.get(j).getPr_description().indexOf('-'));
                        }

                        if (!TextUtils.isEmpty(desc) && desc.contains("-")) {
                            // Strips "- ", so the example becomes "Office chairs"; with prno 4567
                            // the label is "PR : 4567Office chairs", with no gap between number
                            // and text.
                            desc = desc.replace("- ", "");
                        }

                        pr_s = "PR" + " : " + myCurrentTaskList_new.get(j).getPrno() + desc;

                        Log.d("desc", desc);
                    }

                    // Case-insensitive substring match. An empty query matches every entry, and an
                    // entry whose label stayed "" matches only an empty query.
                    if (pr_s.toLowerCase().contains(editable.toString().toLowerCase())) {

                        searched_projects.add(myCurrentTaskList_new.get(j));
                    }
                }

                // With no matches the adapter is not updated; its previous rows stay loaded but
                // the list is hidden behind empty_msg.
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
        // @AfterViews runs once the @ViewById fields are bound, so current_task_list is non-null
        // here.
        current_task_list.setAdapter(currentTaskAdapter);
        current_task_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                System.out.println("clicked.....");
                // The item comes from the adapter, so the position refers to the filtered row
                // while a search is active. Project types other than PR and EMPDS do nothing.
                MyCurrentTask myCurrentTask = currentTaskAdapter.getItem(position);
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

        // The list shows empty_msg on its own whenever the adapter has no rows.
        current_task_list.setEmptyView(empty_msg);
        GetMyCurrentTask();
    }

    void GetMyCurrentTask() {
        // The spinner stays on until loadMyCurrentTask runs, which stops it for both success and
        // error codes.
        rotateLoading.start();
        reqMyCurrentTask reqMyCurrentTask = new reqMyCurrentTask();
        reqMyCurrentTask.setType("task");
        reqMyCurrentTask.setUserId(appUser.getUserid());

        myCurrentTaskPresenter.getMyCurrentTask(reqMyCurrentTask);
    }

    public void toPurchaseRequisitionScreen(MyCurrentTask myCurrentTask) {
        navigator.toPurchaseRequisitionScreen(this, myCurrentTask, 0, REQUEST_PURCHASE_REQUISITION);
    }

    public void toDMScreen(MyCurrentTask myCurrentTask) {
        navigator.toDMScreen(this, 1, myCurrentTask, REQUEST_PURCHASE_REQUISITION);
    }

    @Override
    public void loadMyCurrentTask(JSONArray data, String code, String description) {
        // Only code "200" is parsed; any other code just stops the spinner and leaves the list as
        // it was.
        if (code.equals("200")) {
            // A null or empty array leaves both lists and the adapter unchanged.
            if (data != null && data.length() > 0) {
                for (int i = 0; i < data.length(); i++) {
                    MyCurrentTask myCurrentTask = new MyCurrentTask();
                    try {
                        // optString returns "" for a missing key, so such an entry matches no case
                        // below and is left out of the PR list.
                        String projectType = data.getJSONObject(i).optString("project_type");

                        myCurrentTask.setProcessname(data.getJSONObject(i).optString("processname"));

                        myCurrentTask.setPr_refno(data.getJSONObject(i).optString("pr_refno"));
                        myCurrentTask.setPr_description(data.getJSONObject(i).optString("pr_description"));
                        myCurrentTask.setTaskid(data.getJSONObject(i).optString("taskid"));
                        myCurrentTask.setState(data.getJSONObject(i).optString("state"));
                        myCurrentTask.setPrno(data.getJSONObject(i).optString("prno"));
                        myCurrentTask.setReceived_date(data.getJSONObject(i).optString("received_date"));
                        myCurrentTask.setParentid(data.getJSONObject(i).optString("parentid"));

                        myCurrentTask.setProject_type(data.getJSONObject(i).optString("project_type"));
                        // PR entries set pr_refno again with the same value; EMPDS entries also
                        // get their three EMPDS reference fields.
                        switch (projectType) {
                            case "PR":
                                myCurrentTask.setPr_refno(data.getJSONObject(i).optString("pr_refno"));
                                break;
                            case "EMPDS":
                                myCurrentTask.setEmpds_refno(data.getJSONObject(i).optString("empds_refno"));
                                myCurrentTask.setEmpds_stage_refno(data.getJSONObject(i).optString("empds_stage_refno"));
                                myCurrentTask.setEmpds_aahRefNo(data.getJSONObject(i).optString("empds_aahRefNo"));
                                break;
                        }

                        myCurrentTaskList.add(myCurrentTask);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }

                // Rebuilt from scratch each time, so this list holds no duplicates even though
                // myCurrentTaskList may.
                myCurrentTaskList_new.clear();

                for (int i = 0; i < myCurrentTaskList.size(); i++) {

                    if (myCurrentTaskList.get(i).getProject_type().equals("PR")) {
                        myCurrentTaskList_new.add(myCurrentTaskList.get(i));
                    }
                }

                // Any text already in the search box is not applied again here; the adapter shows
                // every PR task until the text next changes.
                currentTaskAdapter.updateCurrentTaskAdapter(myCurrentTaskList_new);
            }

            rotateLoading.stop();
        } else {
            rotateLoading.stop();


        }

    }

    @Override
    public void exceptionAlert(int exception_code) {

    }
}
