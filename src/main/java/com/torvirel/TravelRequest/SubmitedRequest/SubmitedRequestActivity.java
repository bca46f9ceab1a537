/*
 * Shows the signed-in employee's submitted travel requests and opens the app's other screens on
 * request. onCreate binds the views, loads employee details from the "EmployeeDetails"
 * preferences, then runs the SOAP fetch on an IO thread and passes its string result to
 * AddressResult on the main thread. AddressResult turns known error codes into alerts, or parses
 * the JSON "Details" array into SubmitedRequestModel rows for the RecyclerView. Header icons, the
 * popup menu and the action bar start other activities, and onDestroy disposes the pending fetch.
 */
package com.torvirel.TravelRequest.SubmitedRequest;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.torvirel.TravelRequest.Notifications.NotificationsActivity;
import com.torvirel.TravelRequest.Requests_for_Approval.Requests_for_ApprovalActivity;
import com.torvirel.TravelRequest.SoapHelper.SOAPRequestHelper;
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

public class SubmitedRequestActivity extends AppCompatActivity  {
    /**
     * Set to this in onCreate before employeeDetailfetch, which reads preferences through it; also
     * handed to the list adapter.
     */
    public Context context;
    @BindView(R.id.notificationcountbadge)
    NotificationBadge notificationcount;
    @BindView(R.id.aprovecountbadge)
    NotificationBadge approvecount;
    @BindView(R.id.recyclerid)
    LinearLayout recyclerpage;
    public EmployeeDetails employeeDetails;
    /**
     * Filled by employeeDetailfetch; userTokeno and password are what the background fetch sends
     * as credentials.
     */
    public String username,userTokeno,password;
    public  String deptname,deptid;

