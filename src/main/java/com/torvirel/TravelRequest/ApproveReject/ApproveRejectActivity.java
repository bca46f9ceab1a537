/*
 * Shows one travel request passed in through the launching Intent's extras and lets the viewer
 * approve or reject it with a remark. onCreate loads the stored user details, fills the read-only
 * form and the fixed vehicle and vendor pick lists, and shows or hides the return and admin
 * sections. The approve or reject button opens a remark dialog whose button builds a JSON payload
 * in hodApproval, sends it by SOAP on an io thread, and hands the answer to Result on the main
 * thread, which shows a result dialog. Cancelling that dialog starts a second SOAP update through
 * HodApproval_Service and returns to the approval list. The fields remark, btnttype, vendorid and
 * rt_vendorid carry state from the dialogs to these requests.
 */
package com.torvirel.TravelRequest.ApproveReject;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.torvirel.TravelRequest.Alert;
import com.torvirel.TravelRequest.DialogSpinner.DialogAdapter;
import com.torvirel.TravelRequest.DialogSpinner.DialogModel;
import com.torvirel.TravelRequest.Requests_for_Approval.Requests_for_ApprovalActivity;
import com.torvirel.TravelRequest.SoapHelper.SOAPListPropertyHelper;
import com.torvirel.TravelRequest.SoapHelper.SOAPRequestHelper;
import com.torvirel.pdconnect.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

public class ApproveRejectActivity extends AppCompatActivity {


    @BindView(R.id.trv_time) EditText travelTime;
    @BindView(R.id.trv_date) EditText travelDate;
    @BindView(R.id.trv_type) EditText travelType;
    @BindView(R.id.mobileno) EditText mobileno;
    @BindView(R.id.costcenter) EditText costcenter;
    @BindView(R.id.wbscode) EditText wbscode;
    @BindView(R.id.travelpurpose) EditText trvelpurpose;
    @BindView(R.id.dropaddress) EditText dropaddress;
    @BindView(R.id.hodaprover) EditText hodApprover;
    @BindView(R.id.returndetails) LinearLayout returnDetailspart;
    @BindView(R.id.pickupaddress) EditText pickupaddress;
    @BindView(R.id.returnpickupaddress) EditText Return_pickup_Address;
    @BindView(R.id.returndropaddress) EditText return_Drop_Address;
    @BindView(R.id.placeoftrvl) EditText placeOfTravel;
    @BindView(R.id.username) TextView userName;
    @BindView(R.id.department) TextView department;
    @BindView(R.id.returndatetime) LinearLayout returndatetime;
    @BindView(R.id.rt_trv_time) EditText Rt_travelTime;
    @BindView(R.id.rt_trv_date) EditText Rt_travelDate;
    @BindView(R.id.pickupaddress_hint) TextInputLayout pickupaddress_hint;
    @BindView(R.id.dropaddress_hint) TextInputLayout dropaddress_hint;
    @BindView(R.id.request_no) TextView request_no;
    @BindView(R.id.way) TextView way;
    @BindView(R.id.returnDetails) LinearLayout RetrunPart;
    @BindView(R.id.typeofvechile) EditText typeofVechile;
    @BindView(R.id.vendortype) EditText vendorType;
    @BindView(R.id.return_vechile_type)EditText return_vechile_type;
    @BindView(R.id.adminpage) LinearLayout adminpage;

    /**
     * Reused for every dialog this screen opens: pick list, remark and result. Each open replaces
     * the reference, so only the latest dialog can be reached through it.
     */
    private Dialog list_dialog;
    /**
     * Loaded in employeeDetailfetch. hodApproval reads ROLE and UM_TOKEN_NO from it again, so it
     * must be loaded before any approval is sent.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    public Context context;
    /**
     * Copied from the EmployeeDetails preferences. userTokenNo and password are the credentials
     * passed to both SOAP calls.
     */
    String username, userTokenNo, role, password , deptname, deptid;
    String statusing,refno;
    /**
     * taskno comes from the Intent. remark and btnttype ("1" for approve, "2" for reject) are set
     * by the remark dialog. rt_vendorid is set together with vendorid when a vendor is picked.
     */
    String taskno,remark,btnttype,rt_vendorid;
    DialogModel dialogModel;
    DialogAdapter dialogAdapter;

