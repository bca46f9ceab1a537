/*
 * Shows the travel requests waiting for the signed-in user's approval. onCreate reads the stored
 * token and password, shows a blocking progress dialog and runs the SOAP fetch on an I/O thread.
 * The result comes back on the main thread to responseResult. For known status strings it shows an
 * error alert; otherwise it parses the JSON into RequestApprovalModel rows for a swipe-enabled
 * RecyclerView. The other methods handle navigation from the back button, icons, popup menu and
 * options menu, and a badge count read from the same shared preferences. fetchDisposable ties the
 * fetch to the activity's lifetime.
 */
package com.torvirel.TravelRequest.Requests_for_Approval;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.torvirel.TravelRequest.Address.AddressListActivity;
import com.torvirel.TravelRequest.Address.DividerItemDecoration;
import com.torvirel.TravelRequest.Alert;
import com.torvirel.TravelRequest.EmployeeDetails;
import com.torvirel.TravelRequest.FrontPage.FrontPageActivity;
import com.torvirel.TravelRequest.NewRequest.NewRequestActivity;
import com.torvirel.TravelRequest.Notifications.NotificationsActivity;
import com.torvirel.TravelRequest.SoapHelper.SOAPRequestHelper;
import com.torvirel.TravelRequest.SubmitedRequest.SubmitedRequestActivity;
import com.torvirel.cordys.timesheet.activities.MainActivity_;
import com.torvirel.pdconnect.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class Requests_for_ApprovalActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.recyclerid)
    LinearLayout recyclerpage;
    /**
     * Also passed to the adapter and used by logout to reopen the preferences.
     */
    public Context context;
    @BindView(R.id.norecord)
    LinearLayout no_Record;

    public EmployeeDetails employeeDetails;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * Replaced by each parsed row in responseResult, so after parsing it holds the last row.
     */
    public RequestApprovalModel requestApprovalModel = new RequestApprovalModel();

    TextView smsCountTxt;
    /**
     * Both values come from the EmployeeDetails preferences, default to empty strings when absent,
     * and are passed to the SOAP call.
     */
    public String userToken,password;
    private RecyclerView recyclerView;
    private RequestApprovalAdapter mAdapter;
    /**
     * Collects the parsed rows and is handed to the adapter as its data.
     */
    private List<RequestApprovalModel> requestList = new ArrayList<>();
    /**
     * Kept so onDestroy can cancel the fetch.
     */
    private Disposable fetchDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requests_for__approval);
        // Binding must run before responseResult or any handler touches back, no_Record or
        // recyclerpage.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // context has to be assigned before employeeDetailfetch, which calls getSharedPreferences
        // on it.
        context = this;
        employeeDetailfetch();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The user cannot dismiss the dialog. Every branch of responseResult dismisses it,
        // including the catch block.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Fetching Record......");
        progressDialog.show();
        // The SOAP call runs on the I/O scheduler and its result is delivered on the main thread,
        // so responseResult can touch views. On failure the error consumer passes null instead of
        // a result.
        fetchDisposable = Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return fetchNotificationRecord(userToken, password);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String mDataSet) {
                        responseResult(mDataSet, progressDialog);
                        System.out.println("result="+mDataSet);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        responseResult(null, progressDialog);
                    }
                });
    }
    /**
     * Keeps the preferences and the editor in fields. setupBadge later reads totalcount from the
     * same preferences.
     */
    public void employeeDetailfetch(){
        sharedpreferences = context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        System.out.println("shared1234 value Role is......." + (sharedpreferences.getString("UM_FULLNAME", "")));
        userToken = (sharedpreferences.getString("UM_TOKEN_NO", ""));
        password = (sharedpreferences.getString("password", ""));
    }


    /**
     * Builds a single userID property holding the given user name. It passes that property, the
     * credentials, the method name, a timeout value and the namespace to the NTLM SOAP helper. The
     * returned string is what responseResult interprets. onCreate calls this off the main thread.
     */
    public String fetchNotificationRecord(String user_name, String password){
        PropertyInfo pi_Username = new PropertyInfo();
        pi_Username.setName("userID");
        pi_Username.setValue(user_name);
        pi_Username.setType(String.class);
        List<PropertyInfo> propertylist = new ArrayList<>();
        propertylist.add(pi_Username);
        return SOAPRequestHelper.callSOAP_NTLM(user_name, password, "GetInboxTaskForTravelRequest", pi_Username, 60000,
                "getInboxTaskForTravelRequest",
                "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");
    }


    /**
     * The popup is assembled from MenuBuilder and MenuPopupHelper so that icons can be forced to
     * show. Both are restricted support-library classes, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    @OnClick(R.id.menubar)

    public void showMenubar(View v) {

            MenuBuilder menuBuilder = new MenuBuilder(this);
            MenuInflater inflater = new MenuInflater(this);
            inflater.inflate(R.menu.main_menu, menuBuilder);
            MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, v);
            optionsMenu.setForceShowIcon(true);
            menuBuilder.setCallback(new MenuBuilder.Callback() {
                @Override
                public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                    // Returning true marks the item as handled. Any other id returns false.
                    switch (item.getItemId()){
                        case R.id.newrequest:
                            System.out.println("New Request Selected");
                            Intent i = new Intent( Requests_for_ApprovalActivity.this, NewRequestActivity.class);
                            startActivity(i);
                            return true;
                        case R.id.submitrequest:
                            Intent intent1 = new Intent( Requests_for_ApprovalActivity.this, SubmitedRequestActivity.class);
                            startActivity(intent1);
                            return true;
                        case R.id.manageaddress:
                            System.out.println("Mange Address Selected");
                            Intent j = new Intent( Requests_for_ApprovalActivity.this, AddressListActivity.class);
                            startActivity(j);
                            return true;
                        // Logout only writes loggedout to login_Status and opens MainActivity_.
                        // This activity and the stored token are left in place.
                        case R.id.logout:
                            System.out.println("logout");
                            sharedpreferences = context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
                            editor = sharedpreferences.edit();
                            editor.putString("login_Status", "loggedout");
                            editor.apply();
                            Intent intent = new Intent(Requests_for_ApprovalActivity.this,MainActivity_.class);
                            startActivity(intent);
                            return true;
                        default:
                            return false;
                    }
                }

                @Override
                public void onMenuModeChange(MenuBuilder menu) {

                }
            });
            optionsMenu.show();

    }
    /**
     * Unlike onBackPressed, this button also finishes this activity after starting the front page.
     */
    @OnClick(R.id.back)
    public void back(){
        Intent intent  = new Intent(this, FrontPageActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The approval badge and the notification icon both open NotificationsActivity.
     */
    @OnClick(R.id.aprovecountbadge)
    public void approve(){
        Intent intent1 = new Intent(this, NotificationsActivity.class);
        startActivity(intent1);
    }

    @OnClick(R.id.notificationicon)
    public void notificationo(){
        Intent intent = new Intent(this, NotificationsActivity.class);
        startActivity(intent);

    }

    /**
     * Three status strings stop processing and show an alert with the matching message resource.
     * Any other string, and null, goes on to the JSON step. For example, result "4" shows
     * err_access_denied and skips parsing.
     */
    private void responseResult(String result,ProgressDialog progressDialog) {
        boolean statusObj = true;
        if (result != null) {
            int messageId;
            switch (result) {
                case "001":
                    messageId = R.string.err_unknown_host;
                    statusObj = false;
                    progressDialog.dismiss();
                    FragmentManager fm = getSupportFragmentManager();
                    Alert obj = Alert.newInstance(messageId);
                    obj.show(fm, "alert");
                    break;

                case "1":
                    messageId = R.string.err_access_denied;
                    statusObj = false;
                    progressDialog.dismiss();
                    FragmentManager fm1 = getSupportFragmentManager();
                    Alert obj1 = Alert.newInstance(messageId);
                    obj1.show(fm1, "alert");
                    break;

                case "4":
                    messageId = R.string.err_access_denied;
                    statusObj = false;
                    progressDialog.dismiss();
                    FragmentManager fm2 = getSupportFragmentManager();
                    Alert obj2 = Alert.newInstance(messageId);
                    obj2.show(fm2, "alert");
                    break;


            }
        }

        if (statusObj) {
            try {
                System.out.println(" INSIDE DECODE RESULT " + result);
                // Expects an object whose taskDetails array holds entries with a Travel_Request
                // value. That value is read as a string and parsed again. An empty or malformed
                // result throws here and goes to the catch block.
                JSONObject jsonResponse = new JSONObject(result);
                progressDialog.dismiss();
                System.out.print("Your Requst Approval Objects is >>"+jsonResponse.getString("taskDetails"));
                JSONArray responseArray = jsonResponse.getJSONArray("taskDetails");

                // With an empty taskDetails array nothing below runs, so the list and no-record
                // panels keep the visibility set in the layout.
                if (responseArray.length() != 0) {

                    for (int i = 0; i < responseArray.length(); i++) {

                        JSONObject object4 = responseArray.getJSONObject(i);
                        String travel_request = object4.getString("Travel_Request");
                        JSONObject jsonReponse1 = new JSONObject(travel_request);
                        // getString throws if any of these 31 keys is missing, which ends the loop
                        // and shows the catch-block alert before the list is built. The argument
                        // order must match the parameters of the RequestApprovalModel constructor.
                        requestApprovalModel = new RequestApprovalModel(
                                jsonReponse1.getString("TR_TRAVEL_RETURN_DATE"),
                                jsonReponse1.getString("TaskId"),
                                jsonReponse1.getString("TR_CONTACT_NO"),
                                jsonReponse1.getString("TR_RETURN_PICK_ADDRESS"),
                                jsonReponse1.getString("Activity"),
                                jsonReponse1.getString("TR_WORKFLOW_STATUS"),
                                jsonReponse1.getString("TR_REFNO"),
                                jsonReponse1.getString("TR_WBS_CODE"),
                                jsonReponse1.getString("TR_CREATION_DATE"),
                                jsonReponse1.getString("TR_REQUEST_NO"),
                                jsonReponse1.getString("TR_DEPT_NAME"),
                                jsonReponse1.getString("TR_RETURN_DROP_ADDRESS"),
                                jsonReponse1.getString("TR_TOKEN_NO"),
                                jsonReponse1.getString("TR_TRAVEL_PURPOSE"),
                                jsonReponse1.getString("TR_TRAVEL_RETURN_TIME"),
                                jsonReponse1.getString("TR_DH_NAME"),
                                jsonReponse1.getString("TR_DEPT_ID"),
                                jsonReponse1.getString("TR_TRAVEL_TYPE"),
                                jsonReponse1.getString("TR_VEHICLE_TYPE"),
                                jsonReponse1.getString("TR_TRAVEL_DATE"),
                                jsonReponse1.getString("TR_DH_ID"),
                                jsonReponse1.getString("TR_TRAVEL_TIME"),
                                jsonReponse1.getString("TR_COST_CENTER"),
                                jsonReponse1.getString("TR_PASSENGER_NAME"),
                                jsonReponse1.getString("TR_PICKUP_ADDRESS"),
                                jsonReponse1.getString("TR_STATUS"),
                                jsonReponse1.getString("TaskStartDate"),
                                jsonReponse1.getString("TR_PLACE_OF_TRAVEL"),
                                jsonReponse1.getString("TR_DROP_ADDRESS"),
                                jsonReponse1.getString("TR_APPROVAL_STATUS"),
                                jsonReponse1.getString("ParentTaskId")
                        );

                        requestList.add(requestApprovalModel);
                    }

                    // The list is set up only after every row has parsed, so the adapter receives
                    // the full requestList.
                    recyclerView = findViewById(R.id.my_recycler_view);

                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));

                    RequestApprovalAdapter mAdapter = new RequestApprovalAdapter(context,requestList);
                    // The swipe library's Single mode lets at most one row be swiped open at a
                    // time.
                    mAdapter.setMode(Attributes.Mode.Single);
                    recyclerView.setAdapter(mAdapter);

                    if (  requestList.size()==0){
                        recyclerpage.setVisibility(View.GONE);

                    }else {
                        // Rows are present here, so the no-record panel is hidden and the list
                        // stays visible.
                        no_Record.setVisibility(View.GONE);
                    }
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            Log.e("RecyclerView", "onScrollStateChanged");
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                        }
                    });

                }}
            catch (Exception e) {

                // Reached on any JSON or key error. The alert is built from the raw result string
                // rather than from a message resource.
                e.printStackTrace();
                progressDialog.dismiss();
                FragmentManager fm = getSupportFragmentManager();
                Alert obj = Alert.newInstance(result);
                obj.show(fm, "alert");


            }

        }

    }

    @Override
    protected void onDestroy() {
        // Disposing stops a fetch still in flight from calling responseResult after the activity
        // is gone.
        if (fetchDisposable != null) {
            fetchDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Does not call super, so this activity is not finished here. CLEAR_TOP closes it only if a
     * front page instance already sits below it in the task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Requests_for_ApprovalActivity.this, FrontPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.trv_menu, menu);
        // The approve-request entry is hidden on this screen; its handler in onOptionsItemSelected
        // would restart this same activity.
        final MenuItem menuItem = menu.findItem(R.id.approverequest);
        menuItem.setVisible(false);
        invalidateOptionsMenu();

        // Assumes the item has an action layout containing notification_badge. setupBadge fills
        // that badge from the preferences loaded in onCreate.
        View actionView = MenuItemCompat.getActionView(menuItem);
        smsCountTxt = actionView.findViewById(R.id.notification_badge);

        setupBadge();

        // Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so they
        // are forwarded to it.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });

        return true;
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each target except the overflow entry is started with NEW_TASK and CLEAR_TOP. Activities
        // above an existing instance of the target in the task are closed.
        switch (item.getItemId()){
            case android.R.id.home:
                Intent intent = new Intent(this, FrontPageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
                return true;
            case R.id.newrequest:
                System.out.println("New Request Selected");
                Intent i = new Intent(this, NewRequestActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;
            case R.id.submitrequest:
                Intent intent1 = new Intent(this, SubmitedRequestActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;
            case R.id.manageaddress:
                System.out.println("Mange Address Selected");
                Intent j = new Intent(this, AddressListActivity.class);
                j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                j.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(j);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;
            case R.id.notification:
                Intent intent34 = new Intent(this, NotificationsActivity.class);
                intent34.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent34.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent34);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;
            case R.id.approverequest:
                Intent intent35 = new Intent(this, Requests_for_ApprovalActivity.class);
                intent35.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent35.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent35);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;
            // The overflow entry is consumed and does nothing.
            case R.id.dotmenubar:
                return true;

        }

        // Ids not handled above fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A missing or zero totalcount hides the badge. Otherwise the badge shows the count capped at
     * 99: 7 shows "7" and 150 shows "99". Visibility is changed only when it differs from the
     * wanted state.
     */
    private void setupBadge() {

        if (smsCountTxt != null) {
            if ( sharedpreferences.getInt("totalcount",0) == 0) {
                if (smsCountTxt.getVisibility() != View.GONE) {
                    smsCountTxt.setVisibility(View.GONE);
                }
            }else {
                smsCountTxt.setText(String.valueOf(Math.min( sharedpreferences.getInt("totalcount",0), 99)));
                if (smsCountTxt.getVisibility() != View.VISIBLE) {
                    smsCountTxt.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
