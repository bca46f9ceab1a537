/*
 * Runs one travel-request form. The user fills trip details, picks dates, times, vehicle, HOD and
 * stored addresses from dialogs, then saves or submits through SOAP calls. onCreate binds views,
 * reads employee data from shared preferences, starts background fetches for the task count and
 * the department HOD list, and prefills the form when intent extras name an existing request.
 * Every network call runs on an RxJava io thread and hands its raw string to a main-thread
 * decoder. The decoder treats "001", "1" and "4" as errors and otherwise parses JSON. The
 * action-bar title doubles as state: "New Request" means unsaved and blocks submit. Saving stores
 * the returned Id in response_id; submitting runs a process call with it, then saves again with
 * status "Created".
 */
package com.torvirel.TravelRequest.NewRequest;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.torvirel.TravelRequest.Address.AddAddress;
import com.torvirel.TravelRequest.Address.AddressListActivity;
import com.torvirel.TravelRequest.AddressSpinner.AddressAdapter;
import com.torvirel.TravelRequest.AddressSpinner.AddressModel;
import com.torvirel.TravelRequest.Alert;
import com.torvirel.TravelRequest.DialogSpinner.DialogAdapter;
import com.torvirel.TravelRequest.DialogSpinner.DialogModel;
import com.torvirel.TravelRequest.FrontPage.FrontPageActivity;
import com.torvirel.TravelRequest.HodDetailsModel;
import com.torvirel.TravelRequest.LoginPageActivity;
import com.torvirel.TravelRequest.Notifications.NotificationsActivity;
import com.torvirel.TravelRequest.Requests_for_Approval.Requests_for_ApprovalActivity;
import com.torvirel.TravelRequest.SoapHelper.SOAPListPropertyHelper;
import com.torvirel.TravelRequest.SoapHelper.SOAPRequestHelper;
import com.torvirel.TravelRequest.SubmitedRequest.SubmitedRequestActivity;
import com.torvirel.pdconnect.R;
import com.nex3z.notificationbadge.NotificationBadge;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Form state lives in fields shared by click handlers and async callbacks. Every subscription
 * observes on the main thread, so callbacks never run at the same time as handlers, but results
 * can arrive in any order relative to further clicks.
 */
public class NewRequestActivity extends AppCompatActivity {

	@BindView(R.id.menubar)
	ImageView menubar;
	/**
	 * One-way versus two-way switch. Its listener is attached in onCreate rather than through an
	 * annotation, and setChecked calls elsewhere trigger it too.
	 */
	@BindView(R.id.onetwowaybutn) SwitchCompat onetwoway_btn;
	@BindView(R.id.oneway) TextView oneway;
	@BindView(R.id.twoway) TextView twoway;
	/**
	 * Date, time, vehicle and HOD fields get their text only from pickers or list dialogs, because
	 * onCreate strips keyboard input from them.
	 */
	@BindView(R.id.trv_time) 	EditText travelTime;
	@BindView(R.id.trv_date)	EditText travelDate;
	@BindView(R.id.trv_type)	EditText travelType;
	@BindView(R.id.mobileno)	EditText mobileno;
	@BindView(R.id.costcenter)	EditText costcenter;
	@BindView(R.id.wbscode)	EditText wbscode;
	@BindView(R.id.travelpurpose) EditText trvelpurpose;
	@BindView(R.id.dropaddress) EditText dropaddress;
	@BindView(R.id.clear) Button clear;
	@BindView(R.id.save)	Button save;
	@BindView(R.id.submit) Button submit;
	@BindView(R.id.hodaprover) EditText hodApprover;
	@BindView(R.id.notificationcountbadge)
	NotificationBadge notificationcount;
	@BindView(R.id.aprovecountbadge) NotificationBadge aprovecount;
	@BindView(R.id.returndetails)
	LinearLayout returnDetailspart;
	@BindView(R.id.pickupaddress) EditText pickupaddress;
	@BindView(R.id.returnpickupaddress) EditText  Return_pickup_Address;
	@BindView(R.id.returndropaddress)EditText return_Drop_Address;
	/**
	 * Checking either box copies the opposite onward address into a return field, as done in
	 * onCheckBoxClick.
	 */
	@BindView(R.id.returnfromsameaddress) CheckBox returnFromsameAddress;
	@BindView(R.id.returntosameaddress) CheckBox returnTosameAddress;
	@BindView(R.id.placeoftrvl) EditText placeOfTravel;
	@BindView(R.id.username) TextView userName;
	@BindView(R.id.department) TextView department;
	/**
	 * Row holding return date and time. It is hidden unless the switch is on.
	 */
	@BindView(R.id.returndatetime) LinearLayout returndatetime;
	@BindView(R.id.rt_trv_time)EditText Rt_travelTime;
	@BindView(R.id.rt_trv_date)EditText Rt_travelDate;
	@BindView(R.id.pickupaddress_hint) TextInputLayout pickupaddress_hint;
	@BindView(R.id.dropaddress_hint) TextInputLayout dropaddress_hint;
	@BindView(R.id.aproveicon)ImageView notificationicon;

	TextView smsCountTxt;

