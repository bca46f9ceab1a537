/*
 * Shows one task, named by the Task_Ref_No extra, as tabs (basic, part, packaging, document, plus
 * approval when a role is given) and lets the user approve or reject it through a SOAP call.
 * onCreate reads the task identity from the launching intent and ids and credentials from two
 * preference stores, then builds the pager; setupTabIcons adds custom tab views and sets when the
 * approve and reject buttons show. Each button handler loads department selections from "mypref"
 * into fields, opens a dialog, and then runs PerformTaskActionforPSO on an io thread. Replies are
 * checked on the main thread by decodeResult. On success mypref is cleared and the list screen
 * opens as a fresh task.
 */
package com.torvirel.PSO.FragmentPSO;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvirel.PSO.PSODocument.DocumentFragment;
import com.torvirel.PSO.PackagePSO.PackageFragment;
import com.torvirel.PSO.PackageRecyclerview.Alert;
import com.torvirel.PSO.PackageRecyclerview.PSORecyclerview;
import com.torvirel.PSO.PackageRecyclerview.SOAPHelperDetails;
import com.torvirel.PSO.PartPSO.PartFragment;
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

public class PSOActivity extends AppCompatActivity {
    /**
     * These four are filled by ButterKnife.bind in onCreate and are null before that call, so
     * setupTabIcons and the click handlers depend on bind having run.
     */
    @BindView(R.id.title_page)
    TextView PageTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.approvalButton1)
    Button approval1;
    @BindView(R.id.rejectButton1)
    Button reject_btn1;
    Button approve;


    Button STA;

    Button reject;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SharedPreferences sharedPreferences;
    private Bundle results;
    private int[] tabIcons = {R.drawable.ic_arrow_back_black_24dp, R.drawable.ic_chat_black_24dp, R.drawable.ic_dehaze_black_24dp, R.drawable.ic_done_all_black_24dp, R.drawable.ic_verified_user_black_24dp};
    BasicFragment basicFragment;
    ProgressDialog progressDialog;
    private com.torvirel.PSO.PSOAdapter adapter;
    AlertDialog builder;
    String scm_b;
    String out;
    String approverDept;
    public Context context;
    SharedPreferences pref;
    private SharedPreferences.Editor editor;

    String token;
    String statusID;
    String refno;
    String taskid;
    String name;
    String taskID;
    Intent intent;
    String role;
    String password;
    String usertoken;
    /**
     * cme, prop, scm_l and sta, together with ie, scm_b and sqa, hold department selections copied
     * from mypref. PerformTaskActionforPSO reads these fields, not preferences, and sends each as
     * a JSON entry.
     */
    String cme;
    String prop;
    String scm_l;
    String text;
    String sta;
    private Dialog list_dialog;
    /**
     * Same name as the "mypref" literal used in onCreate, rejec_btn and approval. The remark text
     * saved under textkey therefore lives in the file that a successful approval or rejection
     * clears.
     */
    public static final String mypreference = "mypref";
    public static final String edittext = "textkey";
    EditText EntryEditText;
    String date;
    String sqa;
    String UM_USER_ROLE;
    String refNo;
    String PT_CFT_ID;
    String userID;
    String status;
    /**
     * Set only by Reject_dialog from the trimmed entry; every request sends whatever it holds, or
     * null if no rejection remark was taken.
     */
    String remark;
    String ie;


    @Override
    @SuppressLint("WrongViewCast")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pso);
        context = this;
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The same extra also goes into token, which the approve prompt shows.
        PageTitle.setText(intent.getStringExtra("Task_Ref_No"));
        out = intent.getStringExtra("Initiator_Name");
        date = intent.getStringExtra("Initiation_Date");
        token = intent.getStringExtra("Task_Ref_No");
        refno = intent.getStringExtra("Ref_No");
        role = intent.getStringExtra("Role");
        System.out.println(intent.getStringExtra("Role"));
        // "MyPref" and "mypref" differ in case and so name two separate preference files; user and
        // pass from this one are the credentials for every SOAP call.
        SharedPreferences pref1 = getSharedPreferences("MyPref", MODE_PRIVATE);
        usertoken = pref1.getString("user", null);
        password = pref1.getString("pass", null);

        Context context = PSOActivity.this;
        SharedPreferences pref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // This overwrites the intent's Ref_No, so the refNo sent is the mypref value, and it is
        // null when that key is absent.
        refno = pref.getString("Ref_No", null);
        taskid = pref.getString("TaskId", null);
        ie = pref.getString("IE",null);

        System.out.println("Your user name is" + usertoken);
        System.out.println("your refno" + refno);
        System.out.println("your taskid" + taskid);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tab);
        // An empty Role extra gives four tabs. Any other value adds APPROVAL as a fifth fragment
        // at index 4, which setupTabIcons and its tab listener depend on.
        if (role.equals("")) {
            adapter = new com.torvirel.PSO.PSOAdapter(getSupportFragmentManager());
            adapter.addFragment(new BasicFragment(), "BASIC");
            adapter.addFragment(new PartFragment(), "PART");
            adapter.addFragment(new PackageFragment(), "PACKAGING");
            adapter.addFragment(new DocumentFragment(), "DOCUMENT");
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            // Called after setupWithViewPager, because getTabAt only returns tabs that call
            // created from the adapter's pages.
            setupTabIcons();
        } else {
            adapter = new com.torvirel.PSO.PSOAdapter(getSupportFragmentManager());
            adapter.addFragment(new BasicFragment(), "BASIC");
            adapter.addFragment(new PartFragment(), "PART");
            adapter.addFragment(new PackageFragment(), "PACKAGING");
            adapter.addFragment(new DocumentFragment(), "DOCUMENT");
            adapter.addFragment(new ApprovalFragment(), "APPROVAL");
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            setupTabIcons();
        }
    }

    private void setupTabIcons() {

        System.out.println("dfgdsugfuvdgsu" + role);
        // Must use the same role test as onCreate. If the empty-role branch asked for index 4,
        // getTabAt would find no tab there, because only four pages exist.
        if (role.equals("")) {
            System.out.println("welcome");
            TextView basic = (TextView) LayoutInflater.from(this).inflate(R.layout.custompso, null);
            basic.setText("BASIC");
            basic.setGravity(Gravity.CENTER);

            basic.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.basic, 0, 0);
            // Tab indexes 0 to 3 follow the addFragment order in onCreate; reordering fragments
            // there means changing these indexes too.
            tabLayout.getTabAt(0).setCustomView(basic);

            approval1.setVisibility(View.VISIBLE);
            reject_btn1.setVisibility(View.VISIBLE);


            TextView part = (TextView) LayoutInflater.from(this).inflate(R.layout.custompso, null);
            part.setText("  PART");
            part.setGravity(Gravity.CENTER);

            part.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.part, 0, 0);
            tabLayout.getTabAt(1).setCustomView(part);

            approval1.setVisibility(View.VISIBLE);
            reject_btn1.setVisibility(View.VISIBLE);


            TextView packaging = (TextView) LayoutInflater.from(this).inflate(R.layout.custompso, null);

            packaging.setText("PACKAGING");
            packaging.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.packaging, 0, 0);
            tabLayout.getTabAt(2).setCustomView(packaging);

            approval1.setVisibility(View.VISIBLE);
            reject_btn1.setVisibility(View.VISIBLE);


            TextView document = (TextView) LayoutInflater.from(this).inflate(R.layout.custompso, null);
            document.setText("DOCUMENT");
            document.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.documents, 0, 0);
            tabLayout.getTabAt(3).setCustomView(document);

            approval1.setVisibility(View.VISIBLE);
            reject_btn1.setVisibility(View.VISIBLE);

        } else {
            TextView basic = (TextView) LayoutInflater.from(this).inflate(R.layout.custompso, null);

            basic.setText("BASIC");
            basic.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.basic, 0, 0);
            tabLayout.getTabAt(0).setCustomView(basic);

            // In this branch the buttons start hidden. Tab 0 is already selected when the listener
            // below is set, so nothing shows them until the user moves to another tab.
            approval1.setVisibility(View.GONE);
            reject_btn1.setVisibility(View.GONE);


            TextView part = (TextView) LayoutInflater.from(this).inflate(R.layout.custompso, null);

            part.setText("PART");
            part.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.part, 0, 0);
            tabLayout.getTabAt(1).setCustomView(part);

            approval1.setVisibility(View.GONE);
            reject_btn1.setVisibility(View.GONE);

            TextView packaging = (TextView) LayoutInflater.from(this).inflate(R.layout.custompso, null);

            packaging.setText("PACKAGING");
            packaging.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.packaging, 0, 0);
            tabLayout.getTabAt(2).setCustomView(packaging);

            approval1.setVisibility(View.GONE);
            reject_btn1.setVisibility(View.GONE);

            TextView document = (TextView) LayoutInflater.from(this).inflate(R.layout.custompso, null);
            document.setText("DOCUMENT");
            document.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.documents, 0, 0);
            tabLayout.getTabAt(3).setCustomView(document);

            approval1.setVisibility(View.GONE);
            reject_btn1.setVisibility(View.GONE);

            TextView apporval = (TextView) LayoutInflater.from(this).inflate(R.layout.custompso, null);

            apporval.setText("APPROVER");
            apporval.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.approver, 0, 0);
            // Index 4 exists only because onCreate added the APPROVAL fragment under the same
            // non-empty role test.
            tabLayout.getTabAt(4).setCustomView(apporval);


            // Approve/reject buttons are only shown on the approver tab
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Swiping the pager also selects the matching tab, so the button visibility
                    // follows swipes as well as taps.
                    viewPager.setCurrentItem(tab.getPosition());

                    if (tab.getPosition() == 4) {
                        approval1.setVisibility(View.VISIBLE);
                        reject_btn1.setVisibility(View.VISIBLE);

                    } else {
                        approval1.setVisibility(View.GONE);
                        reject_btn1.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @OnClick(R.id.back)
    public void back() {
        // NEW_TASK with CLEAR_TASK starts the list screen as the root of a fresh task, so this
        // activity and anything under it are dropped and back cannot return here.
        this.intent = new Intent(this, PSORecyclerview.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    public void Remark_dialog(final String your_title) {
        list_dialog = new Dialog(context);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.dialog_entry);
        list_dialog.show();

        TextView title = list_dialog.findViewById(R.id.titleShowTextView);
        EntryEditText = list_dialog.findViewById(R.id.EntryEditText);
        // Prefilled from text, the last value confirmed here, so reopening the dialog shows the
        // previous entry.
        EntryEditText.setText(text);
        Button close = list_dialog.findViewById(R.id.closeButton);
        Button done = list_dialog.findViewById(R.id.DoneButton);
        title.setText(your_title);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (your_title.equals("Remark")) {

                }
                // Done stores the entry both in the text field and in mypref under textkey. Close
                // only dismisses, so text and the stored value stay as they were.
                text = EntryEditText.getText().toString();
                SharedPreferences pref = getApplicationContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(edittext, text);
                System.out.println("ffgggg" + text);
                editor.apply();
                editor.commit();
                list_dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.rejectButton1)
    public void rejec_btn() {

        Context context = PSOActivity.this;
        // Sets the pref field that Reject_dialog's handler later gets its editor from, so this
        // must run before the dialog is shown. Only sta is refreshed here; the other department
        // fields keep what approval last loaded, or null.
        pref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        sta = pref.getString("STA", null);

        Reject_dialog("Remark");
    }

    /**
     * Rejection dialog. On reject it sends one request with status "0" and statusID "1". Only on a
     * successful reply does it clear mypref, show the success toast and open the list screen. An
     * error reply is shown by decodeResult.
     */
    public void Reject_dialog(final String your_title) {

        list_dialog = new Dialog(PSOActivity.this);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.reject_dialog);
        list_dialog.show();

        TextView title = list_dialog.findViewById(R.id.titleShowTextView);
        EntryEditText = list_dialog.findViewById(R.id.EntryEditText1);
        Button reject = list_dialog.findViewById(R.id.rejectButton);
        Button cancel = list_dialog.findViewById(R.id.cancelButton);
        title.setText(your_title);

        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trim makes a blank or whitespace-only entry count as empty: "   " shows the
                // toast and sends nothing.
                if (EntryEditText.getText().toString().trim().isEmpty())
                    Toast.makeText(context.getApplicationContext(), "Please Enter Your Remark", Toast.LENGTH_LONG).show();
                else {
                    remark = EntryEditText.getText().toString().trim();
                    final SharedPreferences.Editor editor = pref.edit();
                    progressDialog = new ProgressDialog(PSOActivity.this);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // Not cancellable, so the spinner stays until decodeResult or the error
                    // consumer closes it.
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("loading");
                    progressDialog.show();
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                            .permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    // fromCallable runs the blocking SOAP call on the io scheduler; observeOn
                    // brings the reply back to the main thread, where decodeResult can show dialog
                    // fragments and start activities.
                    Single.fromCallable(new Callable<String>() {
                        @Override
                        public String call() throws Exception {

                            // usertoken is passed twice: once as the login credential and once as
                            // the userID property.
                            return PerformTaskActionforPSO(usertoken, password, refno, usertoken, "approverDept", taskid, "0", "1");
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {

                                    System.out.println("result=" + s);
                                    if (decodeResult(s, progressDialog)) {
                                        // commit writes synchronously, so mypref is already empty
                                        // on disk before the list screen starts.
                                        editor.clear().commit();

                                        // This block runs only when decodeResult accepts the
                                        // reply. After a rejected reply or an error, the reject
                                        // dialog stays open with its remark, so the user can try
                                        // again.
                                        EntryEditText.setText("");
                                        Toast.makeText(getApplicationContext(), "Rejected sucessfully", Toast.LENGTH_LONG).show();

                                        list_dialog.dismiss();
                                        intent = new Intent(PSOActivity.this, PSORecyclerview.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On a thrown error only the spinner closes: no message is
                                    // shown and the reject dialog stays open.
                                    progressDialog.dismiss();
                                }
                            });
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_dialog.dismiss();
            }
        });
    }


    @OnClick(R.id.approvalButton1)
    public void approval() {

        Context context = PSOActivity.this;
        pref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        System.out.println("nandhu" + role);

        // With an empty role the dialog opens whatever the selections are. Otherwise STA is
        // required: null or "" shows the toast and no dialog opens.
        if (role.equals("")) {
            System.out.println("nandhini");

            sta = pref.getString("STA", null);

             ie = pref.getString("IE",null);
             cme = pref.getString("CME",null);
             scm_b = pref.getString("SCM_B",null);
             scm_l = pref.getString("SCM_L",null);
             sqa = pref.getString("SQA",null);
             prop = pref.getString("Prod",null);
            Approve_dialog();

        } else {

            sta = pref.getString("STA", null);
            ie = pref.getString("IE",null);
            cme = pref.getString("CME",null);
            scm_b = pref.getString("SCM_B",null);
            scm_l = pref.getString("SCM_L",null);
            sqa = pref.getString("SQA",null);
            prop = pref.getString("Prod",null);
            if (sta != null && !sta.equals("")) {
                Approve_dialog();
            } else {
                Toast.makeText(getApplicationContext(), "Please Search and Select STA", Toast.LENGTH_LONG).show();
            }

            System.out.println("sethu...."+sta);
            System.out.println("sethu...."+ie);
            System.out.println("sethu...."+cme);
            System.out.println("sethu...."+scm_l);
            System.out.println("sethu...."+scm_b);
            System.out.println("sethu...."+sqa);
            System.out.println("sethu...." +prop);
        }

    }

    public void Approve_dialog() {
        list_dialog = new Dialog(this);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.approve_dialog);
        TextView approvedialog_text = list_dialog.findViewById(R.id.approvedialog_text);
        list_dialog.show();
        // token is the Task_Ref_No extra read in onCreate.
        approvedialog_text.setText("Do you want to Approve" + " \n \n " + token + "?");
        Button done = list_dialog.findViewById(R.id.DoneButton1);
        Button cancel = list_dialog.findViewById(R.id.closeButton1);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (role == null) {
                    statusID = "2";
                } else {
                    statusID = "1";
                }

                final SharedPreferences.Editor editor = pref.edit();
                // A one-element array, because the anonymous consumers can only capture
                // effectively final locals; the element itself can still be incremented. Replies
                // arrive on the main thread, so the increments never overlap.
                final int[] succeeded = {0};
                // Both requests share these handlers: the toast and navigation follow once both
                // replies report success.
                final Consumer<String> onReply = new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        System.out.println("result=" + s);
                        // The && stops the count from rising on a failed reply. Example: replies
                        // "ok" then "ok" take the count to 1 then 2, and finishApproval runs.
                        // Replies "ok" then "4" reach only 1, show the access-denied alert, and
                        // the user stays here.
                        if (decodeResult(s, progressDialog) && ++succeeded[0] == 2) {
                            finishApproval(editor);
                        }
                    }
                };
                final Consumer<Throwable> onError = new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressDialog.dismiss();
                    }
                };
                // decodeResult closes this spinner on the first reply to arrive, whichever request
                // it belongs to.
                progressDialog = new ProgressDialog(PSOActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("loading");
                progressDialog.show();
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
                Single.fromCallable(new Callable<String>() {
                    @Override
                    public String call() throws Exception {

                        // Both requests send status "1" and differ only in statusID, "1" here and
                        // "2" below. Both are subscribed at once on the io scheduler, so their
                        // replies can arrive in either order.
                        return PerformTaskActionforPSO(usertoken, password, refno, usertoken, "approverDept", taskid, "1", "1");
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onReply, onError);
                Single.fromCallable(new Callable<String>() {
                    @Override
                    public String call() throws Exception {

                        return PerformTaskActionforPSO(usertoken, password, refno, usertoken, "approverDept", taskid, "1", "2");
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onReply, onError);


                // The confirmation closes as soon as both requests start; the outcome later shows
                // as a toast and navigation, or as an alert.
                list_dialog.dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                list_dialog.dismiss();
            }
        });


    }


    /**
     * Gives callers the initiator name and date taken from the launching intent; either is null if
     * that extra was absent.
     */
    public Bundle getMyData() {
        Bundle bundle = new Bundle();
        bundle.putString("Initiator_Name", out);
        bundle.putString("Initiation_Date", date);
        System.out.println("sfghghhh" + out);
        System.out.println("sfghghhh" + date);
        return bundle;
    }

    /**
     * Blocks until the SOAP reply, so both dialogs call it on the io scheduler. Besides its
     * arguments it reads the department fields and remark directly, so it sends whatever those
     * fields hold when it runs.
     */
    public String PerformTaskActionforPSO(String usertoken, String password, String refNo, String userID, String approverDept, String taskID, String status, String statusID) {

        // The approver departments are sent as JSON built from the stored selections
        JSONObject json = new JSONObject();
        try {
            // DE is always sent as an empty string, and so are Initiator and Supplier below.
            json.put("DE", "");


            // A null selection is sent as "", so every key appears in the JSON: ie null gives
            // "IE":"" and ie "X1" gives "IE":"X1".
            if(ie == null) {
                json.put("IE", "");
            }
            else{
                json.put("IE",ie);
        }

            if(cme == null) {
                json.put("CME", "");
            }
            else {
                json.put("CME", cme);
            }

            if(scm_b == null){
            json.put("SCM_B", "");
            }
            else {
                json.put("SCM_B",scm_b);
            }

            if(scm_l == null) {
                json.put("SCM_L", "");
            }
            else {
                json.put("SCM_L", scm_l);
            }

            if(sqa == null){
            json.put("SQA", "");
            }
            else {
                json.put("SQA", sqa);
            }

            if(prop == null){
            json.put("PRODUCTION", "");
        }
            else {
                json.put("PRODUCTION", prop);
            }

            if(sta == null){
            json.put("STA", "");
            }
            else {
                json.put("STA", sta);
            }
            json.put("Initiator", "");
            json.put("Supplier", "");


        } catch (Exception e) {

        }
        System.out.println("your refno" + refno);
        // Each value is wrapped as a named String property for the SOAP body.
        PropertyInfo prop_taskID = new PropertyInfo();
        prop_taskID.setName("taskID");
        prop_taskID.setValue(taskID);
        prop_taskID.setType(String.class);

        PropertyInfo prop_status = new PropertyInfo();
        prop_status.setName("status");
        prop_status.setValue(status);
        prop_status.setType(String.class);

        PropertyInfo prop_userID = new PropertyInfo();
        prop_userID.setName("userID");
        prop_userID.setValue(userID);
        prop_userID.setType(String.class);

        PropertyInfo prop_approverDept = new PropertyInfo();
        prop_approverDept.setName("approverDept");
        // The approverDept property carries the JSON text built above.
        prop_approverDept.setValue(json.toString());
        prop_approverDept.setType(String.class);

        PropertyInfo prop_refNo = new PropertyInfo();
        prop_refNo.setName("refNo");
        prop_refNo.setValue(refNo);
        prop_refNo.setType(String.class);

        PropertyInfo prop_statusID = new PropertyInfo();
        prop_statusID.setName("statusID");
        prop_statusID.setValue(statusID);
        prop_statusID.setType(String.class);

        PropertyInfo prop_remark = new PropertyInfo();
        prop_remark.setName("remark");
        prop_remark.setValue(remark);
        prop_remark.setType(String.class);

        // Properties go into the list as taskID, status, userID, approverDept, refNo, statusID,
        // remark, and the list is handed to the helper in that order.
        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        propertyInfoList.add(prop_taskID);
        propertyInfoList.add(prop_status);
        propertyInfoList.add(prop_userID);
        propertyInfoList.add(prop_approverDept);
        propertyInfoList.add(prop_refNo);
        propertyInfoList.add(prop_statusID);
        propertyInfoList.add(prop_remark);

        // Uses the credentials passed in and a timeout of 60 * 1000 = 60000 milliseconds. The
        // returned string is what decodeResult later checks.
        return SOAPHelperDetails.callSOAP_NTLM(usertoken, password, "PerformTaskActionforPSO", propertyInfoList, 60 * 1000, "performTaskActionforPSO");

    }

    private void finishApproval(SharedPreferences.Editor editor) {
        // Both requests read fields, not preferences, so clearing mypref now only affects
        // later screens. The toast and navigation follow once both replies report success.
        editor.clear();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next screen already reads mypref as empty.
        editor.apply();
        Toast.makeText(getApplicationContext(), "Approved sucessfully", Toast.LENGTH_LONG).show();
        intent = new Intent(PSOActivity.this, PSORecyclerview.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    /**
     * Handles a reply on the main thread. The spinner is dismissed first, so a null reply, a known
     * code or any other reply all leave it closed. "001", "1" and "4" each show their own error
     * alert; any other reply is only logged. Returns true for such a reply, which is success.
     */
    private boolean decodeResult(String result, ProgressDialog progressDialog) {

        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();

        // A null reply counts as failure, and no alert is shown.
        if (result == null) {
            return false;
        }

        // The codes are matched as exact strings: "01" or " 1" fall through and count as success.
        switch (result) {
            case "001":
                progressDialog.dismiss();

                Alert.newInstance(R.string.err_unknown_host).show(fm, "alert");
                return false;
            case "1":

                progressDialog.dismiss();

                Alert.newInstance(R.string.err_invalid_username_password).show(fm, "alert");
                return false;
            case "4":

                progressDialog.dismiss();

                Alert.newInstance(R.string.err_access_denied).show(fm, "alert");
                return false;
        }

        try {

            System.out.println("  INSIDE DECODE RESULT " + result);

        } catch (Exception e) {
            e.printStackTrace();

            progressDialog.dismiss();
            Alert.newInstance(result).show(fm, "alert");
        }
        // Reached for every non-null reply other than the three codes above; for example, "0"
        // returns true.
        return true;
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this activity normally: it always opens the
        // list screen as the root of a fresh task, the same way the back image does.
        Intent intent = new Intent(this, PSORecyclerview.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
}
