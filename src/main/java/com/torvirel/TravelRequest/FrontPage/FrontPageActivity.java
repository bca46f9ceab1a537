/*
 * Shows the travel-request home screen. It copies the signed-in employee's details into the
 * EmployeeDetails preferences, labels the screen with them, and fetches the approval inbox in the
 * background. responseResult1 turns the fetch result into an alert, a switch to MainActivity_, or
 * a stored task count; storing a count rebuilds the menu, so onCreateOptionsMenu and setupBadge
 * redraw the badge. onStop cancels an unfinished fetch and onStart starts it again. The buttons,
 * most menu items and Back each open another screen in a fresh task.
 */
package com.torvirel.TravelRequest.FrontPage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvirel.TravelRequest.Address.AddressListActivity;
import com.torvirel.TravelRequest.Alert;
import com.torvirel.TravelRequest.NewRequest.NewRequestActivity;
import com.torvirel.TravelRequest.Notifications.NotificationsActivity;
import com.torvirel.TravelRequest.Requests_for_Approval.Requests_for_ApprovalActivity;
import com.torvirel.TravelRequest.SoapHelper.SOAPRequestHelper;
import com.torvirel.TravelRequest.SubmitedRequest.SubmitedRequestActivity;
import com.torvirel.cordys.timesheet.activities.MainActivity_;
import com.torvirel.cordys.timesheet.activities.NewDashboard_;
import com.torvirel.holiday_permit.SoapHandler.AsyncTestedMessage;
import com.torvirel.pdconnect.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class FrontPageActivity extends AppCompatActivity {
    @BindView(R.id.username)
    TextView userName;
    @BindView(R.id.department)
    TextView department;
    View view;
    Context context;
    TextView smsCountTxt;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * username, password, userTokenNo, deptname and deptid are filled by employeeDetailfetch from
     * EmployeeDetails. The token number and password are also the credentials for the background
     * fetch.
     */
    String username, password, userTokenNo, deptname, deptid, wrk_flow_status, aproval_Status, hodid, Minute, hour, waytype, refno;

    int pendingSMSCount = 9;
    /**
     * Handle of the in-flight inbox fetch. onStop disposes it and sets notificationFetchPending,
     * which tells onStart to run employeeDetailfetch again.
     */
    private Disposable notificationFetch;
    private boolean notificationFetchPending;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front_page);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding must follow setContentView so that the views exist, and it must precede
        // employeeDetailfetch, which writes to userName and department.
        ButterKnife.bind(this);
        context = this;
        employeeDetailfetch();
    }

    /**
     * Reads the login values from MyPref, rewrites them under EmployeeDetails keys, then reads
     * them back into fields. apply() updates the in-memory preferences at once, so the reads below
     * see the new values before the disk write finishes.
     */
    public void employeeDetailfetch() {
        SharedPreferences pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        sharedpreferences = context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
        this.editor = sharedpreferences.edit();

        // A key missing from MyPref yields null, and putString with null removes the key, so the
        // later read falls back to "". For example, with no user saved, the label reads " - "
        // followed by the name.
        this.editor.putString("UM_TOKEN_NO", pref.getString("user", null));
        this.editor.putString("password", pref.getString("pass", null));

        this.editor.putString("UM_FULLNAME", pref.getString("user_name", null));
        this.editor.putString("DEPARTMENT_NAME", pref.getString("dept_name", null));
        this.editor.putString("DEPT_ID", pref.getString("dept_id", null));
        this.editor.apply();

        sharedpreferences = context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
        this.editor = sharedpreferences.edit();
        System.out.println("shared value Role is......." + sharedpreferences.getString("UM_FULLNAME", ""));
        username = sharedpreferences.getString("UM_FULLNAME", "");
        userTokenNo = sharedpreferences.getString("UM_TOKEN_NO", "");
        password = sharedpreferences.getString("password", "");
        deptname = sharedpreferences.getString("DEPARTMENT_NAME", "");
        deptid = sharedpreferences.getString("DEPT_ID", "");

        userName.setText(userTokenNo + " - " + username);
        department.setText(deptname);

        /*FETCH NOTIFICATION RECORD*/
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // fromCallable runs the SOAP call on an io thread, and observeOn hands the result to
        // responseResult1 on the main thread, where it may touch views and start activities.
        // Errors are only printed.
        notificationFetch = Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return fetchNotificationRecord(userTokenNo, password);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        responseResult1(s);
                        System.out.println("result=" + s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        t.printStackTrace();
                    }
                });
        // This runs before the subscriber above can deliver, because delivery happens later on
        // this same main thread, so it prints the previously stored count (0 if there is none).
        System.out.println("counting..." + sharedpreferences.getInt("totalcount", 0));

    }

    @OnClick({R.id.newrequest})
    public void newreqpage() {
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, this one
        // included. The new screen becomes the task's only activity, and Back from it cannot
        // return here.
        Intent i = new Intent(this, NewRequestActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

    }

    @OnClick({R.id.submitrequest})
    public void submittedpage() {
        Intent i = new Intent(this, SubmitedRequestActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

    }

    @OnClick({R.id.manageaddress})
    public void addresspage() {
        Intent i = new Intent(this, AddressListActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

    }

    //FETCH NOTIFICATION REQUEST
    public String fetchNotificationRecord(String name, String password) {
        // Only the userID parameter is sent. The same name and password are also passed to
        // callSOAP_NTLM along with the operation name and namespace, and the response string it
        // returns goes to responseResult1.
        PropertyInfo pi = new PropertyInfo();
        pi.setName("userID");
        pi.setValue(name);
        pi.setType(String.class);

        List<PropertyInfo> infos = new ArrayList<PropertyInfo>();
        infos.add(pi);

        return SOAPRequestHelper.callSOAP_NTLM(name, password, "GetInboxTaskForTravelRequest", pi, 60000, "getInboxTaskForTravelRequest", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");


    }


    /**
     * Interprets the fetch result in two stages. Short status strings become an outcome that shows
     * an alert or switches to MainActivity_, and clear statusObj; anything else is parsed as JSON
     * for its task count. For example, "4" gives outcome 2, an access-denied alert and no parsing,
     * while "001" keeps outcome 0 and shows the unknown-host alert.
     */
    private void responseResult1(String result) {
        int outcome = 0;
        boolean statusObj = true;

        if (result != null) {
            // Map the server status code to an outcome: 0 unknown host, 1 session expired, 2 access denied
            switch (result) {
                case "1":
                    outcome = 1;
                    break;
                case "4":
                    outcome = 2;
                    break;
                case "001":
                    break;
                // Any other text, such as a JSON body, gets -1. That matches no case below, so
                // statusObj stays true and the text goes on to be parsed.
                default:
                    outcome = -1;
                    break;
            }

            int messageId;
            switch (outcome) {
                case 0:
                    messageId = R.string.err_unknown_host;
                    FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fragmentManager, "alert");
                    statusObj = false;
                    break;
                case 1:
                    Intent i = new Intent(this, MainActivity_.class);

                    startActivity(i);
                    finish();
                    statusObj = false;
                    break;
                case 2:
                    messageId = R.string.err_access_denied;
                    FragmentManager fragment = ((FragmentActivity) context).getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fragment, "alert");
                    statusObj = false;
                    break;
                default:
                    break;
            }
        }

        // A body that is not JSON or lacks Total_Task_Count throws inside the try and is only
        // printed, and the stored count stays as it was.
        if (statusObj) {
            try {
                JSONObject json = null;
                System.out.println(" Countable result " + result);
                json = new JSONObject(result);
                sharedpreferences = context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
                this.editor = sharedpreferences.edit();
                System.out.println("Total task count" + json.getInt("Total_Task_Count"));
                this.editor.putInt("totalcount", json.getInt("Total_Task_Count"));
                this.editor.apply();
                // Rebuilding the menu makes onCreateOptionsMenu call setupBadge again. For
                // example, a body of {"Total_Task_Count":5} ends with the badge showing 5.
                invalidateOptionsMenu();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.trv_menu, menu);
        // Retrieve the approval menu item
        final MenuItem menuItem = menu.findItem(R.id.approverequest);
        // A menu item with its own action view does not route taps to onOptionsItemSelected, so
        // the listener set below forwards them by hand.
        View actionView = MenuItemCompat.getActionView(menuItem);

        // Access the TextView inside the badge layout
        smsCountTxt = actionView.findViewById(R.id.notification_badge);
        // The badge reads "totalcount" as stored at the time the menu is built; responseResult1
        // rebuilds the menu once it has stored a new count.
        setupBadge();
        // Handle clicks on the menu item
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });


        return true;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow and each listed menu id open a screen in a fresh task, as the
        // front-page buttons do; home goes to NewDashboard_ with the reverse slide. dotmenubar is
        // consumed with no action, and any other id goes to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:

                Intent intent = new Intent(this, NewDashboard_.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
                return true;

            case R.id.newrequest:
                System.out.println("New Request Selected");
                Intent i = new Intent(this, NewRequestActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;
            case R.id.submitrequest:
                Intent j = new Intent(this, SubmitedRequestActivity.class);
                j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                j.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(j);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;
            case R.id.manageaddress:
                System.out.println("Mange Address Selected");
                Intent k = new Intent(this, AddressListActivity.class);
                k.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                k.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(k);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;

            case R.id.notification:
                Intent tg = new Intent(this, NotificationsActivity.class);
                tg.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                tg.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(tg);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;
            case R.id.approverequest:
                Intent approval = new Intent(this, Requests_for_ApprovalActivity.class);
                approval.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                approval.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(approval);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;
            case R.id.dotmenubar:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads totalcount through sharedpreferences, which employeeDetailfetch assigns. Zero or a
     * missing key hides the badge; otherwise the count is shown capped at 99, so 150 appears as
     * "99" and 7 as "7".
     */
    private void setupBadge() {

        if (smsCountTxt != null) {
            if (sharedpreferences.getInt("totalcount", 0) == 0) {
                if (smsCountTxt.getVisibility() != View.GONE) {
                    smsCountTxt.setVisibility(View.GONE);
                }
            } else {
                smsCountTxt.setText(String.valueOf(Math.min(sharedpreferences.getInt("totalcount", 0), 99)));
                if (smsCountTxt.getVisibility() != View.VISIBLE) {
                    smsCountTxt.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    @SuppressLint("NewApi")
    public void onBackPressed() {


        // Back does not simply finish this screen. It starts NewDashboard_ in a fresh task, then
        // System.exit(0) ends the process.
        Intent intent = new Intent(this, NewDashboard_.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);

        System.exit(0);
    }

    @Override
    public void onStart() {
        // Registration here is paired with unregister in onStop. The pending flag is set only when
        // onStop cut a fetch short, so the first start after onCreate does not fetch a second
        // time.
        super.onStart();
        EventBus.getDefault().register(this);
        if (notificationFetchPending) {
            notificationFetchPending = false;
            employeeDetailfetch();
        }
    }

    @Override
    public void onStop() {
        // Only an unfinished fetch is cancelled and marked for restart. A fetch that already
        // delivered its result is left alone, so coming back to the screen does not fetch again.
        if (notificationFetch != null && !notificationFetch.isDisposed()) {
            notificationFetch.dispose();
            notificationFetchPending = true;
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redirectToTestHome(AsyncTestedMessage message) {
    }
}