	int pendingSMSCount = 9;
	AddressAdapter array_adapter;
	DialogAdapter dialogAdapter;
	DialogModel dialogModel;
	private AddressModel addressModel;
	/**
	 * Filled by AddressResult and emptied whenever the address dialog closes, so each fetch starts
	 * from an empty list.
	 */
	List<AddressModel> address_list = new ArrayList<>();
	List<DialogModel> vechile_List = new ArrayList<>();
	/**
	 * hodnamelist and hodList are filled in the same loop. A position in the HOD dialog therefore
	 * indexes both lists.
	 */
	List<DialogModel> hodnamelist = new ArrayList<>();
	List<HodDetailsModel> hodList = new ArrayList<>();
	private HodDetailsModel hodDetailsModel;
	AddAddress addAddress = new AddAddress();
	/**
	 * Holds whichever popup was opened last: the address list, the item list or an alert. Each
	 * open replaces the reference.
	 */
	private Dialog list_dialog;
	/**
	 * waytype is "1" for one-way and "2" for two-way, and is sent as TR_TRAVEL_TYPE.
	 * wrk_flow_status is sent as TR_WORKFLOW_STATUS.
	 */
	String waytype,username,wrk_flow_status,requestnumber,deptname,deptid;
	/**
	 * refno is the request number sent as updateRefNo on save. response_id is the Id that
	 * TravelRequestProcess needs; it comes from a save result, the intent or a loaded request.
	 */
	String date, month,hour, Minute,userTokenNo,password,response_id,aproval_Status,hodid,refno;
	private int mYear, mMonth, mDay,mHour,mMinute;
	/**
	 * Set to 1 by save and 2 by submit. decodeResult1 reads it to choose which message follows a
	 * successful insert.
	 */
	int buttonClick;
	String year1;
	SharedPreferences sharedpreferences;
	SharedPreferences.Editor editor;
	public static final String mypreference = "EmployeeDetails";
	public static final String MyPref = "MyPref";
	/**
	 * One of the four address dialog titles. It names both the dialog and the field address_Handle
	 * fills, so it must be set before address_Fetching runs.
	 */
	String address_select_btn;
	public Context context;
	/**
	 * Collects every subscription so onDestroy can stop results from reaching this activity after
	 * it is gone.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_request);
		// Must precede any access to the annotated fields, which stay null until bound.
		ButterKnife.bind(this);
		context = this;
		// Defaults for a fresh form. decodeResult overwrites both from a saved request.
		wrk_flow_status="3";
		waytype="1";

		System.out.println("REQUEAST NUMBER IS" +getSupportActionBar().getTitle().toString());
		// Captures the title before it is set to "New Request" below. alertMessageShow later
		// compares this value to decide whether to reload after a save.
		requestnumber = getSupportActionBar().getTitle().toString();
		//DisableKeyboard
		Rt_travelTime.setKeyListener(null);
		// With no key listener and no focus, a tap reaches only the bound click handler, which
		// opens the picker.
		Rt_travelTime.setCursorVisible(false);
		Rt_travelTime.setPressed(false);
		Rt_travelTime.setFocusable(false);

		Rt_travelDate.setKeyListener(null);
		Rt_travelDate.setCursorVisible(false);
		Rt_travelDate.setPressed(false);
		Rt_travelDate.setFocusable(false);

		travelTime.setKeyListener(null);
		travelTime.setCursorVisible(false);
		travelTime.setPressed(false);
		travelTime.setFocusable(false);

		travelDate.setKeyListener(null);
		travelDate.setCursorVisible(false);
		travelDate.setPressed(false);
		travelDate.setFocusable(false);

		travelType.setKeyListener(null);
		travelType.setCursorVisible(false);
		travelType.setPressed(false);
		travelType.setFocusable(false);

		hodApprover.setKeyListener(null);
		hodApprover.setCursorVisible(false);
		hodApprover.setPressed(false);
		hodApprover.setFocusable(false);

		// The form starts one-way, so the return section stays hidden until the switch is turned
		// on.
		returnDetailspart.setVisibility(View.GONE);
		returndatetime.setVisibility(View.GONE);
		pickupaddress_hint.setHint("Pickup Address");
		dropaddress_hint.setHint("Drop Address");

		//List Items
		dialogModel = new DialogModel("Indica"); vechile_List.add(dialogModel);
		// Fixed choices for the Type of Vehicle dialog. dialogModel is only a temporary while
		// building the list.
		dialogModel = new DialogModel("LoganC"); vechile_List.add(dialogModel);
		dialogModel = new DialogModel("Verito"); vechile_List.add(dialogModel);
		dialogModel= new DialogModel("Xylo"); vechile_List.add(dialogModel);
		dialogModel = new DialogModel("Tempo traveler"); vechile_List.add(dialogModel);
		dialogModel = new DialogModel("AC Bus(35 Seater)");vechile_List.add(dialogModel);
		dialogModel = new DialogModel("Non AC(50 Seater)");vechile_List.add(dialogModel);

		// On: waytype becomes "2", the return section appears and the hints change. Off: waytype
		// returns to "1", the section hides, and return addresses, date and time are blanked, so a
		// one-way save sends them empty. The listener fires only on an actual state change,
		// including changes made by setChecked.
		onetwoway_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
				if(check==true){
					waytype ="2";
					returnDetailspart.setVisibility(View.VISIBLE);
					returndatetime.setVisibility(View.VISIBLE);
					oneway.setTextColor(Color.parseColor("#A9A9A9"));
					twoway.setTextColor(Color.parseColor("#E51837"));
					pickupaddress_hint.setHint("Onward Pick up Address");
					dropaddress_hint.setHint("Onward Drop Address");

				}else {
					waytype="1";
					returnDetailspart.setVisibility(View.GONE);
					returndatetime.setVisibility(View.GONE);
					oneway.setTextColor(Color.parseColor("#E51837"));
					twoway.setTextColor(Color.parseColor("#A9A9A9"));
					pickupaddress_hint.setHint("Pick up Address");
					dropaddress_hint.setHint("DropAddress");
					return_Drop_Address.setText("");
					Return_pickup_Address.setText("");
					Rt_travelTime.setText("");
					Rt_travelDate.setText("");
				}
			}
		});
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// From here on, a title of "New Request" marks an unsaved form for submit, back and the
		// reload after save.
		getSupportActionBar().setTitle("New Request");

		//Fetch Employee details to textview
		employeeDetailfetch();


		// Must follow employeeDetailfetch, which fills userTokenNo, password and deptid that
		// hodNameFetch reads on the io thread. The dialog cannot be cancelled and is dismissed by
		// HodDetailsList.
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Validating Credentials");
		progressDialog.show();
		//check the hod availability
		disposables.add(Single.fromCallable(new Callable<String>() {
			@Override
			public String call() throws Exception {
				return hodNameFetch(userTokenNo,password);
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String result) throws Exception {
						HodDetailsList(result,progressDialog);
						System.out.println("result=" + result);
					}
				}));
		//get the request details from the intent extras
		final Intent intent= getIntent();
		// Extras with req_no mean an existing request is reopened. Fields are prefilled and refno,
		// response_id and hodid restored, so a save updates that request.
		if (intent.getStringExtra("req_no") != null){
			submit.setEnabled(true);
			response_id=intent.getStringExtra("refno");
			refno=intent.getStringExtra("req_no");
			// Replacing the title with the request number is what later lets submit go ahead.
			getSupportActionBar().setTitle(intent.getStringExtra("req_no"));
			getSupportActionBar().setTitle(intent.getStringExtra("req_no"));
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
			hodid=intent.getStringExtra("hodid");
			System.out.println("your hod id is>>>"+hodid);
			// setChecked(true) fires the switch listener and reveals the return section.
			// setChecked(false) on the still unchecked switch changes nothing, so the prefilled
			// return fields remain.
			if (intent.getStringExtra("waytype").equals("1")){
				onetwoway_btn.setChecked(false);
			}else{
				onetwoway_btn.setChecked(true);
			}

		}else{
			submit.setEnabled(false);
		}
		// Runs last and decides submit's state from the title alone. A reopened request shows its
		// number, so submit is enabled even though the branch above already set it.
		if(getSupportActionBar().getTitle().toString().equals("New Request")){
			submit.setEnabled(false);
		}else{
			submit.setEnabled(true);
		}
	}

	//=============================================================================================================
	/**
	 * Fetching Employee details
	 **/

	public void employeeDetailfetch(){
		// Employee data lives in "EmployeeDetails" and department data in "MyPref". editor stays
		// the EmployeeDetails editor, where ApproveRejectActivity reads the ROLE written below.
		sharedpreferences = context.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
		editor=sharedpreferences.edit();
		System.out.println("shared value Role is......."+sharedpreferences.getString("UM_FULLNAME", ""));
		username = sharedpreferences.getString("UM_FULLNAME", "");
		userTokenNo = sharedpreferences.getString("UM_TOKEN_NO", "");
		password = sharedpreferences.getString("password","");

		SharedPreferences pref1 = getSharedPreferences(MyPref, MODE_PRIVATE);
		deptname = pref1.getString("dept_name", "");
		deptid = pref1.getString("dept_id", "");

		//Setting Data
		userName.setText(userTokenNo+" - "+username);
		department.setText(deptname);

		//Checking notification and aproval availability
		disposables.add(Single.fromCallable(new Callable<String>() {
			@Override
			public String call() throws Exception {
				return fetchNotificationRecord(userTokenNo, password);
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String result) throws Exception {
						responseResult1(result);
						System.out.println("result=" + result);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable t) throws Exception {
						t.printStackTrace();
					}
				}));
		// Prints the count stored by an earlier run of responseResult1. The fetch just started has
		// not finished yet.
		System.out.println("counting..."+ sharedpreferences.getInt("totalcount",0));
	}