    /**
     * Set to 1 when the different-vendor box is checked and to 0 when it is unchecked.
     */
    int checkbox_chk=0;

    /**
     * Fixed choices filled in onCreate and shown by Dialog_Handle. The vehicle list backs both the
     * onward and the return vehicle pickers.
     */
    List<DialogModel> vechile_List = new ArrayList<>();
    List<DialogModel> vendor_List = new ArrayList<>();
    List<DialogModel> vendorid_List = new ArrayList<>();

    /**
     * Stays null until a row is picked in the vendor dialog. The admin payloads in hodApproval
     * send whatever it holds.
     */
    String vendorid;
    /**
     * The order of steps matters. The layout must be set and bound before any field is used, and
     * employeeDetailfetch must run before the userTokenNo comparison at the end, which would
     * otherwise call equals on null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_reject);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context=this;

        // Default label only; it is replaced further down once the waytype extra has been read.
        way.setText("Two Way");
        ButterKnife.bind(this);
        context=this;

        // The three picker fields accept no typing and take no focus. The click that opens a pick
        // list is their only way to get a value.
        typeofVechile.setKeyListener(null);
        typeofVechile.setCursorVisible(false);
        typeofVechile.setPressed(false);
        typeofVechile.setFocusable(false);

        vendorType.setKeyListener(null);
        vendorType.setCursorVisible(false);
        vendorType.setPressed(false);
        vendorType.setFocusable(false);

        return_vechile_type.setKeyListener(null);
        return_vechile_type.setCursorVisible(false);
        return_vechile_type.setPressed(false);
        return_vechile_type.setFocusable(false);



        // Fills userTokenNo, role and password, which the checks below and both SOAP calls depend
        // on.
        employeeDetailfetch();

        // Hidden until the way type is known; the branch below sets its final visibility.
        RetrunPart.setVisibility(View.GONE);
        Intent intent = getIntent();
        System.out.println(intent.getStringExtra("req_no"));
        // The request number is kept as the action bar title. hodApproval reads it back from there
        // as REQUEST_NO, so changing the title changes what is sent.
        getSupportActionBar().setTitle(intent.getStringExtra("req_no"));
        request_no.setText(intent.getStringExtra("req_no"));
        department.setText(intent.getStringExtra("dept_name"));

        userName.setText(intent.getStringExtra("userdetail"));
        mobileno.setText(intent.getStringExtra("mobileno"));
        costcenter.setText(intent.getStringExtra("costcenter"));
        wbscode.setText(intent.getStringExtra("wbscode"));
        placeOfTravel.setText(intent.getStringExtra("placeoftravel"));
        travelDate.setText(intent.getStringExtra("traveldate"));
        travelTime.setText(intent.getStringExtra("traveltime"));

        Rt_travelDate.setText(intent.getStringExtra("rttraveldate"));
        Rt_travelTime.setText(intent.getStringExtra("rttraveltime"));

        travelType.setText(intent.getStringExtra("vechiletype"));
        hodApprover.setText(intent.getStringExtra("hodname"));
        trvelpurpose.setText(intent.getStringExtra("travelpurpose"));
        pickupaddress.setText(intent.getStringExtra("pickupaddress"));
        dropaddress.setText(intent.getStringExtra("dropaddress"));

        Return_pickup_Address.setText(intent.getStringExtra("rtpickupaddress"));
        return_Drop_Address.setText(intent.getStringExtra("rtdropaddress"));
         // Both values are sent unchanged with every approval or rejection call.
         taskno = intent.getStringExtra("taskno");
         refno = intent.getStringExtra("refno");
        System.out.println("Your task no>>"+taskno);
        System.out.println("Your Refno is"+refno);

        // One DialogModel variable is reused, but each add stores a newly created object, so every
        // list entry is distinct.
        dialogModel = new DialogModel("Indica");
        vechile_List.add(dialogModel);
        dialogModel = new DialogModel("LoganC");
        vechile_List.add(dialogModel);
        dialogModel = new DialogModel("Verito");
        vechile_List.add(dialogModel);
        dialogModel = new DialogModel("Xylo");
        vechile_List.add(dialogModel);
        dialogModel = new DialogModel("Tempo traveler");
        vechile_List.add(dialogModel);
        dialogModel = new DialogModel("AC Bus(35 Seater)");
        vechile_List.add(dialogModel);
        dialogModel = new DialogModel("Non AC(50 Seater)");
        vechile_List.add(dialogModel);

        // Vendor names and their ids share the same index
        dialogModel = new DialogModel("SBLT Travels");
        vendor_List.add(dialogModel);
        dialogModel = new DialogModel("SWATHY Travels");
        vendor_List.add(dialogModel);
        dialogModel = new DialogModel("SBLTA105CH");
        vendorid_List.add(dialogModel);
        dialogModel = new DialogModel("MDS072");
        vendorid_List.add(dialogModel);

        // The Intent must carry waytype, or equals is called on null. The value "1" selects one
        // way; any other value shows the return section.
        if(intent.getStringExtra("waytype").equals("1")){
            // These label texts are compared literally in hodApproval to choose the payload, so
            // they must not change on their own.
            way.setText("One Way");
            pickupaddress_hint.setHint("Pick up Address");
            dropaddress_hint.setHint("DropAddress");
            returnDetailspart.setVisibility(View.GONE);
            returndatetime.setVisibility(View.GONE);
            RetrunPart.setVisibility(View.GONE);
        }else
        {
            way.setText("Two Way");
            returnDetailspart.setVisibility(View.VISIBLE);
            returndatetime.setVisibility(View.VISIBLE);
            pickupaddress_hint.setHint("Onward Pick up Address");
            dropaddress_hint.setHint("Onward Drop Address");
            RetrunPart.setVisibility(View.VISIBLE);

        }

        // Only the admin user sees the vendor and vehicle assignment section
        if(userTokenNo.equals("211147")){
            // Compares against the token loaded by employeeDetailfetch. hodApproval checks the
            // same fixed token when deciding whether to send vendor fields.
            adminpage.setVisibility(View.VISIBLE);
        }else
        {
            adminpage.setVisibility(View.GONE);
        }


    }

    /**
     * The title passed to Dialog_Handle decides what a pick writes, so it must match one of the
     * literals checked there exactly.
     */
    @OnClick(R.id.typeofvechile)
    public void VechileTypeCall(){

        Dialog_Handle("Type of Vehicle", vechile_List);
    }
    /**
     * This title makes a pick write only the return vehicle field and leave the onward vehicle
     * unchanged.
     */
    @OnClick(R.id.return_vechile_type)
    public void returnVechileTypeCall(){
        Dialog_Handle("Select Return Vechile", vechile_List);
    }

