/*
 * Shows the signed-in user's travel request statuses. onCreate binds views, reads the token,
 * password and pending-approval count from the EmployeeDetails preferences, shows a blocking
 * spinner, and runs the SOAP status call on an IO thread. The result comes back on the main thread
 * to responseResult, which maps error codes to alerts or parses the JSON into NotificationModel
 * entries for a NotificationAdapter. employeeDetailfetch must run after bind, because it writes to
 * the badge, and before the call, which uses the fields it sets. The popup menu, toolbar menu,
 * back button and badge lead to other screens.
 */
package com.torvirel.TravelRequest.Notifications;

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
import android.widget.ImageView;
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
import com.torvirel.TravelRequest.Requests_for_Approval.Requests_for_ApprovalActivity;
import com.torvirel.TravelRequest.SoapHelper.SOAPRequestHelper;
import com.torvirel.TravelRequest.SubmitedRequest.SubmitedRequestActivity;
import com.torvirel.cordys.timesheet.activities.MainActivity_;
import com.torvirel.pdconnect.R;
import com.nex3z.notificationbadge.NotificationBadge;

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

public class NotificationsActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageButton back;
    /**
     * Set to this in onCreate before employeeDetailfetch, which reads preferences through it.
     */
    public Context context;
    public EmployeeDetails employeeDetails;
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences;
    public String userToken;
    public String password;
    @BindView(R.id.norecord)
    LinearLayout no_Record;
    @BindView(R.id.aproveicon)
    ImageView approved_img;
    @BindView(R.id.aprovecountbadge)
    NotificationBadge approvecount;
    @BindView(R.id.recyclerid)
    LinearLayout recyclerpage;
    private RecyclerView recyclerView;
    TextView smsCountTxt;
    /**
     * Replaced with each parsed entry in responseResult, so it ends up holding the last one added.
     */
    public NotificationModel notificationModel=new NotificationModel();
    /**
     * Shared by reference with the adapter; responseResult appends entries and nothing here
     * removes them.
     */
    private List<NotificationModel> notificationList = new ArrayList<>();
     private NotificationAdapter mAdapter;
    /**
     * Subscription to the background fetch, kept so onDestroy can dispose it.
     */
    private Disposable disposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // context must be assigned first, because employeeDetailfetch calls
        // context.getSharedPreferences and would throw a NullPointerException on a null context.
        context = this;
        employeeDetailfetch();

        // The dialog cannot be cancelled, so the screen stays blocked until responseResult
        // dismisses it, which it does on each of its paths.
        final ProgressDialog progressDialog = new ProgressDialog(NotificationsActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Fetching Record......");
        progressDialog.show();

        // fromCallable runs the blocking SOAP call on Schedulers.io() and delivers the string on
        // the main thread, where views may be touched; userToken is read inside call, after
        // employeeDetailfetch has set it.
        disposable = Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return fetchNotificationRecord(userToken, password);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) throws Exception {
                NotificationsActivity.this.responseResult(result, progressDialog);
                System.out.println("result=" + result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                NotificationsActivity.this.responseResult(null, progressDialog);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending result from reaching responseResult after the activity is
        // gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
    /**
     * Reads stored login data: UM_TOKEN_NO becomes the user ID for the SOAP call, "password" its
     * credential, and "totalcount" (default 0) the number on the approve badge.
     */
    public void employeeDetailfetch() {
        //shared preference
        sharedpreferences = context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        System.out.println("shared1234 value Role is......." + sharedpreferences.getString("UM_FULLNAME", ""));

        userToken = sharedpreferences.getString("UM_TOKEN_NO", "");
        password = sharedpreferences.getString("password", "");
        // approvecount is a bound view, so this method works only after ButterKnife.bind.
        approvecount.setNumber(sharedpreferences.getInt("totalcount",0));

    }
    /**
     * Sends the value as a single "userID" property with NTLM credentials and returns the raw
     * response string. responseResult treats that string as a short error code, a server fault
     * text or JSON; it is called only from the background callable in onCreate.
     */
    public String fetchNotificationRecord(String user_name, String password){
        PropertyInfo propUsername = new PropertyInfo();
        propUsername.setName("userID");
        propUsername.setValue(user_name);
        propUsername.setType(String.class);

        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        propertyInfoList.add(propUsername);
        return SOAPRequestHelper.callSOAP_NTLM(user_name, password, "GetApprovedStatusBasedonUser", propUsername, 60000, "getApprovedStatusBasedonUser", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");
    }
    /**
     * MenuBuilder and MenuPopupHelper are support-library restricted classes, hence the
     * suppression; building the popup by hand allows setForceShowIcon to show item icons.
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
                // Returning true marks an item as handled; unknown ids return false so the menu
                // treats them as unhandled.
                switch (item.getItemId()) {
                    case R.id.newrequest: {
                        System.out.println("New Request Selected");
                        Intent intent = new Intent(NotificationsActivity.this, NewRequestActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    case R.id.submitrequest: {
                        Intent intent = new Intent(NotificationsActivity.this, SubmitedRequestActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    case R.id.manageaddress: {
                        System.out.println("Mange Address Selected");
                        Intent intent = new Intent(NotificationsActivity.this, AddressListActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    // Logout writes login_Status as "loggedout" with apply, which saves
                    // asynchronously, and then opens MainActivity_; other stored keys are left as
                    // they are.
                    case R.id.logout: {
                        //shared preference
                        sharedpreferences = context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
                        editor = sharedpreferences.edit();
                        editor.putString("login_Status", "loggedout");
                        editor.apply();
                        System.out.println("Logout....");
                        Intent intent = new Intent(NotificationsActivity.this, MainActivity_.class);
                        startActivity(intent);
                        return true;
                    }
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
     * back starts FrontPageActivity and finishes this screen, whereas approve leaves this screen
     * on the back stack.
     */
    @OnClick(R.id.back)
    public void back() {
        Intent intent = new Intent(NotificationsActivity.this, FrontPageActivity.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.aprovecountbadge)
    public void approve() {
        Intent intent = new Intent(NotificationsActivity.this, Requests_for_ApprovalActivity.class);
        startActivity(intent);
    }

    /**
     * Runs on the main thread. statesObj starts true and becomes false only when result is one of
     * the codes "001", "1" or "4". Those codes show an unknown-host or access-denied alert and
     * stop; any other value goes on to fault-text checking and JSON parsing.
     */
    private void responseResult(String result, ProgressDialog progressDialog) {
        boolean statesObj = true;
        if (null != result) {
            int resourceId;
            // A switch on a String compares with equals, so codes must match exactly: "01" hits no
            // case, fails JSON parsing, and ends up shown raw by the catch block.
            switch (result) {
                case "001": {
                    resourceId = R.string.err_unknown_host;
                    progressDialog.dismiss();
                    FragmentManager fm = getSupportFragmentManager();
                    Alert alert = Alert.newInstance(resourceId);
                    alert.show(fm, "alert");
                    statesObj = false;
                    break;
                }
                case "1": {
                    resourceId = R.string.err_access_denied;
                    progressDialog.dismiss();
                    FragmentManager fm = getSupportFragmentManager();
                    Alert alert = Alert.newInstance(resourceId);
                    alert.show(fm, "alert");
                    statesObj = false;
                    break;
                }
                case "4": {
                    resourceId = R.string.err_access_denied;
                    progressDialog.dismiss();
                    FragmentManager fm = getSupportFragmentManager();
                    Alert alert = Alert.newInstance(resourceId);
                    alert.show(fm, "alert");
                    statesObj = false;
                    break;
                }
            }
        }

        if (statesObj) {
            try {
                System.out.println(" INSIDE DECODE RESULT " + result);
                progressDialog.dismiss();
                // This exact fault message gets the service-unavailable alert instead of being
                // parsed as JSON.
                if (result.equals("ns0:Server - Error Occured in WS-AppServer")) {
                    FragmentManager fm = getSupportFragmentManager();
                    Alert alert = Alert.newInstance(R.string.service_not_available);
                    alert.show(fm, "alert");
                }
                else {
                    // Expected shape: an object whose "Status_Details" array has elements with
                    // "Status" and "Request_No". For example,
                    // {"Status_Details":[{"Status":"Approved","Request_No":"R1"}]} gives one green
                    // row "R1". A missing key throws JSONException and goes to the catch block.
                    JSONObject parentObjects = new JSONObject(result);
                    System.out.println("Your Notification Objects is >>"+parentObjects.getString("Status_Details"));
                    JSONArray parentarray = parentObjects.getJSONArray("Status_Details");

                    // An empty array skips all list setup, so the RecyclerView gets no adapter and
                    // both recyclerpage and no_Record keep their layout visibility.
                    if (parentarray.length()!=0){
                        for(int i=0; i<parentarray.length(); i++) {
                            JSONObject  obj= parentarray.getJSONObject(i);

                            final String travel_request=obj.getString("Status");
                             notificationModel=new NotificationModel(obj.getString("Status"),obj.getString("Request_No"));
                            notificationList.add(notificationModel);

                            System.out.println("Your Satus is >>"+travel_request);

                        }


                        // The RecyclerView is looked up here, not bound, so it is set only after a
                        // non-empty response.
                        recyclerView = findViewById(R.id.my_recycler_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));

                        final NotificationAdapter mAdapter = new NotificationAdapter(context, notificationList);
                        // Single mode lets only one row be swiped open at a time; opening another
                        // closes the previous one.
                        mAdapter.setMode(Attributes.Mode.Single);
                        recyclerView.setAdapter(mAdapter);

                        // Chooses which of the list container and the empty-state view to hide,
                        // based on the entry count.
                        if (notificationList.size() == 0) {
                            recyclerpage.setVisibility(View.GONE);
                        }
                        else {
                            no_Record.setVisibility(View.GONE);
                        }
                        // The scroll listener only logs state changes; onScrolled adds nothing to
                        // the base behavior.
                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView,int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                Log.e("RecyclerView", "onScrollStateChanged");
                            }
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                            }
                        });
                    }

                }


            } catch (Exception e) {
                // Any exception while parsing shows the raw response text itself as the alert
                // message.
                e.printStackTrace();
                progressDialog.dismiss();
                FragmentManager fm = getSupportFragmentManager();
                Alert.newInstance(result).show(fm, "alert");
            }
        }
    }