    @BindView(R.id.aproveicon)
    ImageView approved_img;
    @BindView(R.id.notificationicon)
    ImageView notificationicon;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.norecord)
    LinearLayout no_Record;
    /**
     * Replaced by each parsed row, so after parsing it holds the last one.
     */
    public  SubmitedRequestModel submitedRequestModel = new SubmitedRequestModel();
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    @BindView(R.id.username)
    TextView userName;
    @BindView(R.id.department)
    TextView department;
    /**
     * Parsed rows are appended here, and the adapter is built over this list.
     */
    private List<SubmitedRequestModel> submitedList = new ArrayList<>();
    private RecyclerView recyclerView;
    private SubmitedRequestAdapter mAdapter;
    /**
     * Badge text inside the approverequest action view; null until onCreateOptionsMenu runs, which
     * setupBadge checks for.
     */
    TextView smsCountTxt;
    private Dialog list_dialog;
    /**
     * Kept so onDestroy can cancel a fetch that is still running.
     */
    private Disposable fetchDisposable;

    /**
     * Butter Knife Implementation
     * Initializing UI-Elements Goes Here.
     *
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submited_request);
        // Must run before employeeDetailfetch, which writes into the bound text views and badge.
        ButterKnife.bind(this);
        context=this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Submitted Request");
        // Runs on the main thread before the subscription, so userTokeno and password are set when
        // the background call reads them.
        employeeDetailfetch();
        // Not cancelable; AddressResult dismisses it on each of its own paths.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Fetching Record......");
        progressDialog.show();

        // The blocking SOAP call runs on the IO scheduler, and the result comes back on the main
        // thread because AddressResult changes views.
        fetchDisposable = Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return fetchSubmitedRecord(userTokeno,password);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) throws Exception {
                AddressResult(result,progressDialog);
                System.out.println("result="+result);
            }
        });
    }

    /*
    *Get the value from the sharedpreference
    *
    * */
    public void employeeDetailfetch(){
        // Keys that are absent yield "" for strings and 0 for the count.
        sharedpreferences = context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        username = sharedpreferences.getString("UM_FULLNAME", "");
        userTokeno = sharedpreferences.getString("UM_TOKEN_NO", "");
        password=sharedpreferences.getString("password", "");
        deptname = sharedpreferences.getString("DEPARTMENT_NAME", "");
        deptid = sharedpreferences.getString("DEPT_ID", "");
        // A token E7 and a full name X are shown as "E7- X".
        userName.setText(userTokeno+"- "+username);
        department.setText(deptname);
        // The approval badge starts from the stored totalcount, 0 if none is stored.
        approvecount.setNumber(sharedpreferences.getInt("totalcount",0));
    }

    /*
    *Call Service Method Here
    * */
    public String fetchSubmitedRecord(String user_Id, String password)
    {
        // The request carries a single property, userID, whose value is the token passed in.
        PropertyInfo propUsername = new PropertyInfo();
        propUsername.setName("userID");
        propUsername.setValue(user_Id);
        propUsername.setType(String.class);
        List<PropertyInfo> propertyInfoList = new ArrayList<PropertyInfo>();
        propertyInfoList.add(propUsername);
        // The same token serves as the credential user, alongside the password and the service's
        // operation names; the helper's raw string is returned for AddressResult to interpret.
        return SOAPRequestHelper.callSOAP_NTLM(user_Id, password, "GetSubmittedRequestList", propUsername, 60000,
                "getSubmittedRequestList", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");

    }

    /*
    *Button Click for Menu bar
    * */
    @SuppressLint("RestrictedApi")
    @OnClick(R.id.menubar)
    public void showMenubar(View view)
    {
        // Builds a popup from main_menu anchored to the tapped view, apart from the action-bar
        // menu.
        MenuBuilder menuBuilder = new MenuBuilder(this);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.main_menu, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, view);
        // Forcing icons uses a restricted support API, which is why the lint check is suppressed
        // on this method.
        optionsMenu.setForceShowIcon(true);
// Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                // Returning true marks the item as handled.
                switch (item.getItemId()) {
                    case R.id.newrequest:
                        System.out.println("New Request Selected");
                        Intent intent=new Intent(SubmitedRequestActivity.this,NewRequestActivity.class);
                        startActivity(intent);
                        return true;
                    // Already on this screen, so it only logs.
                    case R.id.submitrequest:
                        System.out.println("Submited Request Selected");
                        return true;
                    case R.id.manageaddress:
                        Intent intent1=new Intent(SubmitedRequestActivity.this,AddressListActivity.class);
                        startActivity(intent1);
                        return true;
                    // Logout writes login_Status "loggedout" to the shared preferences and opens
                    // the login activity.
                    case R.id.logout:
                        sharedpreferences = SubmitedRequestActivity.this.context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
                        editor = sharedpreferences.edit();
                        editor.putString("login_Status", "loggedout");
                        editor.apply();
                        System.out.println("logout");
                        Intent intent2=new Intent(SubmitedRequestActivity.this, MainActivity_.class);
                        startActivity(intent2);
                        return true;
                }
                // Items not listed return false, so the menu can handle them itself.
                return false;
            }
            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });

        optionsMenu.show();
    }



    /**
     * The notification badge and notificationicon both open the notifications screen.
     */
    @OnClick(R.id.notificationcountbadge)
    public void notification()
    {
        Intent intent=new Intent(SubmitedRequestActivity.this,NotificationsActivity.class);
        startActivity(intent);
    }

    /**
     * The approval badge and aproveicon both open the approvals screen.
     */
    @OnClick(R.id.aprovecountbadge)
    public void approve()
    {
        Intent intent=new Intent(SubmitedRequestActivity.this,Requests_for_ApprovalActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the approvals screen, exactly as approve() does.
     */
    @OnClick(R.id.aproveicon)
    public void notification1()
    {
        Intent intent=new Intent(SubmitedRequestActivity.this,Requests_for_ApprovalActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the notifications screen, exactly as notification() does.
     */
    @OnClick(R.id.notificationicon)
    public void approve1()
    {
        Intent intent=new Intent(SubmitedRequestActivity.this,NotificationsActivity.class);
        startActivity(intent);
    }


    /**
     * Parses the submitted request list response and shows it in the list
     **/
    private void AddressResult(String result, ProgressDialog pDialog)
    {
        // Turned false by a recognised error code, which skips the JSON parsing below.
        boolean res = true;
        // Switching on a null String throws, so null skips the switch and fails in the JSON parse
        // instead, landing in the catch.
        if (result != null) {
            int message;
            // "1" and "4" mean access denied and "001" an unknown host; any other string, such as
            // a JSON body, falls through with res still true.
            switch (result)
            {
                case "1":
                    message = R.string.err_access_denied;pDialog.dismiss();res = false;
                    FragmentManager manager = getSupportFragmentManager();
                    // The alert is a support DialogFragment shown under the tag "alert".
                    Alert dialog = Alert.newInstance(message);dialog.show(manager, "alert");
                    break;
                case "4":
                    message = R.string.err_access_denied;pDialog.dismiss();res = false;
                    manager = getSupportFragmentManager();
                    dialog = Alert.newInstance(message);dialog.show(manager, "alert");
                    break;
                case "001":
                    message = R.string.err_unknown_host;pDialog.dismiss();res = false;
                    manager = getSupportFragmentManager();
                    dialog = Alert.newInstance(message);dialog.show(manager, "alert");
                    break;
            }
        }
        if (res) {
            try {
                System.out.println(" INSIDE DECODE RESULT "+result);
                // A malformed body, a missing key or a null result throws here or below and is
                // handled by the catch.
                JSONObject response = new JSONObject(result);
                pDialog.dismiss();
                System.out.print("Your Submitted or saved Objects is >>" + response.getString("Details"));
                JSONArray jsonArray = response.getJSONArray("Details");
               // An empty Details array skips the adapter setup and leaves both layouts'
               // visibility unchanged.
               if(jsonArray.length()!=0)
                {
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonReponse1 = jsonArray.getJSONObject(i);

                        // All 24 keys are required and passed by position, so their order must
                        // match the model's constructor; a missing key aborts the loop, and rows
                        // already added stay in submitedList.
                        submitedRequestModel =new SubmitedRequestModel(
                                jsonReponse1.getString("TR_TRAVEL_RETURN_DATE"),
                                jsonReponse1.getString("TR_CONTACT_NO"),
                                jsonReponse1.getString("TR_RETURN_PICK_ADDRESS"),
                                jsonReponse1.getString("TR_REFNO"),
                                jsonReponse1.getString("TR_WBS_CODE"),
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
                                jsonReponse1.getString("TR_PLACE_OF_TRAVEL"),
                                jsonReponse1.getString("TR_DROP_ADDRESS"),
                                jsonReponse1.getString("TR_STATUS"));

                                submitedList.add(submitedRequestModel);
                    }

                    // The RecyclerView is only looked up and set up when rows arrived.
                    recyclerView=findViewById(R.id.my_recycler_view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable( R.drawable.divider)));
                    SubmitedRequestAdapter mAdapter = new SubmitedRequestAdapter(context,submitedList);
                    // Single mode lets only one swipe row be open at a time.
                    mAdapter.setMode(Attributes.Mode.Single);
                    recyclerView.setAdapter(mAdapter);
                    // Hides the list container when there are no rows, otherwise the no-record
                    // panel.
                    if(submitedList.size()==0)
                    {
                        recyclerpage.setVisibility(View.GONE);
                    }
                    else
                    {
                        no_Record.setVisibility(View.GONE);
                    }
                    // This scroll listener only logs state changes.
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
                }
            } catch (Exception e) {
                e.printStackTrace();
                pDialog.dismiss();
                FragmentManager manager = getSupportFragmentManager();
                // Unlike the coded errors, this alert shows the raw response text rather than a
                // string resource.
                Alert.newInstance(result).show(manager, "alert");
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Disposing drops a result that arrives after destruction, so AddressResult never touches
        // views of a destroyed activity.
        if (fetchDisposable != null) {
            fetchDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void back()
    {
        // finish removes this screen so back from the front page does not return here.
        Intent intent=new Intent(SubmitedRequestActivity.this, FrontPageActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Does not call super; NEW_TASK with CLEAR_TASK clears the task, this activity included,
        // and leaves the front page as its only screen.
        Intent intent=new Intent(this, FrontPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Slide animations replace the default transition.
        overridePendingTransition(R.anim.slide_leave,R.anim.slide_enter);
    }



    /*
    *Menubar mmplementation
    * */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.trv_menu, menu);
        // approverequest uses a custom action view that holds the count badge.
        final MenuItem menuItem = menu.findItem(R.id.approverequest);

        View actionView = MenuItemCompat.getActionView(menuItem);
        smsCountTxt = actionView.findViewById(R.id.notification_badge);

        // Relies on sharedpreferences, which onCreate has already loaded.
        setupBadge();

        // Taps on a custom action view do not reach onOptionsItemSelected by themselves, so they
        // are forwarded here.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up arrow, enabled in onCreate; it resets the task to the front page, just like back.
        if (id == android.R.id.home)
        {
            Intent intent=new Intent(SubmitedRequestActivity.this, FrontPageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_leave,R.anim.slide_enter);
            return true;
        }

        // Each navigation below clears the task, so the opened screen becomes the only one.
        switch (item.getItemId()) {
            case R.id.newrequest:
                System.out.println("New Request Selected");
                Intent intent1=new Intent(SubmitedRequestActivity.this, NewRequestActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
                return true;

            // Restarts this screen from scratch, which fetches the list again.
            case R.id.submitrequest:
                Intent intent=new Intent(SubmitedRequestActivity.this, SubmitedRequestActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
                return true;

            case R.id.manageaddress:
                System.out.println("Mange Address Selected");
                Intent intent2=new Intent(SubmitedRequestActivity.this, AddressListActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
                return true;

            case R.id.notification:
                Intent intent4=new Intent(SubmitedRequestActivity.this,NotificationsActivity.class);
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent4);
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
                return true;

            case R.id.approverequest:
                Intent intent44=new Intent(SubmitedRequestActivity.this, Requests_for_ApprovalActivity.class);
                intent44.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent44.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent44);
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
                return true;

            // Consumed with no action.
            case R.id.dotmenubar:
                return true;

        }

        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The action-bar badge is hidden at 0; otherwise it shows the count capped at 99, so 7 shows
     * "7" and 150 shows "99".
     */
    private void setupBadge() {
        if (smsCountTxt != null) {
            if (sharedpreferences.getInt("totalcount",0) == 0) {
                // Visibility is changed only when it differs from the current state.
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

}
