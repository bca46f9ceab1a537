/*
 * Both SOAP replies are fetched in one io job, decoded into userList on the main thread (inbox
 * tasks first, then final-approval tasks), and filtered into shownList by the search text. The
 * filter runs again on every keystroke without new calls. errorShown is reset for each load, so
 * the two replies show at most one Alert between them. Back and the home arrow both return to the
 * dashboard as a new task.
 */
package com.torvirel.PSO.PackageRecyclerview;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvirel.PSO.FragmentPSO.PSOActivity;
import com.torvirel.cordys.timesheet.activities.NewDashboard_;
import com.torvirel.pdconnect.R;
import com.torvirel.psoandroid.PackageRecyclerview.Usermodel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

/**
 * PSO task inbox. It lists the user's PSO tasks from two SOAP calls: the tasks where the user
 * picks the next approvers (each with the user's role in it) and the tasks waiting for final
 * approval (no role, so the task screen shows the four data tabs with approve and reject). A tap
 * stores the task's "Ref_No" and "TaskId" in "mypref" and opens PSOActivity.
 */
public class PSORecyclerview extends AppCompatActivity {

    /**
     * Same file name that DocumentFragment reads "Ref_No" from; it differs only in case from
     * "MyPref", which holds the credentials.
     */
    public static final String mypreference = "mypref";