/**
 * Hides the notification item on this screen and shows the pending count in the approve item's
 * custom action view. An action view does not trigger onOptionsItemSelected by itself, so its
 * click listener forwards the item there.
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.trv_menu, menu);
    final MenuItem menuItem = menu.findItem(R.id.approverequest);
    final MenuItem notification = menu.findItem(R.id.notification);
    notification.setVisible(false);
    View actionView = MenuItemCompat.getActionView(menuItem);
    invalidateOptionsMenu();
    // The badge text view must be found before setupBadge, which does nothing while smsCountTxt is
    // null.
    smsCountTxt = actionView.findViewById(R.id.notification_badge);
    setupBadge();
    actionView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onOptionsItemSelected(menuItem);
        }
    });
    return true;
}





    /**
     * Each navigation case starts its target with NEW_TASK and CLEAR_TASK, which replaces the
     * whole task so back does not return here. Home uses the leave/enter slide and the others
     * slide left; handled ids return true, while unknown ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                Intent intent = new Intent(this, FrontPageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
                break;
            }
            case R.id.newrequest: {
                System.out.println("New Request Selected");
                Intent intent = new Intent(this, NewRequestActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            }
            case R.id.submitrequest: {
                Intent intent = new Intent(this, SubmitedRequestActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            }
            case R.id.manageaddress: {
                System.out.println("Mange Address Selected");
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                break;
            }
            // Starting this activity again runs onCreate anew, which repeats the fetch and
            // rebuilds the list.
            case R.id.notification: {
                Intent intent = new Intent(this, NotificationsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                break;
            }

            case R.id.approverequest: {
                Intent intent = new Intent(this, Requests_for_ApprovalActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                break;
            }
            // dotmenubar is consumed without any action.
            case R.id.dotmenubar: {

                break;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    /**
     * Reads "totalcount" again from preferences: 0 hides the badge, and other values are shown
     * capped at 99. For example, 150 shows "99" and 7 shows "7"; visibility is changed only when
     * it differs.
     */
    private void setupBadge() {

        if (smsCountTxt != null) {
            if (sharedpreferences.getInt("totalcount",0) == 0) {
                if (smsCountTxt.getVisibility() != View.GONE) {
                    smsCountTxt.setVisibility(View.GONE);
                }
            } else {
                smsCountTxt.setText(String.valueOf(Math.min(sharedpreferences.getInt("totalcount",0), 99)));
                if (smsCountTxt.getVisibility() != View.VISIBLE) {
                    smsCountTxt.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Back does not call super, so the default finish does not run; instead FrontPageActivity
     * replaces the task, as the home action does.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, FrontPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
}