    /**
     * This title makes a pick set both the vendor name and vendorid from the row index.
     */
    @OnClick(R.id.vendortype)
    public void VendorTypeCall(){
        Dialog_Handle("Type of Vendors", vendor_List);
    }

    /**
     * Reject passes 2 and approve passes 1; showRemarkDialog stores the value as btnttype, and
     * Result reads it to choose the result message.
     */
    @OnClick(R.id.reject)
    public void showDialog(){
        showRemarkDialog(2);
    }

    @OnClick(R.id.approve)
    public void ShowDialog(){
        showRemarkDialog(1);
    }


    /**
     * Builds the remark dialog with one visible button: type 1 shows approve, type 2 shows reject.
     * Any other type leaves both buttons as the layout sets them and btnttype unchanged.
     */
    public void showRemarkDialog(int type){

        list_dialog = new Dialog(context);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.remark_dialog);
        TextView title = list_dialog.findViewById(R.id.alrt_title);
        Button reject_btn= list_dialog.findViewById(R.id.reject);
        Button approve_btn= list_dialog.findViewById(R.id.approve);
        final EditText Remark = list_dialog.findViewById(R.id.remarking);
        title.setText("Remarks");
        if(type==1){
            btnttype="1";
            reject_btn.setVisibility(View.GONE);
            approve_btn.setVisibility(View.VISIBLE);

        }
        if(type==2){
            btnttype="2";
            reject_btn.setVisibility(View.VISIBLE);
            approve_btn.setVisibility(View.GONE);
        }
        // Reject requires a remark: an empty one only sets an error and sends nothing. The remark
        // is stored in the field first because hodApproval and, later, HodApproval_Service both
        // read it from there.
        reject_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("Your Remark is >>"+Remark.getText());
                remark =Remark.getText().toString();