    private RecyclerView recyclerView;
    private EditText search;
    private TextView noTask;
    private Adaptor adaptor;
    private Context context;
    private String usertoken, password;
    /** Every task loaded; shownList is the part that matches the search text. */
    private List<Usermodel> userList = new ArrayList<>();
    /**
     * The row tap also reads positions from this list, so it has to match what the adaptor shows.
     */
    private List<Usermodel> shownList = new ArrayList<>();
    /** Only the first error of the two calls is shown. */
    private boolean errorShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psorecyclerview);
        // Has to be set before RowTapListener is constructed below, because that listener's
        // GestureDetector field is initialized with context.
        context = this;
        getSupportActionBar().setTitle("PSO Tasks");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.pso_recycler_view);
        search = findViewById(R.id.pso_search);
        noTask = findViewById(R.id.pso_no_task);

        // Credentials written at the Cordys sign-in.
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        usertoken = pref.getString("user", null);
        password = pref.getString("pass", null);

        // The adaptor starts with the empty initial shownList; showTasks later passes it a copy of
        // each filtered list.
        adaptor = new Adaptor(this, shownList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adaptor);
        recyclerView.addOnItemTouchListener(new RowTapListener());

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the list that is already loaded; no server call is made.
                showTasks(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loadTasks();
    }

    /**
     * Fetches both task lists on an io thread and shows them together on the main thread.
     */
    private void loadTasks() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(" loading...");
        progressDialog.show();
        // The two calls run one after the other on the same io thread, and both replies arrive
        // together: inbox at index 0, final approval at index 1.
        Single.fromCallable(new Callable<String[]>() {
            @Override
            public String[] call() throws Exception {
                String inbox = GetTaskfrom_Inbox_pso(usertoken, password);
                String finalApproval = GetTaskfrom_Inbox_for_final_approval_pso(usertoken, password);
                return new String[]{inbox, finalApproval};
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] results) throws Exception {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Rebuilt from scratch so that a reload does not duplicate tasks, and
                        // errorShown is reset so that this load can show its own alert.
                        userList = new ArrayList<>();
                        errorShown = false;
                        decodeResult(results[0], true);
                        decodeResult(results[1], false);
                        // Applies the current search text again, so the filter survives a reload.
                        showTasks(search.getText().toString());
                    }
                });
    }

    public String GetTaskfrom_Inbox_pso(String usertoken, String password) {
        // Sends one "userID" property equal to the sign-in user and returns the raw reply. The
        // call blocks, so it runs only inside the io job.
        return SOAPHelperDetails.callSOAP_NTLM(usertoken, password, Constants.METHOD_GetTaskfrom_Inbox_pso, userIdProperty(usertoken), 60000, Constants.proread_GetTaskfrom_Inbox_pso);
    }

    public String GetTaskfrom_Inbox_for_final_approval_pso(String usertoken, String password) {
        return SOAPHelperDetails.callSOAP_NTLM(usertoken, password, Constants.METHOD_GetTaskfrom_Inbox_for_final_approval_pso, userIdProperty(usertoken), 60000, Constants.proread_GetTaskfrom_Inbox_for_final_approval_pso);
    }

    private List<PropertyInfo> userIdProperty(String usertoken) {
        PropertyInfo prop_userID = new PropertyInfo();
        prop_userID.setName("userID");
        prop_userID.setValue(usertoken);
        prop_userID.setType(String.class);
        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        propertyInfoList.add(prop_userID);
        return propertyInfoList;
    }

    /**
     * Adds the tasks of one reply to userList. The reply is {"Task_Details":[{"Initiator_Name",
     * "Task_Ref_No", "Initiation_Date", "Ref_No", "TaskId", "Role"}]}; the final-approval list has
     * no "Role". "1", "4" and "001" show an Alert, and a reply that is not such JSON is shown as it
     * came.
     */
    private void decodeResult(String result, boolean withRole) {
        // Checked first because a switch on a null String throws NullPointerException; a null
        // reply simply adds nothing.
        if (result == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        switch (result) {
            case "1":
                showError(fm, Alert.newInstance(R.string.err_invalid_username_password));
                return;
            case "4":
                showError(fm, Alert.newInstance(R.string.err_access_denied));
                return;
            case "001":
                showError(fm, Alert.newInstance(R.string.err_unknown_host));
                return;
        }
        try {
            // Tasks parsed before a malformed entry stay in userList, and the exception then shows
            // the raw-reply alert. For example, if the third task lacks "TaskId", the first two
            // are kept.
            JSONArray tasks = new JSONObject(result).getJSONArray("Task_Details");
            for (int i = 0; i < tasks.length(); i++) {
                JSONObject task = tasks.getJSONObject(i);
                // Inbox entries must carry "Role"; a missing Role throws like any other missing
                // field.
                if (withRole) {
                    userList.add(new Usermodel(task.getString("Initiator_Name"), task.getString("Task_Ref_No"),
                            task.getString("Initiation_Date"), task.getString("Ref_No"), task.getString("TaskId"),
                            task.getString("Role")));
                } else {
                    // Final-approval entries are read through final_model and copied into a
                    // Usermodel, so both lists share one row type.
                    final_model finalTask = new final_model(task.getString("Initiator_Name"), task.getString("Task_Ref_No"),
                            task.getString("Initiation_Date"), task.getString("Ref_No"), task.getString("TaskId"));
                    // An empty role opens the task without the approver tab.
                    userList.add(new Usermodel(finalTask.getInitiator_Name(), finalTask.getTask_Ref_No(),
                            finalTask.getInitiation_Date(), finalTask.getRef_No(), finalTask.getTaskId(), ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showError(fm, Alert.newInstance(result));
        }
    }

    /**
     * The first alert of a load wins. If the inbox reply is "1" and the final-approval reply is
     * not JSON, only the invalid-credentials alert appears.
     */
    private void showError(FragmentManager fm, Alert alert) {
        if (!errorShown) {
            errorShown = true;
            alert.show(fm, "alert");
        }
    }

    /**
     * Shows the tasks whose reference number or initiator contains the text, ignoring case.
     */
    private void showTasks(String text) {
        // Example: typing "  Ab " gives the query "ab", which matches a reference number
        // "PSO-AB-7"; an empty query keeps every task.
        String query = text.trim().toLowerCase(Locale.getDefault());
        shownList = new ArrayList<>();
        for (Usermodel user : userList) {
            if (query.isEmpty()
                    || String.valueOf(user.getTask_Ref_No()).toLowerCase(Locale.getDefault()).contains(query)
                    || String.valueOf(user.getInitiator_Name()).toLowerCase(Locale.getDefault()).contains(query)) {
                shownList.add(user);
            }
        }
        // A copy is passed, so the adaptor's list and shownList are separate objects.
        adaptor.filter(new ArrayList<>(shownList));
        noTask.setVisibility(shownList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens one task. The tabs read "Ref_No" and "TaskId" from "mypref"; choices left there from
     * another task are cleared first.
     */
    private void openTask(Usermodel user) {
        SharedPreferences.Editor editor = getSharedPreferences(mypreference, MODE_PRIVATE).edit();
        editor.clear();
        editor.putString("Ref_No", user.getRef_No());
        editor.putString("TaskId", user.getTaskId());
        // commit writes synchronously, so both keys are stored before PSOActivity and its tabs
        // read them.
        editor.commit();

        Intent intent = new Intent(this, PSOActivity.class);
        intent.putExtra("Task_Ref_No", user.getTask_Ref_No());
        intent.putExtra("Initiator_Name", user.getInitiator_Name());
        intent.putExtra("Initiation_Date", user.getInitiation_Date());
        intent.putExtra("Ref_No", user.getRef_No());
        // A null role becomes "", the same value that final-approval tasks carry.
        intent.putExtra("Role", user.getRole() == null ? "" : user.getRole());
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /** Turns a single tap on a row into openTask for the task shown there. */
    private class RowTapListener implements RecyclerView.OnItemTouchListener {
        /**
         * Because onSingleTapUp returns true, onTouchEvent reports true for the up event of a
         * single tap, while downs, scrolls and flings report false; scrolling the list is
         * therefore not intercepted.
         */
        private final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Events outside any row, and every event except a tap's up event, return false, so
            // RecyclerView keeps handling them.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && gestureDetector.onTouchEvent(e)) {
                int position = rv.getChildAdapterPosition(child);
                // NO_POSITION comes from a row that has no adapter position at the moment; the
                // size check keeps get within the shown list.
                if (position != RecyclerView.NO_POSITION && position < shownList.size()) {
                    openTask(shownList.get(position));
                }
                // Returning true consumes the tap, so it does not reach the row views.
                return true;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow goes through onBackPressed, so both return to the dashboard in the
            // same way.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back to the dashboard as a fresh task, as the other dashboard modules do.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, NewDashboard_.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task before the dashboard starts,
        // so this screen is not on the back stack afterwards; super.onBackPressed is not called.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
}