	/**
	 * Blocking SOAP call run on the io thread. It sends the user id as userID and returns the raw
	 * string that responseResult1 decodes.
	 */
	public String fetchNotificationRecord(String user_name, String password){

		PropertyInfo propUsername = new PropertyInfo();
		propUsername.setName("userID");
		propUsername.setValue(user_name);
		propUsername.setType(String.class);

		List<PropertyInfo> propertyInfoList = new ArrayList<>();
		propertyInfoList.add(propUsername);

		return SOAPRequestHelper.callSOAP_NTLM(user_name, password, "GetInboxTaskForTravelRequest", propUsername, 60000, "getInboxTaskForTravelRequest", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");
	}

	//======================================================================================================
	/**
	 * Time and Date picking
	 **/

	@OnClick(R.id.trv_time)
	public void trv_Time(){showClock(1);

	}
	@OnClick(R.id.rt_trv_time)
	public void rt_trv_time(){
		// 2 selects the return time field in showClock, and 1 the onward one.
		showClock(2);
	}
	/**
	 * The dialog runs in 24-hour mode. Hour and minute are left-padded to two digits: 9 and 5 give
	 * "09:05", while 14 and 30 stay "14:30". Any ty other than 1 or 2 writes nothing.
	 */
	public void showClock(final int ty){
		TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				hour =String.valueOf(hourOfDay);
				Minute = String.valueOf(minute);
				if(hourOfDay <10){
					hour = "0"+hourOfDay;
				}
				if(minute <10){
					Minute = "0"+minute;
				}
				if (hourOfDay < 10&&minute <10) {
					hour = "0" + hourOfDay;
					Minute ="0"+ minute;
				}
				if (ty==1){
					travelTime.setText(hour+":"+Minute);
				}
				if (ty==2){
					Rt_travelTime.setText(hour+":"+Minute);
				}

			}
		}, mHour, mMinute, true);
		timePickerDialog.show();
	}
	@OnClick(R.id.trv_date)
	public void trvDate(){ showCalender(1); }
	@OnClick(R.id.rt_trv_date)
	public void rtTrvDate(){ showCalender(2); }
	/**
	 * dy picks the field as ty does in showClock. Calendar months count from zero, hence the +1:
	 * day 5 with monthOfYear 2 gives "05-03-" followed by the year.
	 */
	public void showCalender(final int dy) {

		// Get Current Date
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);


		DatePickerDialog datePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
										  int monthOfYear, int dayOfMonth) {
						date = String.valueOf(dayOfMonth);
						month = String.valueOf(monthOfYear + 1);
						if (dayOfMonth < 10) {
							date = "0" + dayOfMonth;
						}
						if ((monthOfYear + 1) < 10) {
							month = "0" + (monthOfYear + 1);
						}
						if (dy ==1){
							travelDate.setText(date + "-" + month + "-" + year);
						}
						if (dy ==2){
							Rt_travelDate.setText(date + "-" + month + "-" + year);
						}


					}
				}, mYear, mMonth, mDay);
		// The minimum is the current moment, so earlier days cannot be picked.
		datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
		datePickerDialog.show();
	}
	//=====================================================================================================
	/**
	 * Fetching  Address
	 * Displaying in listView Dialog
	 **/

	public void address_Fetching(){

		// Called by each address button after it sets address_select_btn, which AddressResult
		// reads to title the dialog. The non-cancellable progress dialog is dismissed only in
		// AddressResult.
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Fetching Address......");
		progressDialog.show();

		disposables.add(Single.fromCallable(new Callable<String>() {
			@Override
			public String call() throws Exception {
				return addAddress.addressFetch(userTokenNo,password);
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String result) throws Exception {
						AddressResult(result,progressDialog);
						System.out.println("result=" + result);
					}
				}));
	}
	/**
	 * Hod Details Fetching
	 */
	public String hodNameFetch(String user_name, String password){
		// Sends deptid as deptID. The user_name and password arguments only authenticate the call,
		// so deptid must already be loaded from preferences.
		PropertyInfo propUsername = new PropertyInfo();
		propUsername.setName("deptID");
		propUsername.setValue(deptid);
		propUsername.setType(String.class);

		List<PropertyInfo> propertyInfoList = new ArrayList<>();
		propertyInfoList.add(propUsername);
		return SOAPRequestHelper.callSOAP_NTLM(user_name, password, "GetDeptHOD_Details", propUsername, 60000, "getDeptHOD_Details", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");
	}

	//Address Type Selecting
	@OnClick(R.id.pickupaddress_btn)
	public void pickupaddress_btn(){
		// Each button's string must match one compared in address_Handle, or the picked address
		// goes to no field.
		address_select_btn ="Pickup Address";
		address_Fetching();
	}
	@OnClick(R.id.returnfromaddress_btn)
	public void returnfromaddress_btn(){
		address_select_btn ="Return Pick up Address";
		address_Fetching();
	}
	@OnClick(R.id.returntoaddress_btn)
	public void returntoaddress_btn(){
		address_select_btn ="Return Drop Address";
		address_Fetching();
	}
	//================================================================================================================
	/** Dialog Creating
	 * Address list
	 * **/

	public void address_Handle(final String addresstype){

		// Builds a fresh dialog each time over address_list. The picked entry's full address goes
		// to the field named by addresstype. A title matching none of the four leaves every field
		// unchanged but still closes the dialog.
		list_dialog = new Dialog(context);
		list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		list_dialog.setContentView(R.layout.address_list_dialog);

		array_adapter = new AddressAdapter(context, R.layout.address,address_list);
		ListView list = list_dialog.findViewById(R.id.address_List);
		TextView title = list_dialog.findViewById(R.id.dialog_title);
		ImageButton close = list_dialog.findViewById(R.id.dialog_close);
		title.setText(addresstype);

		list.setAdapter(array_adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				System.out.println("You selected item is" +address_list.get(position).getFullAddress());
				System.out.println("Your I values is:" +position);
				if (addresstype.equals("Pickup Address")){
					pickupaddress.setText(address_list.get(position).getFullAddress());
				}
				if (addresstype.equals("Return Pick up Address")){
					Return_pickup_Address.setText(address_list.get(position).getFullAddress());
				}
				if (addresstype.equals("Return Drop Address")){
					return_Drop_Address.setText(address_list.get(position).getFullAddress());
				}
				if (addresstype.equals("Drop Address")){
					dropaddress.setText(address_list.get(position).getFullAddress());
				}
				list_dialog.dismiss();
				// Every way out clears address_list: picking an item, the close button and cancel.
				// AddressResult appends, so without this the next fetch would list each address
				// twice. Dismissing through close does not fire the cancel listener, hence the
				// separate clear there.
				address_list.clear();
			}
		});
		list_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				address_list.clear();

			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				list_dialog.dismiss();
				address_list.clear();
			}
		});
		list_dialog.show();

	}
	/***
	 * Hod Name
	 * Vechile type Selecting
	 * ***/
	@OnClick(R.id.trv_type)
	public void travelType(){
		// The title passed here is also the key Dialog_Handle uses to route the pick into
		// travelType.
		Dialog_Handle("Type of Vehicle",vechile_List);
	}
	@OnClick(R.id.hodaprover)
	public void hodApprove(){
		Dialog_Handle("HOD Approver",hodnamelist);
	}

	public void Dialog_Handle(final String your_title,final List<DialogModel> your_List){   // argument for Dialog for list of items to load

		// Shared list dialog for vehicle and HOD. your_title selects the field written on a pick,
		// so the titles passed by the callers must match the strings compared below.
		list_dialog = new Dialog(context);
		list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		list_dialog.setContentView(R.layout.dialog_layout);

		dialogAdapter = new DialogAdapter(context,R.layout.items_view,your_List);
		ListView list = list_dialog.findViewById(R.id.item_List);
		TextView title = list_dialog.findViewById(R.id.dialog_title1);
		ImageButton close = list_dialog.findViewById(R.id.dialog_close1);
		title.setText(your_title);

		list.setAdapter(dialogAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				System.out.println("You selected item is" +your_List.get(position).getValue());
				System.out.println("Your I values is:" +position);
				if (your_title.equals("Type of Vehicle")){
					travelType.setText(your_List.get(position).getValue());
				}
				if(your_title.equals("HOD Approver")){
					hodApprover.setText(your_List.get(position).getValue());
					System.out.println("Your Hod Id is >>>"+ hodid);
					 // hodList shares positions with hodnamelist, so this picks the HOD id for the
					 // shown name. The print above shows the previous id. hodid goes out as
					 // TR_DH_ID on the next save.
					 hodid= hodList.get(position).getDepartment_HOD_ID();
				}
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

	@OnClick(R.id.addtoaddress_btn)
	public void dropaddress_btn(){
		address_select_btn ="Drop Address";
		// The drop button reuses the shared fetch path. Only the stored title differs from the
		// other address buttons.
		address_Fetching();
	}
	//=========================================================================================
	/** Checkbox selecting event **/


	@OnCheckedChanged({R.id.returnfromsameaddress, R.id.returntosameaddress})
	public void onCheckBoxClick(CompoundButton button,boolean checked){

		// Checking copies once: return pickup takes the onward drop address, and return drop takes
		// the onward pickup. Later edits to the onward fields are not mirrored. Unchecking blanks
		// the return field even if the user typed over it.
		if (checked==true){
			switch (button.getId()){
				case R.id.returnfromsameaddress:{
					Return_pickup_Address.setText(dropaddress.getText().toString());
					System.out.println("You Selected in same address for From ");
					break;
				}
				case R.id.returntosameaddress:{
					return_Drop_Address.setText(pickupaddress.getText().toString());
					System.out.println("You Selected in same address for TO ");
					break;
				}
		}
	}	else{
			switch (button.getId()){
				case R.id.returnfromsameaddress:{
					Return_pickup_Address.setText("");
					break;
				}
				case R.id.returntosameaddress:{
					return_Drop_Address.setText("");
					break;
				}}}
	}

	//=========================================================================================================
	/** clearing the items from the form **/

	@OnClick(R.id.clear)
	public void clear_Form(){
		// Unchecking the switch fires its listener only if it was on, which hides the return
		// section. hodid, refno and response_id are not touched, so a saved request stays linked
		// after the form is cleared.
		onetwoway_btn.setChecked(false);
		mobileno.setText("");
		costcenter.setText("");
		wbscode.setText("");
		placeOfTravel.setText("");
		travelDate.setText("");
		travelTime.setText("");
		travelType.setText("");
		hodApprover.setText("");
		trvelpurpose.setText("");
		pickupaddress.setText("");
		dropaddress.setText("");
		return_Drop_Address.setText("");
		Return_pickup_Address.setText("");
		Rt_travelTime.setText("");
		Rt_travelDate.setText("");
		returnFromsameAddress.setChecked(false);
		returnTosameAddress.setChecked(false);
	}

	//=========================================================================================================
	/** save servicecall **/

	@OnClick(R.id.save)
	public void saveServiceCall(){
		// buttonClick 1 makes decodeResult1 store the returned Id and enable submit.
		buttonClick=1;
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Saving Data.....");
		progressDialog.show();

		disposables.add(Single.fromCallable(new Callable<String>() {
			@Override
			public String call() throws Exception {
				return SaveData("Saved");
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String result) throws Exception {
						decodeResult1(result,progressDialog);
						System.out.println("result=" + result);
					}
				}));
	}
	/*** Insert Data MetheodCall ***/
	public String SaveData(String TR_STATUS){

		// Builds the request as {"JSONObj": {...}} and sends it with updateRefNo set to refno.
		// refno is null until a request number comes from the intent or decodeResult. TR_STATUS is
		// "Saved" from save and "Created" from submitting. TR_APPROVAL_STATUS is always "3".
		JSONObject jsonObj = new JSONObject();
		JSONObject jsonObj1 = new JSONObject();
		try {
			jsonObj.put("TR_PASSENGER_NAME",username);
			jsonObj.put("TR_TOKEN_NO", userTokenNo);
			jsonObj.put("TR_CONTACT_NO", mobileno.getText());
			jsonObj.put("TR_TRAVEL_DATE",travelDate.getText());
			jsonObj.put("TR_COST_CENTER", costcenter.getText());
			jsonObj.put("TR_PLACE_OF_TRAVEL",placeOfTravel.getText());
			jsonObj.put("TR_PICKUP_ADDRESS",pickupaddress.getText());
			jsonObj.put("TR_DROP_ADDRESS", dropaddress.getText());
			jsonObj.put("TR_VEHICLE_TYPE", travelType.getText());
			jsonObj.put("TR_WBS_CODE", wbscode.getText());
			jsonObj.put("TR_TRAVEL_TIME", travelTime.getText());
			jsonObj.put("TR_TRAVEL_PURPOSE", trvelpurpose.getText());
			jsonObj.put("TR_TRAVEL_TYPE", waytype );
			jsonObj.put("TR_INITIATOR_NAME",username);
			jsonObj.put("TR_INITIATOR_ID",userTokenNo);
			jsonObj.put("TR_DH_NAME", hodApprover.getText());
			jsonObj.put("TR_DH_ID",hodid);
			jsonObj.put("TR_TRAVEL_RETURN_DATE",Rt_travelDate.getText());
			jsonObj.put("TR_TRAVEL_RETURN_TIME",Rt_travelTime.getText());
			jsonObj.put("TR_RETURN_PICK_ADDRESS",Return_pickup_Address.getText());
			jsonObj.put("TR_RETURN_DROP_ADDRESS",return_Drop_Address.getText());
			jsonObj.put("TR_WORKFLOW_STATUS",wrk_flow_status);
			jsonObj.put("TR_APPROVAL_STATUS","3");
			jsonObj.put("TR_STATUS",TR_STATUS);
			jsonObj.put("TR_DEPT_ID",deptid);
			jsonObj.put("TR_DEPT_NAME",deptname);
			// The server expects the field object nested under the JSONObj key, and the whole
			// wrapper is sent as one string.
			jsonObj1.put("JSONObj", jsonObj);

		}catch (Exception e){}

		List<PropertyInfo> propertyInfoList = new ArrayList<>();

		PropertyInfo propertyInfo1 = new PropertyInfo();
		propertyInfo1.setName("insertRequest");
		propertyInfo1.setValue(jsonObj1.toString());
		propertyInfo1.setType(String.class);

		PropertyInfo propUsername = new PropertyInfo();
		propUsername.setName("updateRefNo");
		propUsername.setValue(refno);
		propUsername.setType(String.class);

		propertyInfoList.add(propertyInfo1);
		propertyInfoList.add(propUsername);

		// Returns the raw result, which decodeResult1 interprets for both save and submit.
		return SOAPListPropertyHelper.callSOAP_NTLM(userTokenNo, password, "InsertTravelRequestDetails", propertyInfoList, 60000, "insertTravelRequestDetails", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");
	}
	//==================================================================================================
	/*** Submit servicecall after Fill all the fields ***/

	@OnClick(R.id.submit)
	public void SubmitServicCall(){
		// buttonClick 2 selects the submitted message when the save that follows the process call
		// returns.
		buttonClick=2;
		if(waytype=="2") {
			// Checks run in order and stop at the first empty field, which gets an error and
			// focus, and nothing is sent. The two-way branch also requires return date, time and
			// both return addresses.
			if (mobileno.getText().toString().isEmpty()) {
				mobileno.setError("Enter Your Mobile Number");
				mobileno.requestFocus();
			}else if (costcenter.getText().toString().isEmpty()) {
				costcenter.setError("Enter Your Cost Center");
				costcenter.requestFocus();
			}else if (wbscode.getText().toString().isEmpty()) {
				wbscode.setError("Enter Your WBS Code");
				wbscode.requestFocus();
			}else if (placeOfTravel.getText().toString().isEmpty()) {
				placeOfTravel.setError("Enter Your place of travels");
				placeOfTravel.requestFocus();
			}else if (travelDate.getText().toString().isEmpty()) {
				travelDate.setError("Enter Your travel Date");
				travelDate.requestFocus();
			}else if (travelTime.getText().toString().isEmpty()) {
				travelTime.setError("Enter Your Travel Time");
				travelTime.requestFocus();
			}else if (Rt_travelDate.getText().toString().isEmpty()) {
				Rt_travelDate.setError("Enter Your Return Travel Date");
				Rt_travelDate.requestFocus();
			}else if (Rt_travelTime.getText().toString().isEmpty()) {
				Rt_travelTime.setError("Enter Your Return Travel Time");
				Rt_travelTime.requestFocus();
			}else if (travelType.getText().toString().isEmpty()) {
				travelType.setError("Select Your Type Of Vehicle");
				travelType.requestFocus();
			}else if (hodApprover.getText().toString().isEmpty()) {
				hodApprover.setError("Select Your HoD");
				hodApprover.requestFocus();
			}else if (trvelpurpose.getText().toString().isEmpty()) {
				trvelpurpose.setError("Enter Your Travel Purpose");
				trvelpurpose.requestFocus();
			}else if (pickupaddress.getText().toString().isEmpty()) {
				// The error text reuses the hint, which changes with the switch position.
				pickupaddress.setError("Enter Your"+pickupaddress_hint.getHint());
				pickupaddress.requestFocus();
			}else if (dropaddress.getText().toString().isEmpty()) {
				dropaddress.setError("Enter Your "+dropaddress_hint.getHint());
				dropaddress.requestFocus();
			}else if (Return_pickup_Address.getText().toString().isEmpty()) {
				Return_pickup_Address.setError("Enter Your Return Pickup Address");
				Return_pickup_Address.requestFocus();
			}else if (return_Drop_Address.getText().toString().isEmpty()) {
				return_Drop_Address.setError("Enter Your Return Drop Address");
				return_Drop_Address.requestFocus();
			}else if(getSupportActionBar().getTitle().toString().equals("New Request")){
				alertMessageShow(R.drawable.submitted_msg, "Please Save Your Request");
			}else {
					// Submit is two calls in a row: TravelRequestProcess with response_id, then, if
					// that succeeds, submitting(), which saves the form again with TR_STATUS "Created".
					disposables.add(Single.fromCallable(new Callable<String>() {
						@Override
						public String call() throws Exception {
							return submitedBefore(response_id);
						}
					}).subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Consumer<String>() {
								@Override
								public void accept(String result) throws Exception {
									submitedBeforeResult(result);
									System.out.println("result=" + result);
								}
							}));
			}
		}else {
			// One-way branch: the same checks without the return fields, which the switch listener
			// has blanked anyway.
			if (mobileno.getText().toString().isEmpty()) {
				mobileno.setError("Enter Your Mobile Number");
				mobileno.requestFocus();
			}else if (costcenter.getText().toString().isEmpty()) {
				costcenter.setError("Enter Your Cost Center");
				costcenter.requestFocus();
			}else if (wbscode.getText().toString().isEmpty()) {
				wbscode.setError("Enter Your WBS Code");
				wbscode.requestFocus();
			}else if (placeOfTravel.getText().toString().isEmpty()) {
				placeOfTravel.setError("Enter Your place of travels");
				placeOfTravel.requestFocus();
			}else if (travelDate.getText().toString().isEmpty()) {
				travelDate.setError("Enter Your travel Date");
				travelDate.requestFocus();
			}else if (travelTime.getText().toString().isEmpty()) {
				travelTime.setError("Enter Your Travel Time");
				travelTime.requestFocus();
			}else if (travelType.getText().toString().isEmpty()) {
				travelType.setError("Select Your Type Of Vehicle");
				travelType.requestFocus();
			}else if (hodApprover.getText().toString().isEmpty()) {
				hodApprover.setError("Select Your HoD");
				hodApprover.requestFocus();
			}else if (trvelpurpose.getText().toString().isEmpty()) {
				trvelpurpose.setError("Enter Your Travel Purpose");
				trvelpurpose.requestFocus();
			}else if (pickupaddress.getText().toString().isEmpty()) {
				pickupaddress.setError("Enter Your"+pickupaddress_hint.getHint());
				pickupaddress.requestFocus();
			}else if (dropaddress.getText().toString().isEmpty()) {
				dropaddress.setError("Enter Your "+dropaddress_hint.getHint());
				dropaddress.requestFocus();
			}else if(getSupportActionBar().getTitle().toString().equals("New Request")){
				alertMessageShow(R.drawable.submitted_msg, "Please Save Your Request");
			}else {
				disposables.add(Single.fromCallable(new Callable<String>() {
					@Override
					public String call() throws Exception {
						return submitedBefore(response_id);
					}
				}).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Consumer<String>() {
							@Override
							public void accept(String result) throws Exception {
								submitedBeforeResult(result);
								System.out.println("result=" + result);
							}
						}));
			}
		}

	}
	/**
	 * Sends RefNo with empty Remarks to TravelRequestProcess under a different namespace. The
	 * timeout argument is ten times the 60000 used by the other calls.
	 */
	public String submitedBefore(String reposne_id){
		List<PropertyInfo> propertyInfoList = new ArrayList<>();

		PropertyInfo propUsername = new PropertyInfo();
		propUsername.setName("RefNo");
		propUsername.setValue(reposne_id);
		propUsername.setType(String.class);

		PropertyInfo propUsername1 = new PropertyInfo();
		propUsername1.setName("Remarks");
		propUsername1.setValue("");
		propUsername1.setType(String.class);

		propertyInfoList.add(propUsername);
		propertyInfoList.add(propUsername1);

		return SOAPListPropertyHelper.callSOAP_NTLM(userTokenNo, password, "TravelRequestProcess", propertyInfoList, 600000, "TravelRequestProcessResponse", "http://schemas.cordys.com/default");
	}

	//================================================================================================
	/**
	 *  Methodcall for single request number after saved
	 **/

	private String getSavedData(String user_name, String password){

		// Asks for the user's saved request. It runs only after a first save of a form that opened
		// as New Request, and decodeResult loads the answer.
		PropertyInfo propUsername = new PropertyInfo();
		propUsername.setName("userID");
		propUsername.setValue(user_name);
		propUsername.setType(String.class);

		List<PropertyInfo> propertyInfoList = new ArrayList<>();
		propertyInfoList.add(propUsername);

		return SOAPRequestHelper.callSOAP_NTLM(user_name, password, "GetSavedRequest_usingUserLoginTokenNo", propUsername , 60000, "getSavedRequest_usingUserLoginTokenNo", "http://schemas.cordys.com/Vehicle_Travel_Request_Mobile_Metadata");
	}
	//===============================================================================================
	/* *
	 * Loading the saved request into the form
	 * */

	private void decodeResult(String result){
		// Loads a saved request into the form and adopts it: the title becomes TR_REQUEST_NO,
		// which opens the submit path, and refno, response_id, hodid and workflow status are
		// replaced. userTokenNo is overwritten with TR_TOKEN_NO, and later calls authenticate with
		// it.
		boolean statusObj = true;
		int messageId;
		if(result != null){
			switch (result){
				case "001":
					messageId = R.string.err_unknown_host;
					FragmentManager fragmentManager1 = getSupportFragmentManager();
					Alert alertDialog1 = Alert.newInstance(messageId);
					alertDialog1.show(fragmentManager1, "alert");
					statusObj = false;
					break;
				case "1":
					messageId = R.string.err_access_denied;
					FragmentManager fragmentManager = getSupportFragmentManager();
					Alert alertDialog = Alert.newInstance(messageId);
					alertDialog.show(fragmentManager, "alert");
					statusObj = false;
					break;
				case "4":
					messageId = R.string.err_access_denied;
					FragmentManager fragmentManager2 = getSupportFragmentManager();
					Alert alertDialog2 = Alert.newInstance(messageId);
					alertDialog2.show(fragmentManager2, "alert");
					statusObj = false;
					break;
				default:
					break;
			}
		}
		try {
			// A null result skips the switch and throws at equals. The catch then shows an Alert
			// built from the null result.
			if(statusObj && !result.equals("ns0:Server - Error Occured in WS-AppServer")){
				System.out.println(" INSIDE DECODE RESULT "+result);
				JSONObject jsonResponse = new JSONObject(result);

				// Only a request whose status is "Saved" is loaded. Any other status leaves the
				// form as it is.
				if(jsonResponse.getString("TR_STATUS").equals("Saved")){
					getSupportActionBar().setTitle(jsonResponse.getString("TR_REQUEST_NO"));
					refno = jsonResponse.getString("TR_REQUEST_NO");

					// waytype is set explicitly because setChecked fires the listener only when
					// the switch state changes.
					if(jsonResponse.getString("TR_TRAVEL_TYPE").equals("2")){
						onetwoway_btn.setChecked(true); waytype ="2";
					}else {
						onetwoway_btn.setChecked(false); waytype ="1";
					}
					if(!jsonResponse.getString("TR_CONTACT_NO").isEmpty()){
						mobileno.setText(jsonResponse.getString("TR_CONTACT_NO"));
					}
					costcenter.setText(jsonResponse.getString("TR_COST_CENTER"));
					wbscode.setText(jsonResponse.getString("TR_WBS_CODE"));
					placeOfTravel.setText(jsonResponse.getString("TR_PLACE_OF_TRAVEL"));

					if (!jsonResponse.getString("TR_TRAVEL_DATE").isEmpty()){
						// Keeps the text before the first space, so a value with a time part after
						// a space shows only its date part.
						travelDate.setText(jsonResponse.getString("TR_TRAVEL_DATE").split(" ")[0]);
					}

					travelTime.setText(jsonResponse.getString("TR_TRAVEL_TIME"));

					if (!jsonResponse.getString("TR_TRAVEL_RETURN_DATE").isEmpty()){
						Rt_travelDate.setText(jsonResponse.getString("TR_TRAVEL_RETURN_DATE").split(" ")[0]);
					}

					Rt_travelTime.setText(jsonResponse.getString("TR_TRAVEL_RETURN_TIME"));
					travelType.setText(jsonResponse.getString("TR_VEHICLE_TYPE"));
					hodApprover.setText(jsonResponse.getString("TR_DH_NAME"));
					trvelpurpose.setText(jsonResponse.getString("TR_TRAVEL_PURPOSE"));
					pickupaddress.setText(jsonResponse.getString("TR_PICKUP_ADDRESS"));
					dropaddress.setText(jsonResponse.getString("TR_DROP_ADDRESS"));
					Return_pickup_Address.setText(jsonResponse.getString("TR_RETURN_PICK_ADDRESS"));
					return_Drop_Address.setText(jsonResponse.getString("TR_RETURN_DROP_ADDRESS"));

					username = jsonResponse.getString("TR_PASSENGER_NAME");
					userTokenNo =jsonResponse.getString("TR_TOKEN_NO");
					wrk_flow_status =jsonResponse.getString("TR_WORKFLOW_STATUS");
					aproval_Status = jsonResponse.getString("TR_APPROVAL_STATUS");
					// This Id is what submitedBefore sends, so the reloaded form can be submitted
					// without another save.
					response_id = jsonResponse.getString("TR_REFNO");
					hodid =jsonResponse.getString("TR_DH_ID");

					}
			}
		}catch (Exception e) {
			e.printStackTrace();
			FragmentManager fragmentManager = getSupportFragmentManager();
			Alert alertDialog = Alert.newInstance(result);
			alertDialog.show(fragmentManager, "alert");
		}
	}

	//=====================================================================================================
	/**
	 * submiting servicecall after submit button clicking
	 * **/

	public void submitting(){
		// Second step of submit: saves again with TR_STATUS "Created". buttonClick still holds 2,
		// so decodeResult1 shows the submitted message.
		try {
			final ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Submitting Data .....");
			progressDialog.show();

			disposables.add(Single.fromCallable(new Callable<String>() {
				@Override
				public String call() throws Exception {
					return SaveData("Created");
				}
			}).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<String>() {
						@Override
						public void accept(String result) throws Exception {
							decodeResult1(result,progressDialog);
							System.out.println("result=" + result);
						}
					}));
		}catch (Exception e){
			System.out.println("Error Exception >>>?"+e);
		}
	}
	//===============================================================================================
	/*** After the process call, submit the request data ***/

	private void submitedBeforeResult(String result){
		// An error code or the server error text stops here; otherwise submitting follows.
		if(result == null || result.equals("001") || result.equals("1") || result.equals("4") || result.equals("ns0:Server - Error Occured in WS-AppServer")){
			alertMessageShow(R.drawable.rejected_msg, "Error");
			return;
		}
		submitting();
	}
	//==================================================================================================
	/****
	 * responce method after insert the data
	 */

	private void decodeResult1(String result,ProgressDialog progressDialog){
		// Error codes dismiss the progress dialog and show an Alert. Otherwise the JSON is tested
		// in order: Description "Error"; then status "1", "Created Successfully" or "0", with the
		// message chosen by buttonClick; then Id "0.0", shown as the address-limit message. A
		// missing key throws, and the raw result is shown in an Alert.
		boolean statusObj = true;
		int messageId = R.string.err_unknown_host;
		if(result != null){
			switch (result){
				case "001":
					messageId = R.string.err_unknown_host;
					progressDialog.dismiss();
					FragmentManager fragmentManager1 = getSupportFragmentManager();
					Alert alertDialog1 = Alert.newInstance(messageId);
					alertDialog1.show(fragmentManager1, "alert");
					statusObj = false;
					break;
				case "1":
					messageId = R.string.err_access_denied;
					progressDialog.dismiss();
					FragmentManager fragmentManager = getSupportFragmentManager();
					Alert alertDialog = Alert.newInstance(messageId);
					alertDialog.show(fragmentManager, "alert");
					statusObj = false;
					break;
				case "4":
					messageId = R.string.err_access_denied;
					progressDialog.dismiss();
					FragmentManager fragmentManager2 = getSupportFragmentManager();
					Alert alertDialog2 = Alert.newInstance(messageId);
					alertDialog2.show(fragmentManager2, "alert");
					statusObj = false;
					break;
				default:
					break;
			}
		}
		if(statusObj) {
			try {
				System.out.println(" INSIDE DECODE RESULT "+result);
				JSONObject jsonResponse = new JSONObject(result);
				progressDialog.dismiss();
				if(jsonResponse.getString("Description").equals("Error")){
					alertMessageShow(R.drawable.rejected_msg, "Error");
				}else if(jsonResponse.getString("status").equals("1") || jsonResponse.getString("status").equals("Created Successfully") || jsonResponse.getString("status").equals("0")){
					if(buttonClick==1){
						// Stored for submitedBefore. Enabling submit here lets the user submit
						// right after saving.
						response_id=jsonResponse.getString("Id");
						submit.setEnabled(true);
						alertMessageShow(R.drawable.submitted_msg, "Saved Successfully");
					}else if(buttonClick==2) {
							alertMessageShow(R.drawable.submitted_msg, "Submitted Successfully");
					} else if(buttonClick==3){
						alertMessageShow(R.drawable.empty_address, "Address Saved Successfully");
					}else{

						// Reached when buttonClick is neither 1, 2 nor 3. The text also triggers a
						// fresh form when the alert is cancelled.
						alertMessageShow(R.drawable.submitted_msg, "Inserted Not Successfully!");
					}
				}else if(jsonResponse.getString("Id").equals("0.0")){
					alertMessageShow(R.drawable.empty_address, "You can add upto 5 address. Please delete any address to add new address. You can swipe the address  to delete it.");
				}
			}catch (Exception e) {
				e.printStackTrace();
				progressDialog.dismiss();
				FragmentManager fragmentManager = getSupportFragmentManager();
				Alert alertDialog = Alert.newInstance(result);
				alertDialog.show(fragmentManager, "alert");
			}
		}
	}
	//===============================================================================================
	/** Fetching Adress response Result **/
	private  void AddressResult(String result,final ProgressDialog progressDialog ){
		// Appends each Address_Object entry as (TAD_SHORT_NAME, TAD_ADDRESS1, TAD_ID), then opens
		// the picker titled by address_select_btn. An empty array opens AddressListActivity with
		// noAddresstime "yes" instead. Codes other than "001", "1" and "4" go on to JSON parsing.
		boolean statusObj = true;
		int messageId = R.string.err_unknown_host;
		if(result != null){
			switch (result){
				case "001":
					messageId = R.string.err_unknown_host;
					progressDialog.dismiss();
					FragmentManager fragmentManager1 = getSupportFragmentManager();
					Alert alertDialog1 = Alert.newInstance(messageId);
					alertDialog1.show(fragmentManager1, "alert");
					statusObj = false;
					break;
				case "1":
					messageId = R.string.err_access_denied;
					progressDialog.dismiss();
					FragmentManager fragmentManager = getSupportFragmentManager();
					Alert alertDialog = Alert.newInstance(messageId);
					alertDialog.show(fragmentManager, "alert");
					statusObj = false;
					break;
				case "4":
					messageId = R.string.err_access_denied;
					progressDialog.dismiss();
					FragmentManager fragmentManager2 = getSupportFragmentManager();
					Alert alertDialog2 = Alert.newInstance(messageId);
					alertDialog2.show(fragmentManager2, "alert");
					statusObj = false;
					break;

			}
		}
		if(statusObj) {
			try {
				System.out.println(" INSIDE DECODE RESULT "+result);
				JSONObject jsonResponse = new JSONObject(result);
				progressDialog.dismiss();
				System.out.print("Your Address Objects is >>" +  jsonResponse.getString("Address_Object"));
				JSONArray responseArray= jsonResponse.getJSONArray("Address_Object");
				if(responseArray.length()!=0){
					for (int i = 0; i < responseArray.length(); i++) {
						JSONObject item = responseArray.getJSONObject(i);
						addressModel= new AddressModel(item.getString("TAD_SHORT_NAME"), item.getString("TAD_ADDRESS1"), item.getString("TAD_ID"));
						address_list.add(addressModel);
					}
					address_Handle(address_select_btn);
				}else
					{
					Intent intent = new Intent(this, AddressListActivity.class);
					intent.putExtra("noAddresstime","yes");
					startActivity(intent);
				}

			}catch (Exception e) {
				e.printStackTrace();
				progressDialog.dismiss();
				FragmentManager fragmentManager = getSupportFragmentManager();
				Alert alertDialog = Alert.newInstance(result);
				alertDialog.show(fragmentManager, "alert");
			}
		}
	}
	//===============================================================================================
	/** Fetching Hod Details response Result **/
	private  void HodDetailsList(String result,final ProgressDialog progressDialog ){
		// Each entry adds a HodDetailsModel and a dialog label "Name_ID" at the same position. If
		// the user's token equals an entry's Department_HOD_ID, ROLE "DH" is written and the
		// approval badge and icon are shown. Token "100001" matches on every entry and writes
		// "Admin1" instead. Runs once from onCreate, so the lists are not duplicated.
		boolean statusObj = true;
		int messageId = R.string.err_unknown_host;
		if(result != null){
			switch (result){
				case "001":
					messageId = R.string.err_unknown_host;
					progressDialog.dismiss();
					FragmentManager fragmentManager1 = getSupportFragmentManager();
					Alert alertDialog1 = Alert.newInstance(messageId);
					alertDialog1.show(fragmentManager1, "alert");
					statusObj = false;
					break;
				case "1":
					messageId = R.string.err_access_denied;
					progressDialog.dismiss();
					FragmentManager fragmentManager = getSupportFragmentManager();
					Alert alertDialog = Alert.newInstance(messageId);
					alertDialog.show(fragmentManager, "alert");
					statusObj = false;
					break;
				case "4":
					messageId = R.string.err_access_denied;
					progressDialog.dismiss();
					FragmentManager fragmentManager2 = getSupportFragmentManager();
					Alert alertDialog2 = Alert.newInstance(messageId);
					alertDialog2.show(fragmentManager2, "alert");
					statusObj = false;
					break;
			}
		}
		if(statusObj) {
			try {
				System.out.println(" INSIDE DECODE RESULT "+result);
				JSONObject jsonResponse = new JSONObject(result);
				progressDialog.dismiss();
				System.out.print("Your Address Objects is >>" +  jsonResponse.getString("HOD_Details"));
				JSONArray responseArray= jsonResponse.getJSONArray("HOD_Details");
				if(responseArray.length()!=0){
					for (int i = 0; i < responseArray.length(); i++) {
						JSONObject item = responseArray.getJSONObject(i);
						if(userTokenNo.equals(item.getString("Department_HOD_ID")) || userTokenNo.equals("100001")){
							if (userTokenNo.equals("100001")){
								editor.putString("ROLE","Admin1");
								editor.apply();
							}else{
								editor.putString("ROLE","DH");
								editor.apply();
							}



							aprovecount.setVisibility(View.VISIBLE);
							notificationicon.setVisibility(View.VISIBLE);
						}
						hodDetailsModel= new HodDetailsModel(item.getString("Department_HOD_ID"), item.getString("Token_No"), item.getString("Department_HOD_Name"));
						hodList.add(hodDetailsModel);
						dialogModel = new DialogModel(item.getString("Department_HOD_Name")+"_"+item.getString("Department_HOD_ID"));
						hodnamelist.add(dialogModel);

					}

				}else{
					// The lists stay empty, so the HOD dialog opens with no choices.
					alertMessageShow(R.drawable.empty_address, "HOD List Not Found!..");
				}
			}catch (Exception e) {
				e.printStackTrace();
				progressDialog.dismiss();
				FragmentManager fragmentManager = getSupportFragmentManager();
				Alert alertDialog = Alert.newInstance(result);
				alertDialog.show(fragmentManager, "alert");
			}
		}
	}

	//====================================================================================
	/** Dialog POP-UP method */

	public void alertMessageShow(final int imageid,final String messaged){

		// Cancelling by back or an outside tap triggers follow-ups keyed on the message text.
		// After "Saved Successfully" on a form that opened as New Request, the saved request is
		// fetched to load its number and ids. After "Submitted Successfully" or "Inserted Not
		// Successfully!", a fresh NewRequestActivity starts. Changing any of these texts breaks
		// those branches.
		list_dialog = new Dialog(context);
		list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		list_dialog.setContentView(R.layout.alert_dialog_box);

		ImageView image = list_dialog.findViewById(com.torvirel.data.R.id.image);
		TextView message = list_dialog.findViewById(R.id.message);
		image.setImageResource(imageid);
		message.setText(messaged);
		list_dialog.setCanceledOnTouchOutside(true);
		list_dialog.show();
		list_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
						if(messaged.equals("Saved Successfully")){
							// requestnumber is the title captured at the start of onCreate, so a
							// reopened request skips this reload.
							if(requestnumber.equals("New Request")){
								disposables.add(Single.fromCallable(new Callable<String>() {
									@Override
									public String call() throws Exception {
										return getSavedData(userTokenNo,password);
									}
								})
										.subscribeOn(Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(new Consumer<String>() {
											@Override
											public void accept(String result) throws Exception {
												decodeResult(result);
												System.out.println("result=" + result);
											}
										}));
							}
						}else if (messaged.equals("Submitted Successfully") || messaged.equals("Inserted Not Successfully!")) {
							final Intent intent = new Intent(NewRequestActivity.this, NewRequestActivity.class);
							startActivity(intent);
						}

			}
		});
	}

	//================================================================================================
	//Response of Notification Record

	private  void responseResult1(String result ){
		// Code "1" opens the login page instead of an alert. On success, Total_Task_Count is
		// stored as totalcount for setupBadge and shown on the approval badge. Parse errors are
		// only printed.
		boolean statusObj = true;
		int messageId = R.string.err_unknown_host;
		if(result != null){
			switch (result){
				case "001":
					messageId = R.string.err_unknown_host;
					FragmentManager fragmentManager1 = ((FragmentActivity)context).getSupportFragmentManager();
					Alert alertDialog1 = Alert.newInstance(messageId);
					alertDialog1.show(fragmentManager1, "alert");
					statusObj = false;
					break;
				case "1":
					Intent intent = new Intent(this, LoginPageActivity.class);
					startActivity(intent);
					statusObj = false;
					break;
				case "4":
					messageId = R.string.err_access_denied;
					FragmentManager fragmentManager = ((FragmentActivity)context).getSupportFragmentManager();
					Alert alertDialog = Alert.newInstance(messageId);
					alertDialog.show(fragmentManager, "alert");
					statusObj = false;
					break;
				default:
					break;
			}
		}
		if(statusObj) {
			try {
				System.out.println(" Countable result "+result);
				JSONObject jsonResponse = new JSONObject(result);
				// Re-reads the EmployeeDetails preferences and replaces editor, which points at
				// the same file as before.
				sharedpreferences = context.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
				editor=sharedpreferences.edit();
				System.out.println("Total task count"+jsonResponse.getInt("Total_Task_Count"));
				editor.putInt("totalcount", jsonResponse.getInt("Total_Task_Count"));
				editor.apply();
				aprovecount.setNumber(jsonResponse.getInt("Total_Task_Count"));
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	//======================================================================================================

	@OnClick(R.id.back)
	public void back(){
		// Same routing as onBackPressed. A form that has a request number returns to the submitted
		// list; a new one returns to the front page. Both clear the task first.
		if (!getSupportActionBar().getTitle().toString().equals("New Request")){
			Intent requestIntent = new Intent(this, SubmitedRequestActivity.class);
			requestIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			requestIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(requestIntent);
			overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
		}else {
			Intent newintent = new Intent(this, FrontPageActivity.class);
			newintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			newintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(newintent);
			overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
		}
	}

	//=============================================================
	// call the method for back Button call
	@Override
	public void onBackPressed() {
		if (!getSupportActionBar().getTitle().toString().equals("New Request")){
			Intent requestIntent = new Intent(this, SubmitedRequestActivity.class);
			requestIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			requestIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(requestIntent);
			overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
		}else {
			Intent newintent = new Intent(this, FrontPageActivity.class);
			newintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			newintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(newintent);
			overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
		}
	}


	@Override
	protected void onDestroy() {
		// Disposing before super stops pending SOAP results from touching views of a destroyed
		// activity.
		disposables.dispose();
		super.onDestroy();
	}

	//remove the character at position p from the string
	public static String charRemoveAt(String str, int p) {
		// Keeps everything except index p: "abc" with 1 gives "ac", and with 2 gives "ab". A p
		// below 0 or at or past the length throws StringIndexOutOfBoundsException.
		return str.substring(0, p) + str.substring(p + 1);
	}

	//==============================================================================================
	/*** Managing The ActionBar Menu(Title and Item Selection) **/


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.trv_menu, menu);

		//Setup Notification

		final MenuItem menuItem = menu.findItem(R.id.approverequest);
		// A menu item with a custom action view does not route its taps to onOptionsItemSelected
		// by itself, hence the explicit forward below.
		final View actionView = MenuItemCompat.getActionView(menuItem);
		smsCountTxt = actionView.findViewById(R.id.notification_badge);
		actionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onOptionsItemSelected(menuItem);
			}
		});
		// sharedpreferences is already set because employeeDetailfetch ran in onCreate, before the
		// menu is built.
		setupBadge();
		return true;

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean taskHandled=true;
		switch (item.getItemId()){
			// Home always goes to the front page, unlike back, which checks the title.
			case android.R.id.home:{
				Intent newintent = new Intent(this, FrontPageActivity.class);
				newintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				newintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(newintent);
				overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
				break;
			}
			case R.id.newrequest:{
				System.out.println("New Request Selected");
				final Intent intent = new Intent(this, NewRequestActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				this.startActivity(intent);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				break;
			}
			case R.id.submitrequest:{
				final Intent submitintent = new Intent(this, SubmitedRequestActivity.class);
				submitintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				submitintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				this.startActivity(submitintent);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				break;
			}
			case R.id.manageaddress:
			{
				System.out.println("Mange Address Selected");
				final Intent intent = new Intent(this, AddressListActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				this.startActivity(intent);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				break;
			}
			case R.id.notification:
			{
				final Intent intent = new Intent(this, NotificationsActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				this.startActivity(intent);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				break;

			}
			case R.id.approverequest:{
				final Intent intent = new Intent(this, Requests_for_ApprovalActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				this.startActivity(intent);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				break;
			}
			// Consumed with no action.
			case R.id.dotmenubar:
				break;
			default:
				taskHandled=super.onOptionsItemSelected(item);
				break; }
		return taskHandled;
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning true keeps the menu shown, unchanged.
		return true;}


	//========================================================================================================
	/** Setup Notification **/

	private void setupBadge() {

		// Does nothing until the menu has set smsCountTxt. The count shown is capped at 99, so a
		// stored 150 reads "99". A count of 0 hides the badge.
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

}
