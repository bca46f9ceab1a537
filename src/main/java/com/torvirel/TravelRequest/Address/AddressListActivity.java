/*
 * Shows the signed-in employee's saved travel addresses, has methods to add, edit and delete them,
 * and navigates to the other travel-request screens. onCreate binds views, reads credentials and
 * header text from the EmployeeDetails preferences, then fetches the list on an io thread. Each
 * service call is held in the shared CompositeDisposable and returns a plain string on the main
 * thread. There, AddressResult (fetch and delete) or decodeResult1 (save) turns status codes into
 * alerts and JSON into list rows or a message dialog. Cancelling a save or update message restarts
 * this screen, or finishes it when it was opened with the noAddresstime extra.
 */
package com.torvirel.TravelRequest.Address;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.torvirel.TravelRequest.AddressSpinner.AddressModel;
import com.torvirel.TravelRequest.Alert;
import com.torvirel.TravelRequest.FrontPage.FrontPageActivity;
import com.torvirel.TravelRequest.NewRequest.NewRequestActivity;
import com.torvirel.TravelRequest.Notifications.NotificationsActivity;
import com.torvirel.TravelRequest.Requests_for_Approval.Requests_for_ApprovalActivity;
import com.torvirel.TravelRequest.SubmitedRequest.SubmitedRequestActivity;
import com.torvirel.cordys.timesheet.activities.MainActivity_;
import com.torvirel.pdconnect.R;
import com.nex3z.notificationbadge.NotificationBadge;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressListActivity extends AppCompatActivity {
      @BindView(R.id.recyclerid)
    LinearLayout recyclerpage;
    /**
     * Set to this in onCreate before employeeDetailfetch, which needs it to open preferences;
     * dialogs and the adapter also receive it.
     */
    public Context context;
    @BindView(R.id.addaddress_btn)
    Button add_Address;
    @BindView(R.id.notificationicon)
    ImageView notificationicon;
    @BindView(R.id.notificationcountbadge)
    NotificationBadge notificationcount;
    @BindView(R.id.username)
    TextView userName;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.aproveicon)
    ImageView approved_img;
    @BindView(R.id.aprovecountbadge)
    NotificationBadge approvecount;

    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * Filled from preferences by employeeDetailfetch with empty-string defaults; userTokeno and
     * password go to every AddAddress service call.
     */
    public String userTokeno, password,deptname,username,deptid;
    private Dialog list_dialog;

    @BindView(R.id.norecord)
    LinearLayout no_Record;
     /**
      * Helper whose blocking service calls (fetch, delete, add or update) are made only inside
      * Single.fromCallable on Schedulers.io().
      */
     AddAddress addAddress = new AddAddress();
    @BindView(R.id.addaddress_btn1)
    Button addBtn1;
    @BindView(R.id.relativeLayout)
    RelativeLayout coordinatorLayout;
    @BindView(R.id.back)
    ImageButton back;
    /**
     * addAddress_yes stays "0" unless onCreate sees the noAddresstime extra, and it decides
     * whether a successful save ends this screen or reloads it; short_name and full_Address keep
     * the last dialog input.
     */
    String short_name,full_Address,addAddress_yes = "0";
    private RecyclerView recyclerView;
    /**
     * AddressResult appends new rows here rather than replacing earlier ones.
     */
    private List<AddressModel> addressModelList = new ArrayList<>();
    private AddressModel addressModel;
    /**
     * Collects every in-flight service call so onDestroy can dispose them before any result
     * handler touches a destroyed activity's views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Order matters: views must be bound before employeeDetailfetch writes the header texts, and
     * credentials must be read before the fetch callable runs, since it uses userTokeno and
     * password.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);

        // employeeDetailfetch opens preferences through context, so it must be assigned before
        // that call.
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        employeeDetailfetch();

        // Non-cancelable, so the spinner stays until AddressResult dismisses it on a status code,
        // a parsed reply or a parse failure.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Fetching Address......");
        progressDialog.show();
        // The blocking fetch runs on an io thread and its string reply is delivered on the main
        // thread, where AddressResult may touch views and show dialogs.
        disposables.add(Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {

                String result = addAddress.addressFetch(userTokeno, password);
                return result;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        AddressResult(result, progressDialog);
                        System.out.println("result="+result);
                    }
                }));

        // Only whether the extra is present matters, not its value; the flag is read later, when a
        // save or update message is cancelled.
        if (getIntent().getStringExtra("noAddresstime") != null){
            addAddress_yes = "1";
        }

    }
    /**
     * Reads the EmployeeDetails preferences into fields and fills the header; the user line is
     * token, dash, space, full name, e.g. token "T1" and name "N" give "T1- N". Missing keys
     * become empty strings, and a missing totalcount shows 0 on the approval badge.
     */
    public void employeeDetailfetch() {
        sharedpreferences = context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        username = sharedpreferences.getString("UM_FULLNAME", "");
        userTokeno = sharedpreferences.getString("UM_TOKEN_NO", "");
        password = sharedpreferences.getString("password", "");
        deptname = sharedpreferences.getString("DEPARTMENT_NAME", "");
        deptid = sharedpreferences.getString("DEPT_ID", "");
        userName.setText(userTokeno + "- " + username);
        department.setText(deptname);
        approvecount.setNumber(sharedpreferences.getInt("totalcount", 0));


    }
    /**
     * Builds a popup from main_menu anchored to the clicked view; MenuBuilder and MenuPopupHelper
     * are support-library internals, hence the RestrictedApi suppression, and setForceShowIcon
     * makes item icons appear in the popup.
     */
    @SuppressLint("RestrictedApi")
    @OnClick(R.id.menubar)
    public void showMenubar(View view) {
        MenuBuilder menuBuilder = new MenuBuilder(this);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.main_menu, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, view);
        optionsMenu.setForceShowIcon(true);

// Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            // Returns true for handled items and false for any other id.
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.newrequest: {
                        System.out.println("New Request Selected");
                        Intent intent = new Intent(AddressListActivity.this, NewRequestActivity.class);
                        startActivity(intent);
                        return true;

                    }
                    case R.id.submitrequest: {
                        System.out.println("Submited Request Selected");
                        Intent intent = new Intent(AddressListActivity.this, SubmitedRequestActivity.class);
                        startActivity(intent);
                        return true;

                    }
                    // Already on this screen, so the item only logs and reports itself handled.
                    case R.id.manageaddress: {
                        System.out.println("Manage Address Selected");
                        return true;

                    }

                    // Logout only marks login_Status as loggedout and opens MainActivity_; this
                    // activity is not finished and the other stored values stay.
                    case R.id.logout:{
                        sharedpreferences = context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
                        editor = sharedpreferences.edit();
                        editor.putString("login_Status", "loggedout");
                        editor.apply();

                        System.out.println("Logout....");
                        Intent intent = new Intent(AddressListActivity.this, MainActivity_.class);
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
      * Unlike onBackPressed, this opens FrontPageActivity without clearing the task and finishes
      * only this activity.
      */
     @OnClick(R.id.back)
    public void back(){
        Intent intent = new Intent(AddressListActivity.this, FrontPageActivity.class);
        startActivity(intent);
        finish();
     }

    /**
     * The count badge and the notification icon both open NotificationsActivity; the approval
     * badge and the approval icon both open Requests_for_ApprovalActivity.
     */
    @OnClick(R.id.notificationcountbadge)
    public void notification() {
        Intent intent = new Intent(AddressListActivity.this, NotificationsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.aprovecountbadge)
    public void approve() {
        Intent intent = new Intent(AddressListActivity.this, Requests_for_ApprovalActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.aproveicon)
    public void notification1() {
        Intent intent = new Intent(AddressListActivity.this, Requests_for_ApprovalActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.notificationicon)
    public void approve1() {
        Intent intent = new Intent(AddressListActivity.this, NotificationsActivity.class);
        startActivity(intent);

    }

    /**
     * The plain-text delete reply "Deleted Successfully" goes to AddressResult, which checks for it.
     */
    public void deleteAddress(final String addressId){

        // Same spinner pattern as the fetch: it stays up until AddressResult dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Deleting Address......");
        progressDialog.show();
        disposables.add(Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {

                // The delete reply shares AddressResult with the fetch reply, which tells them
                // apart by the exact reply text.
                String result = addAddress.deleteAddress(userTokeno, password, addressId);
                return result;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        AddressResult(result, progressDialog);
                        System.out.println("result="+result);
                    }
                }));

    }

    /**
     * Applies the five-address limit to the lower add button: 5 hides it, 0 switches to the empty
     * state (list and button hidden, no_Record shown), and any other count, e.g. 3, shows it.
     */
    public void btn_visibleChk(int addAddressno){
        if(addAddressno == 5){
            addBtn1.setVisibility(View.GONE);
        }
        else if (addAddressno == 0){
            recyclerpage.setVisibility(View.GONE);
            addBtn1.setVisibility(View.GONE);
            no_Record.setVisibility(View.VISIBLE);

        }
        else {
            addBtn1.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Both add buttons open the same empty dialog; a null refno means a new address rather than an
     * edit.
     */
    @OnClick(R.id.addaddress_btn1)
    public void callAdd_Address() {
        add_Address(null, null, null,"Add Address");

    }

    @OnClick(R.id.addaddress_btn)
    public void callAdd_Address1() {
        add_Address(null, null, null,"Add Address");

    }

    /**
     * Opens the add/edit dialog: a non-null refno marks an edit, prefills both fields, and is
     * passed to the save call with the entered text. The OK button checks the full address first,
     * then the short name, showing an error on the first empty one; only when both are filled does
     * it dismiss the dialog and start the save.
     */
    public void add_Address(final String refno, String shortname, String fullAddress, String alert_title) {
        list_dialog = new Dialog(context);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.add_address_dialog);

        final TextView title = list_dialog.findViewById(R.id.alrt_title);
        final EditText address = list_dialog.findViewById(R.id.address);
        final EditText addressShortName = list_dialog.findViewById(R.id.addressshortname);
        ImageButton close = list_dialog.findViewById(R.id.dialog_close_btn);
        FloatingActionButton ok_btn = list_dialog.findViewById(R.id.addressok_btn);

        title.setText(alert_title);
        // For new entries refno is null and the fields stay empty, whatever shortname and
        // fullAddress hold.
        if (refno != null) {
            address.setText(fullAddress);
            addressShortName.setText(shortname);
        }

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (address.getText().toString().isEmpty()) {
                    address.setError("Enter  Address");
                } else {
                    if (addressShortName.getText().toString().isEmpty()) {
                        addressShortName.setError("Enter Address Short name");
                    } else {
                        full_Address = address.getText().toString();
                        short_name = addressShortName.getText().toString();
                        // The input dialog is dismissed before the progress spinner appears, so
                        // only one dialog is on screen during the call.
                        list_dialog.dismiss();

                        final ProgressDialog progressDialog = new ProgressDialog(AddressListActivity.this);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Save Address......");
                        progressDialog.show();
                        disposables.add(Single.fromCallable(new Callable<String>() {
                            @Override
                            public String call() throws Exception {

                                String result = addAddress.addAddress_Servicecall(username, userTokeno, address.getText().toString(), addressShortName.getText().toString(), refno, password);
                                return result;
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String result) throws Exception {
                                        // Save replies go to decodeResult1, not AddressResult,
                                        // because they carry Id and Description rather than an
                                        // address array.
                                        decodeResult1(result, progressDialog);
                                        System.out.println("result="+result);
                                    }
                                }));

                    }
                }
            }
        });
        // Close only dismisses; nothing was sent, so no spinner or reload follows.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_dialog.dismiss();

            }
        });
        list_dialog.show();

    }


    /**
     * Handles fetch and delete replies. The codes "001", "1" and "4" each dismiss the spinner,
     * show an Alert with a string resource (unknown host for "001", access denied for the other
     * two) and stop there. Any other reply is either the delete confirmation text or JSON whose
     * Address_Object array becomes list rows; if handling it throws, the raw reply is shown in an
     * Alert.
     */
    private void AddressResult(String result, ProgressDialog progressDialog) {
        boolean statusObj = true;
        int messageId;
        if (result != null) {
            switch (result) {
                case "001":
                    messageId = R.string.err_unknown_host;
                    statusObj = false;
                    progressDialog.dismiss();

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Alert alert = Alert.newInstance(messageId);
                    alert.show(fragmentManager, "alert");
                    break;
                case "1":
                    messageId = R.string.err_access_denied;
                    statusObj = false;
                    progressDialog.dismiss();

                    fragmentManager = getSupportFragmentManager();
                    alert = Alert.newInstance(messageId);
                    alert.show(fragmentManager, "alert");
                    break;
                case "4":
                    messageId = R.string.err_access_denied;
                    statusObj = false;
                    progressDialog.dismiss();

                    fragmentManager = getSupportFragmentManager();
                    alert = Alert.newInstance(messageId);
                    alert.show(fragmentManager, "alert");
                    break;
            }
        }
        if (statusObj) {
            try {
                // Cancelling the delete confirmation does not reload the list, because onCancel
                // reloads only for the save and update texts.
                if (result.equals("Deleted Successfully")) {
                    progressDialog.dismiss();
                    alertMessageShow(R.drawable.empty_address, "Deleted Successfully");
                }
                else {

                    System.out.println(" INSIDE DECODE RESULT " + result);
                    // A reply that is not JSON, or that lacks Address_Object, throws here or just
                    // below and lands in the catch.
                    JSONObject jsonResponse = new JSONObject(result);
                    progressDialog.dismiss();
                    System.out.print("Your Address Objects is >>" + jsonResponse.getString("Address_Object"));

                    JSONArray responseArray = jsonResponse.getJSONArray("Address_Object");
                    // An empty array leaves the list, no_Record and addBtn1 as they are.
                    if (responseArray.length() != 0) {
                        for (int i = 0; i < responseArray.length(); i++) {

                            JSONObject addressObject = responseArray.getJSONObject(i);

                            // AddressModel takes short name, full address and record id in that
                            // order; a missing key in any entry throws and the list is not shown.
                            addressModel = new AddressModel(addressObject.getString("TAD_SHORT_NAME"), addressObject.getString("TAD_ADDRESS1"), addressObject.getString("TAD_ID"));
                            addressModelList.add(addressModel);
                        }

                        recyclerView = findViewById(R.id.my_recycler_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        // The adapter is rebuilt over the whole list, in swipe Single mode so only
                        // one row can be swiped open at a time.
                        recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));

                        AddressDeleteUpdateAdapter mAdapter = new AddressDeleteUpdateAdapter(context, addressModelList);
                        mAdapter.setMode(Attributes.Mode.Single);
                        recyclerView.setAdapter(mAdapter);

                        // Five rows is the limit stated in decodeResult1's message, so the lower
                        // add button hides; when rows exist, no_Record is hidden.
                        if(addressModelList.size() == 5){
                            addBtn1.setVisibility(View.GONE);
                        }
                        if(addressModelList.size() == 0){
                            recyclerpage.setVisibility(View.GONE);
                        }
                        else {
                            no_Record.setVisibility(View.GONE);
                        }
                    }

                }
            } catch (Exception e) {
                // Any parse or lookup failure dismisses the spinner and shows the raw reply text
                // as the alert message.
                e.printStackTrace();
                progressDialog.dismiss();
                FragmentManager fragmentManager = getSupportFragmentManager();
                Alert.newInstance(result).show(fragmentManager, "alert");
            }
        }
    }

    /**
     * Handles save and update replies: the same three status codes as AddressResult show their
     * alerts and stop; otherwise the reply is parsed as JSON and its Id and Description pick one
     * message dialog.
     */
    private void decodeResult1(String result, ProgressDialog progressDialog) {
        boolean statusObj = true;
        int messageId;
        if (result != null) {
            switch (result) {
                case "001":
                    messageId = R.string.err_unknown_host;
                    statusObj = false;
                    progressDialog.dismiss();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fragmentManager, "alert");
                    break;
                case "1":
                    messageId = R.string.err_access_denied;
                    statusObj = false;
                    progressDialog.dismiss();
                    fragmentManager = getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fragmentManager, "alert");
                    break;
                case "4":
                    messageId = R.string.err_access_denied;
                    statusObj = false;
                    progressDialog.dismiss();
                    fragmentManager = getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fragmentManager, "alert");
                    break;
            }
        }

        if (statusObj) {
            try {

                System.out.println(" INSIDE DECODE RESULT " + result);
                JSONObject jsonResponse = new JSONObject(result);
                progressDialog.dismiss();
                System.out.println("Ypjkdjkwfewd>>>>>>>" + jsonResponse.getString("Id"));
                // Trace: Id "0.0" with Description "update success" gives the update message; Id
                // "0.0" with any other Description gives the five-address limit message; any other
                // Id, e.g. "17", gives "Saved Successfully". The last test negates the Id test
                // above, so exactly one message appears.
                if(jsonResponse.getString("Id").equals("0.0") && jsonResponse.getString("Description").equals("update success")){
                    alertMessageShow(R.drawable.empty_address,"Update Sucessfully");
                }
                else if(jsonResponse.getString("Id").equals("0.0")) {
                     alertMessageShow(R.drawable.empty_address,"You can add upto 5 address. Please delete any address to add new address. You can swipe the address to delete it.");
                }

                if(!jsonResponse.getString("Id").equals("0.0")) {
                    alertMessageShow(R.drawable.empty_address,"Saved Successfully");
                }
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                FragmentManager fragmentManager = getSupportFragmentManager();
                Alert.newInstance(result).show(fragmentManager, "alert");
            }
        }
    }

    /**
     * Shows a message dialog with an image and text, replacing list_dialog; it is cancelled by
     * touching outside or pressing back, and only that cancel path reaches the listener below.
     */
    public void alertMessageShow(int imageid, final String messaged){
        list_dialog = new Dialog(context);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.alert_dialog_box);


        // The image view id comes from com.torvirel.data.R while the message id comes from this
        // module's R; both are looked up in alert_dialog_box.
        ImageView image = list_dialog.findViewById(com.torvirel.data.R.id.image);
        TextView message = list_dialog.findViewById(R.id.message);

        image.setImageResource(imageid);
        message.setText(messaged);

        list_dialog.setCanceledOnTouchOutside(true);
        list_dialog.show();

        // Setting the listener after show still catches every cancel, since cancelling needs user
        // input that can only arrive after this method returns.
        list_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Reload happens only for the save and update texts, matched exactly with their
                // spelling here; the limit and delete messages just close.
                if (messaged.equals("Saved Successfully") || messaged.equals("Update Sucessfully")){

                    // When opened with the noAddresstime extra, this screen returns to its caller
                    // after a successful save instead of reloading.
                    if (addAddress_yes.equals("1") ){
                        finish();
                    }
                    else {
                        // Restarting with the same Intent creates a fresh instance whose onCreate
                        // fetches again, starting from an empty addressModelList.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }

                }
            }
        });
    }
    /**
     * clear disposes pending service calls so their main-thread handlers do not run after
     * destruction, while the container itself stays usable.
     */
    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * super is not called; FrontPageActivity starts with NEW_TASK and CLEAR_TASK, which removes
     * this activity and everything else in the task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, FrontPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    //********************************* Action Bar Dot Menu**************************

    TextView smsCountTxt;
    /**
     * Sets up the approval badge in the action bar. An item with a custom action view does not
     * route clicks to onOptionsItemSelected by itself, so its click listener calls it directly
     * with the item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.trv_menu, menu);
        // Get the approve-request MenuItem and its action view
        final MenuItem menuItem = menu.findItem(R.id.approverequest);

        // Expects the approverequest item to have an action view containing notification_badge;
        // setupBadge then reads sharedpreferences, which employeeDetailfetch assigned in onCreate.
        View actionView = MenuItemCompat.getActionView(menuItem);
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
     * Each navigation case starts its screen with NEW_TASK and CLEAR_TASK, so the back stack holds
     * only the new screen.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {

            // The Up arrow, enabled in onCreate, behaves like the back key.
            case android.R.id.home: {
                Intent intent = new Intent(this, FrontPageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
                return true;

            }

            case R.id.newrequest: {
                System.out.println("New Request Selected");
                Intent intent = new Intent(this, NewRequestActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;

            }
            case R.id.submitrequest: {
                Intent intent = new Intent(this, SubmitedRequestActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;

            }
            // Manage Address restarts this screen in a fresh task, which also fetches the list
            // again.
            case R.id.manageaddress: {
                System.out.println("Mange Address Selected");
                Intent intent = new Intent(this, AddressListActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;

            }

            case R.id.notification: {
                Intent intent = new Intent(this, NotificationsActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;

            }
            case R.id.approverequest: {
                Intent intent = new Intent(this, Requests_for_ApprovalActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return true;

            }
            // Consumed with no action, which only stops the default handling.
            case R.id.dotmenubar: {


                return true;

            }

            // Unhandled ids go to the superclass.
            default:
                return super.onOptionsItemSelected(item);

        }

    }

    /**
     * Shows the stored totalcount on the action-bar badge, capped at 99: 0 hides the badge, 42
     * shows "42", 150 shows "99". If smsCountTxt is null, for example before the menu is created,
     * it does nothing.
     */
    private void setupBadge() {

        if (smsCountTxt != null) {
            if (sharedpreferences.getInt("totalcount",0) == 0) {
                // Visibility is set only when it differs from the current value.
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