                System.out.println("place of travel>>"+placeOfTravel.getText());

                if (Remark.getText().toString().isEmpty()){
                    Remark.setError("Enter Your Remark");
                }else {
                    // The non-cancelable spinner blocks the screen until Result dismisses it.
                    final ProgressDialog progressDialog = new ProgressDialog(ApproveRejectActivity.this);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Rejecting Record......");
                    progressDialog.show();
                    // hodApproval does blocking network I/O, so it runs on the io scheduler. Its
                    // answer is delivered on the main thread, where Result can touch views. Status
                    // "4" is the reject code in the payload.
                    Single.fromCallable(new Callable<String>() {
                        @Override
                        public String call() throws Exception {
                            return hodApproval("4");

                        }

                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String result) throws Exception {

                                    Result(result, progressDialog);

                                    System.out.println("result=" + result);

                                }


                            });
                }
            }
        });
        approve_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                remark =Remark.getText().toString();
                System.out.println("place of travel>>"+placeOfTravel.getText());

                // Approve allows an empty remark and sends a single space in its place.
                if (Remark.getText().toString().isEmpty()){
                  remark = " ";
                }

                final ProgressDialog progressDialog = new ProgressDialog(ApproveRejectActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Approving Record......");
                progressDialog.show();
                Single.fromCallable(new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        // Status "3" is the approve code in this payload.
                        return hodApproval("3");

                    }

                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String result) throws Exception {

                                Result(result, progressDialog);

                                System.out.println("result=" + result);

                            }


                        });


            }
        });

        list_dialog.show();

    }



    /**
     * Builds the ApproveReq JSON and calls TravelRequest_HOD_PerformTaskAction as the stored user,
     * blocking until the call answers or its 60000 timeout passes. The caller must therefore be
     * off the main thread. It reads the current view text, the action bar title and the shared
     * fields at call time.
     */
    public  String hodApproval(String status) {

        JSONObject jsonObj = new JSONObject();
        try{
            // A rejection always sends empty vendor and return-vendor fields, whoever the user is.
            if (status.equals("4")) {
                jsonObj.put("TASK_ID", taskno);
                jsonObj.put("STATUS", status);
                jsonObj.put("REMARK", remark);
                jsonObj.put("REF_NO", refno);
                jsonObj.put("REQUEST_NO", getSupportActionBar().getTitle().toString());
                jsonObj.put("ROLE", sharedpreferences.getString("ROLE", ""));
                jsonObj.put("USER_ID", sharedpreferences.getString("UM_TOKEN_NO", ""));
                jsonObj.put("VENDOR_NAME", "");
                jsonObj.put("VENDOR_ID", "");
                jsonObj.put("VEHICLE_NAME", typeofVechile.getText());

                jsonObj.put("RETURN_VENDOR_NAME", "");
                jsonObj.put("RETURN_VENDOR_ID", "");

            } else {


                // For approval the branch is chosen by the way label and the user. The DH role
                // sends empty vendor fields; the fixed admin token sends the picked vendor, and
                // for two way also the return values. The DH checks come first, so a DH user
                // holding that token gets the DH payload.
                if (way.getText().toString().equals("Two Way") && sharedpreferences.getString("ROLE", "").equals("DH")) {
                    jsonObj.put("TASK_ID", taskno);
                    jsonObj.put("STATUS", status);
                    jsonObj.put("REMARK", remark);
                    jsonObj.put("REF_NO", refno);
                    jsonObj.put("REQUEST_NO", getSupportActionBar().getTitle().toString());
                    jsonObj.put("ROLE", sharedpreferences.getString("ROLE", ""));
                    jsonObj.put("USER_ID", sharedpreferences.getString("UM_TOKEN_NO", ""));

                    jsonObj.put("VENDOR_NAME", "");
                    jsonObj.put("VENDOR_ID", "");
                    jsonObj.put("VEHICLE_NAME", typeofVechile.getText());
                    jsonObj.put("RETURN_VENDOR_NAME", "");
                    jsonObj.put("RETURN_VENDOR_ID", "");


                }else if (way.getText().toString().equals("One Way") && sharedpreferences.getString("ROLE", "").equals("DH")) {
                    jsonObj.put("TASK_ID", taskno);
                    jsonObj.put("STATUS", status);
                    jsonObj.put("REMARK", remark);
                    jsonObj.put("REF_NO", refno);
                    jsonObj.put("REQUEST_NO", getSupportActionBar().getTitle().toString());
                    jsonObj.put("ROLE", sharedpreferences.getString("ROLE", ""));
                    jsonObj.put("USER_ID", sharedpreferences.getString("UM_TOKEN_NO", ""));

                    jsonObj.put("VENDOR_NAME", "");
                    jsonObj.put("VENDOR_ID", "");
                    jsonObj.put("VEHICLE_NAME", typeofVechile.getText());
                    jsonObj.put("RETURN_VENDOR_NAME", "");
                    jsonObj.put("RETURN_VENDOR_ID", "");


                } else if (way.getText().toString().equals("One Way") && sharedpreferences.getString("UM_TOKEN_NO", "").equals("211147")) {
                    jsonObj.put("TASK_ID", taskno);
                    jsonObj.put("STATUS", status);
                    jsonObj.put("REMARK", remark);
                    jsonObj.put("REF_NO", refno);
                    jsonObj.put("REQUEST_NO", getSupportActionBar().getTitle().toString());
                    jsonObj.put("ROLE", sharedpreferences.getString("ROLE", ""));
                    jsonObj.put("USER_ID", sharedpreferences.getString("UM_TOKEN_NO", ""));

                    jsonObj.put("VENDOR_NAME", vendorType.getText());
                    jsonObj.put("VENDOR_ID", vendorid);
                    jsonObj.put("VEHICLE_NAME", typeofVechile.getText());
                    jsonObj.put("RETURN_VENDOR_NAME", "");
                    jsonObj.put("RETURN_VENDOR_ID", "");


                } else if (way.getText().toString().equals("Two Way") && sharedpreferences.getString("UM_TOKEN_NO", "").equals("211147")) {
                    jsonObj.put("TASK_ID", taskno);
                    jsonObj.put("STATUS", status);
                    jsonObj.put("REMARK", remark);
                    jsonObj.put("REF_NO", refno);
                    jsonObj.put("REQUEST_NO", getSupportActionBar().getTitle().toString());
                    jsonObj.put("ROLE", sharedpreferences.getString("ROLE", ""));
                    jsonObj.put("USER_ID", sharedpreferences.getString("UM_TOKEN_NO", ""));

                    jsonObj.put("VENDOR_NAME", vendorType.getText());
                    jsonObj.put("VENDOR_ID", vendorid);
                    jsonObj.put("VEHICLE_NAME", typeofVechile.getText());
                    // The return vehicle text goes out as RETURN_VENDOR_NAME, and the id taken
                    // from the onward vendor pick goes out as RETURN_VENDOR_ID.
                    jsonObj.put("RETURN_VENDOR_NAME", return_vechile_type.getText());
                    jsonObj.put("RETURN_VENDOR_ID",rt_vendorid);


                }
            }
        }catch (Exception ex){}
        // The whole JSON payload is sent as one string property named ApproveReq.
        PropertyInfo propUsername;
        propUsername = new PropertyInfo();
        propUsername.setName("ApproveReq");
        propUsername.setValue(jsonObj.toString());
        propUsername.setType(String.class);

        return SOAPRequestHelper.callSOAP_NTLM(userTokenNo, password, "TravelRequest_HOD_PerformTaskAction", propUsername, 60000, "TravelRequest_HOD_PerformTaskAction", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");

    }


    /**
     * Reads from the private EmployeeDetails store. Each missing key becomes an empty string
     * rather than null.
     */
    public void employeeDetailfetch() {
        sharedpreferences = context.getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        System.out.println("shared value Role is......." + sharedpreferences.getString("UM_FULLNAME", ""));
        username = sharedpreferences.getString("UM_FULLNAME", "");
        userTokenNo = sharedpreferences.getString("UM_TOKEN_NO", "");
        role = sharedpreferences.getString("ROLE", "");
        password = sharedpreferences.getString("password", "");
        deptname = sharedpreferences.getString("DEPARTMENT_NAME","");
        deptid = sharedpreferences.getString("DEPT_ID","");
    }

    /**
     * Shows your_List in a list dialog and applies a pick according to your_title, which is
     * compared with the exact titles the three pickers pass. A title that matches none of them
     * just closes the dialog after the pick.
     */
    public void Dialog_Handle(String your_title, final List<DialogModel> your_List){

        list_dialog = new Dialog(context);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.dialog_layout);
        dialogAdapter = new DialogAdapter(context, R.layout.items_view, your_List);
        final ListView list = list_dialog.findViewById(R.id.item_List);
        TextView title = list_dialog.findViewById(R.id.dialog_title1);
        ImageButton close = list_dialog.findViewById(R.id.dialog_close1);
        title.setText(your_title);
        list.setAdapter(dialogAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                System.out.println("You selected item is" + your_List.get(i).getValue());
                System.out.println("Your I values is:" + i);
                // Picking an onward vehicle also fills the return vehicle, so a trip that uses one
                // vehicle needs no second pick.
                if(your_title.equals("Type of Vehicle")){
                    typeofVechile.setText(your_List.get(i).getValue());
                    return_vechile_type.setText(your_List.get(i).getValue());

                }
                if(your_title.equals("Type of Vendors")){

                    // Reads vendor_List and vendorid_List directly by the row index; for the
                    // vendor dialog, your_List is vendor_List itself. For example, tapping row 1
                    // sets the second vendor name and the second id.
                    vendorType.setText(vendor_List.get(i).getValue());
                    vendorid = vendorid_List.get(i).getValue();
                    System.out.println("Your Vendor Id is"+vendorid);
                    // The return vendor id always follows the onward vendor, since there is no
                    // separate return vendor picker.
                    rt_vendorid = vendorid;

                }
                if(your_title.equals("Select Return Vechile")){

                    return_vechile_type.setText(your_List.get(i).getValue());


                }

                // Any pick closes the dialog, whichever title it was opened with.
                list_dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list_dialog.dismiss();
            }
        });
        list_dialog.show();
    }

    /**
     * Checking the box enables the return vehicle field and clears it for a separate pick.
     * Unchecking disables the field and copies the onward vehicle back into it, so the two values
     * match again.
     */
    @OnCheckedChanged(R.id.diff_ven_chk)
    public void onCheckBoxClick(CompoundButton checkBox, boolean isChecked) {
        if (isChecked) {
            switch (checkBox.getId()) {
                case R.id.diff_ven_chk:
                    checkbox_chk = 1;
                    return_vechile_type.setClickable(true);
                    return_vechile_type.setEnabled(true);
                    return_vechile_type.setText("");
                    break;
            }
        } else {
            switch (checkBox.getId()) {
                case R.id.diff_ven_chk:
                    checkbox_chk = 0;
                    return_vechile_type.setClickable(false);
                    return_vechile_type.setEnabled(false);
                    return_vechile_type.setText(typeofVechile.getText());
                    break;
            }
        }
    }
    /**
     * Opens the approval list and finishes this screen, leaving the rest of the task as it is;
     * onBackPressed clears the whole task instead.
     */
    @OnClick(R.id.back)
    public void back(){
        Intent dashboard = new Intent(this,Requests_for_ApprovalActivity.class);
        startActivity(dashboard);
        finish();
    }
    // Returns the text without the character at the given index
    public static String charRemoveAt(String text, int index) {
        // index must be from 0 to length minus 1. For example, ("abc", 1) gives "a" + "c" = "ac";
        // an index equal to the length makes substring(index + 1) throw
        // StringIndexOutOfBoundsException.
        return text.substring(0, index) + text.substring(index + 1);
    }

    /**
     * Maps the SOAP answer to a message. The codes "1" and "4" show access denied and "001" shows
     * unknown host, each dismissing the spinner. Any other answer is parsed as JSON whose Data
     * field holds a second JSON string with Status and Message.
     */
    private void Result(String result,final ProgressDialog progressDialog) {
        FragmentManager fm;
        boolean statusObj = true;
        int messageId = 0;
        if(result!=null) {

            switch(result)
            {
                case "1":
                    messageId=R.string.err_access_denied;
                    progressDialog.dismiss();
                    fm= getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fm, "alert");
                    statusObj = false;
                    break;
                case "001":
                    messageId=R.string.err_unknown_host;
                    progressDialog.dismiss();
                    fm= getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fm, "alert");
                    statusObj = false;
                    break;
                case "4":
                    messageId=R.string.err_access_denied;
                    progressDialog.dismiss();
                    fm= getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fm, "alert");
                    statusObj = false;
                    break;
            }
        }
        if (statusObj) {
            try {

                System.out.println(" INSIDE DECODE RESULT " + result);
                JSONObject jsonResponse = new JSONObject(result);
                JSONObject jsonResponse1 = new JSONObject(jsonResponse.getString("Data"));
                System.out.println("Your Status is"+jsonResponse1.getString("Status"));
                // Example: {"Data":"{\"Status\":\"200\"}"} with btnttype "1" shows the approved
                // image with "Approved". A 500 status shows the server's Message; any other status
                // shows nothing but still dismisses the spinner.
                if(jsonResponse1.getString("Status").equals("200")){
                    if(btnttype.equals("1")) {
                        alertMessageShow(R.drawable.approved_msg, "Approved");
                    }
                    else if (btnttype.equals("2")){
                        alertMessageShow(R.drawable.rejected_msg, "Rejected");
                    }
                }else if(jsonResponse1.getString("Status").equals("500")){
                    if(btnttype.equals("1")) {
                        alertMessageShow(R.drawable.reject_dialog, jsonResponse1.getString("Message"));
                    }
                    else if (btnttype.equals("2")){
                        alertMessageShow(R.drawable.reject_dialog, jsonResponse1.getString("Message"));
                    }

                }

                progressDialog.dismiss();
            }catch(Exception ex)
            {
                ex.printStackTrace();
                progressDialog.dismiss();
                fm= getSupportFragmentManager();
                Alert.newInstance(result).show(fm, "alert");
            }

        }
    }
    /**
     * The message text also decides the follow-up call. Only exactly "Approved" or "Rejected"
     * starts HodApproval_Service; a server Message leads straight back to the list.
     */
    public void alertMessageShow(int imageid,final String messaged){
        list_dialog = new Dialog(context);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.alert_dialog_box);
        ImageView image = list_dialog.findViewById(com.torvirel.data.R.id.image);
        TextView message = list_dialog.findViewById(R.id.message);
        image.setImageResource(imageid);
        message.setText(messaged);
        // Closing the dialog by an outside touch or by back counts as a cancel and runs the
        // listener set below.
        list_dialog.setCanceledOnTouchOutside(true);
        list_dialog.show();

        // Closing the result dialog updates the HOD details and returns to the approval list
        list_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                if(messaged.equals("Approved")){
                    // Approved sends status "2" and Rejected sends "4" to HODDetailsUpdate. These
                    // codes differ from the "3" and "4" sent by hodApproval.
                    Single.fromCallable(new Callable<String>() {
                        @Override
                        public String call() throws Exception {
                            return HodApproval_Service("2");

                        }

                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String result) throws Exception {

                                    Result1(result);

                                    System.out.println("result=" + result);

                                }


                            });

                }else if (messaged.equals("Rejected")){
                    Single.fromCallable(new Callable<String>() {
                        @Override
                        public String call() throws Exception {
                            return HodApproval_Service("4");

                        }

                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String result) throws Exception {

                                    Result1(result);

                                    System.out.println("result=" + result);

                                }


                            });
                }
                // Starts the list and finishes this screen right after subscribing, without
                // waiting for the update to answer.
                Intent requestForApproval = new Intent(ApproveRejectActivity.this, Requests_for_ApprovalActivity.class);
                startActivity(requestForApproval);
                finish();
            }
        });
    }
    /**
     * Sends five string properties in this order: status, refNo, requestNo, remark and role. The
     * request number is read from the request_no view, and the remark is whatever the last remark
     * dialog stored. The call blocks on the network, so callers run it on an io thread.
     */
    public String HodApproval_Service(String status) {

        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        PropertyInfo propUsername;
        propUsername= new PropertyInfo();
        propUsername.setName("status");
        propUsername.setValue(status);
        propUsername.setType(String.class);

        PropertyInfo propUsername1;
        propUsername1= new PropertyInfo();
        propUsername1.setName("refNo");
        propUsername1.setValue(refno);
        propUsername1.setType(String.class);

        PropertyInfo propUsername2;
        propUsername2= new PropertyInfo();
        propUsername2.setName("requestNo");
        propUsername2.setValue(request_no.getText().toString());
        propUsername2.setType(String.class);

        PropertyInfo propUsername3;
        propUsername3 = new PropertyInfo();
        propUsername3.setName("remark");
        propUsername3.setValue(remark);
        propUsername3.setType(String.class);

        PropertyInfo propUsername4;
        propUsername4 = new PropertyInfo();
        propUsername4.setName("role");
        propUsername4.setValue(role);
        propUsername4.setType(String.class);

        propertyInfoList.add(propUsername);
        propertyInfoList.add(propUsername1);
        propertyInfoList.add(propUsername2);
        propertyInfoList.add(propUsername3);
        propertyInfoList.add(propUsername4);

        return SOAPListPropertyHelper.callSOAP_NTLM(userTokenNo, password, "HODDetailsUpdate", propertyInfoList, 60000, "HODDetailsUpdate", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");

    }
    /**
     * Handles the error codes the same way as Result but has no spinner to dismiss. Any other
     * answer is only logged.
     */
    private void Result1(String result) {
        // The screen has closed by the time the update answers, so there is nothing to show on it.
        if (isFinishing()) return;
        FragmentManager fm;
        boolean statusObj = true;
        int messageId = 0;
        if(result!=null) {

            switch(result)
            {
                case "1":
                    messageId=R.string.err_access_denied;
                    fm= getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fm, "alert");
                    statusObj = false;
                    break;
                case "001":
                    messageId=R.string.err_unknown_host;
                    fm= getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fm, "alert");
                    statusObj = false;
                    break;
                case "4":
                    messageId=R.string.err_access_denied;
                    fm= getSupportFragmentManager();
                    Alert.newInstance(messageId).show(fm, "alert");
                    statusObj = false;
                    break;
            }
        }
        if (statusObj) {
            try {

                System.out.println(" INSIDE DECODE RESULT " + result);

            }catch(Exception ex)
            {
                ex.printStackTrace();
                fm= getSupportFragmentManager();
                Alert.newInstance(result).show(fm, "alert");
            }

        }
    }
    /**
     * Opens the approval list as a fresh task. NEW_TASK together with CLEAR_TASK removes this
     * activity and the rest of the current task.
     */
    @Override
    public void onBackPressed() {
        Intent gotoA = new Intent(this, Requests_for_ApprovalActivity.class);
        gotoA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        gotoA.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(gotoA);
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
    /**
     * Returns true without inflating anything, so the action bar shows only the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The up arrow behaves like onBackPressed: it clears the task, opens the list and
            // plays the same transition.
            case android.R.id.home:
            {
                Intent gotoA = new Intent(this, Requests_for_ApprovalActivity.class);
                gotoA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                gotoA.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(gotoA);
                overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
                return true;

            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
