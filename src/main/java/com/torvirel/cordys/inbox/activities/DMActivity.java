/*
 * Shows one workflow task's details, fetched by a reference number, and lets the user approve,
 * reject, seek clarification or open its documents. initViews picks ref_no from the serialized
 * extra chosen by id and hides the action controls for every kind except the current task.
 * bindAdapters asks the details presenter for that reference. loadCloudMpdsProcDetails fills the
 * views and stores dmClass and activityHeaderDetails, which the click handlers read later.
 * Documents open from a local docs folder under external storage; if the file is absent,
 * DownloadFile fetches it first, using basic authentication.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.utilities.BackendAddress;
import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.activities.entities.ActivityHeaderDetails;
import com.torvirel.cordys.inbox.activities.entities.CompletedTask;
import com.torvirel.cordys.inbox.activities.entities.DmClass;
import com.torvirel.cordys.inbox.activities.entities.EscalatedTask;
import com.torvirel.cordys.inbox.activities.entities.MyClarificationTask;
import com.torvirel.cordys.inbox.activities.entities.MyCurrentTask;
import com.torvirel.cordys.inbox.activities.entities.UpcomingTask;
import com.torvirel.cordys.inbox.activities.entities.WorkFlowHistory;
import com.torvirel.cordys.inbox.cloud.entities.request.reqApproved;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetMpdsProcDetails;
import com.torvirel.cordys.inbox.presenters.ApprovePresenter;
import com.torvirel.cordys.inbox.presenters.GetMpdsProcDetailsPresenter;
import com.torvirel.cordys.inbox.views.ApproveView;
import com.torvirel.cordys.inbox.views.GetMpdsProcDetailsView;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectIcons;
import com.torvirel.utilities.Utils;
import com.victor.loading.rotate.RotateLoading;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements both view interfaces so the two presenters attached in init report back here: details
 * arrive in loadCloudMpdsProcDetails, and approval replies arrive in loadApprove and
 * exceptionAlert.
 */
@EActivity(R.layout.activity_dm)
public class DMActivity extends BaseActivity implements GetMpdsProcDetailsView, ApproveView {

    /**
     * Request code passed to requestPermissions by both document handlers and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 0x73;
    @Inject
    ApprovePresenter approvePresenter;
    /**
     * Parsed details, null until loadCloudMpdsProcDetails parses a response; onClickMiDefSOP and
     * onClickDocumentName check it for null before use.
     */
    DmClass dmClass;
    private HorizontalAdapter horizontalAdapter;
    /**
     * Set only when id is 1; approve and reject copy its reference, stage and task fields only
     * when it is non-null.
     */
    private MyCurrentTask myCurrentTask;
    @ViewById
    RotateLoading rotateLoading;
    @ViewById
    LinearLayout clarification_history_;
    @ViewById
    LinearLayout supporting_document_;
    @ViewById
    LinearLayout workflow_history_;
    @ViewById
    TextView supporting_doc_count;
    @ViewById
    TextView clarification_history_count;
    @ViewById
    TextView workflow_history_count;
    @ViewById
    TextView project_code;
    @ViewById
    TextView gateway;
    @ViewById
    TextView deliverables;
    @ViewById
    TextView visibility_date;
    @ViewById
    TextView description;
    @ViewById
    TextView scale;
    @ViewById
    TextView activity_name;
    @ViewById
    TableRow action;
    @ViewById
    TextView my_activity;
    @ViewById
    TextView seek_clarification;
    @ViewById
    TextView document_name;
    @ViewById
    TextView document_uploaded_by;
    @ViewById
    TextView document_uploaded_date;
    @ViewById
    ImageView supporting_doc_icon;
    @ViewById
    ImageView workflow_history_icon;
    @ViewById
    ImageView clarification_history_icon;
    @ViewById
    RecyclerView horizontal_recycler;
    /**
     * Selects which serialized extra initViews reads: 1 current, 2 upcoming, 3 escalated, 4
     * completed, 5 clarification task; any other value leaves ref_no as it was.
     */
    @Extra
    int id;
    @Inject
    GetMpdsProcDetailsPresenter getMpdsProcDetailsPresenter;
    /**
     * Static, so one value is shared by every instance of this screen and outlives it;
     * GetMpdsProcDetails sends whatever value was last assigned.
     */
    public static String ref_no;
    @ViewById
    LinearLayout smm;
    /**
     * Parent of the loader, cast to FrameLayout; initLoader uses it, and disableView receives it
     * when no details come back.
     */
    FrameLayout screen;
    /**
     * Set only after this screen's details load. Until then approve and reject send no document id
     * or revision.
     */
    public ActivityHeaderDetails activityHeaderDetails;
    @ViewById
    RelativeLayout status_holder;
    @ViewById
    TextView status;
    @ViewById
    Toolbar toolbar;

    @Override
    protected void init() {
        super.init();
        // Injection must come before attachView below, because both presenters are injected fields
        // and would still be null otherwise.
        getApplicationComponent().inject(DMActivity.this);
        setSupportActionBar(toolbar);
        getMpdsProcDetailsPresenter.attachView(this);
        approvePresenter.attachView(DMActivity.this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The loader's parent in the layout must be a FrameLayout or this cast throws
        // ClassCastException.
        screen =(FrameLayout)rotateLoading.getParent();
        super.initLoader(rotateLoading, screen);
        toolbar.setTitle("eMPDS");
        Bundle bundle = getIntent().getExtras();
        // Each case reads the extra under its own key and takes the reference from a different
        // getter. Every case except 1 hides the action row, the status views and smm, so only a
        // current task keeps those controls. Cases 3 to 5 still set the status text on the hidden
        // view, and cases 4 and 5 also hide seek_clarification.
        switch (id) {
            case 1:
                // The extra must be present under this exact key; otherwise the cast yields null
                // and the getter call throws NullPointerException.
                myCurrentTask = (MyCurrentTask) bundle.getSerializable("myCurrentTask");
                ref_no = myCurrentTask.getEmpds_refno();

                break;
            case 2:
                UpcomingTask upcomingTask = (UpcomingTask) bundle.getSerializable("upcomingTask");
                ref_no = upcomingTask.getAppRefno();
                action.setVisibility(View.GONE);
                status_holder.setVisibility(View.GONE);
                status.setVisibility(View.GONE);
                smm.setVisibility(View.GONE);
                break;
            case 3:
                EscalatedTask escalatedTask = (EscalatedTask) bundle.getSerializable("escalatedTask");
                ref_no = escalatedTask.getAppRefno();
                action.setVisibility(View.GONE);
                status_holder.setVisibility(View.GONE);
                status.setVisibility(View.GONE);
                status.setText(escalatedTask.getAahActstatus());
                smm.setVisibility(View.GONE);
                break;
            case 4:
                CompletedTask completedTask = (CompletedTask) bundle.getSerializable("completedTask");
                ref_no = completedTask.getAppRefno();
                action.setVisibility(View.GONE);
                status_holder.setVisibility(View.GONE);
                status.setVisibility(View.GONE);
                status.setText(completedTask.getAahActstatus());
                seek_clarification.setVisibility(View.GONE);
                smm.setVisibility(View.GONE);
                break;
            case 5:
                MyClarificationTask myClarificationTask = (MyClarificationTask) bundle.getSerializable("myClarificationTask");
                ref_no = myClarificationTask.getSubRefno();
                action.setVisibility(View.GONE);
                status_holder.setVisibility(View.GONE);
                status.setVisibility(View.GONE);
                status.setText(myClarificationTask.getAdvisorStatus());
                seek_clarification.setVisibility(View.GONE);
                smm.setVisibility(View.GONE);
                break;
        }
        // Same document icon for all three sections, each tinted with its own colour resource.
        PdConnectIcons icons = new PdConnectIcons(this);
        supporting_doc_icon.setImageDrawable(icons.doc_icon(R.color.blue_light_3));
        workflow_history_icon.setImageDrawable(icons.doc_icon(R.color.green_light_3));
        clarification_history_icon.setImageDrawable(icons.doc_icon(R.color.orange_light_3));
    }

    /**
     * Runs once the annotated views are bound, starting the single details request for this
     * screen.
     */
    @AfterViews
    void bindAdapters() {
        GetMpdsProcDetails();
    }

    /**
     * Starts the loader before sending; loadCloudMpdsProcDetails stops it when the response
     * arrives. Relies on ref_no already being set by initViews.
     */
    void GetMpdsProcDetails() {
        super.loadingStart();
        reqGetMpdsProcDetails request = new reqGetMpdsProcDetails();
        request.setRefno(ref_no);
        getMpdsProcDetailsPresenter.getMpdsProcDetails(request);
    }

    @Override
    public void loadCloudMpdsProcDetails(JSONArray dmDetails) {
        Gson gson = new Gson();
        try {
            if (dmDetails != null) {
                dmClass = gson.fromJson(dmDetails.getJSONObject(0).toString(), DmClass.class);
                // The loader stops before the views are filled, so an exception thrown while
                // filling them still leaves the loader stopped.
                super.loadingStop();
                project_code.setText(dmClass.getActivityHeaderDetails().getProjectCode());
                gateway.setText(dmClass.getActivityHeaderDetails().getGateway());
                deliverables.setText(dmClass.getActivityHeaderDetails().getDeliverableName());
                visibility_date.setText(dmClass.getActivityHeaderDetails().getVisibleCompletionDate());
                description.setText(dmClass.getActivityHeaderDetails().getProjectDesc());
                scale.setText(dmClass.getActivityHeaderDetails().getScale());
                activity_name.setText(dmClass.getActivityHeaderDetails().getActivityName());
                // Counts are list sizes, so all three lists must be non-null in the parsed
                // response.
                workflow_history_count.setText(String.valueOf(dmClass.getWorkFlowHistory().size()));
                clarification_history_count.setText(String.valueOf(dmClass.getClarificationHistory().size()));
                supporting_doc_count.setText(String.valueOf(dmClass.getSupportDocDetails().size()));
                // Builds the horizontal stage strip from the same workflow history whose count was
                // just shown.
                setStage(dmClass.getWorkFlowHistory());
                // The first primary document, when there is one, is shown. The link styling below
                // applies only when its name is non-empty.
                if (!dmClass.getPrimaryDocDetails().isEmpty()) {
                    document_name.setText(dmClass.getPrimaryDocDetails().get(0).getDocumentName());
                    // Tests the text now in the view, so a null or empty document name gets no
                    // link styling.
                    if(document_name.getText().length()>0){
                        // The Paint only carries the underline flag; it is ORed into the view's
                        // existing paint flags so the flags already set are kept.
                        Paint paint = new Paint();
                        paint.setColor(Color.BLUE);
                        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        document_name.setTextColor(Color.BLUE);
                        document_name.setPaintFlags(document_name.getPaintFlags()| paint.getFlags());
                    }
                    // Uploader and date are written only when non-empty, so otherwise the layout's
                    // own text stays.
                    if (!TextUtils.isEmpty(dmClass.getPrimaryDocDetails().get(0).getUploadedBy())) {
                        document_uploaded_by.setText(dmClass.getPrimaryDocDetails().get(0).getUploadedBy());
                    }
                    if (!TextUtils.isEmpty(dmClass.getPrimaryDocDetails().get(0).getUploadedOn())) {
                        document_uploaded_date.setText(dmClass.getPrimaryDocDetails().get(0).getUploadedOn());
                    }
                }
                // Assigned last, so approve and reject send a document id and revision only after
                // every earlier step here has succeeded.
                activityHeaderDetails = dmClass.getActivityHeaderDetails();

            } else {
                super.loadingStop();
                Toast.makeText(this, "Data not found", Toast.LENGTH_LONG).show();
                super.disableView(this.screen);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadApprove(JSONArray response) {
        super.loadingStop();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Replaces any earlier adapter with one item per workflow stage, laid out horizontally and
     * coloured by status in HorizontalAdapter.
     */
    private void setStage(List<WorkFlowHistory> workFlowHistories) {

        horizontalAdapter = new HorizontalAdapter(workFlowHistories);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(DMActivity.this, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler.setLayoutManager(horizontalLayoutManager);
        horizontal_recycler.setAdapter(horizontalAdapter);
    }

    @Click(R.id.my_activity)
    void my_activity() {
        // Shows the activity instructions from the loaded details, so dmClass must already be set
        // when this is clicked.
        new MaterialDialog.Builder(this)
                .title("Activity Instructions")
                .content(dmClass.getMyActivity().getActivityInstructions())
                .positiveText("Ok")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }).onNegative((new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }))
                .build()
                .show();
    }

    @Click(R.id.seek_clarification)
    void setSeek_clarification() {
        // Opens the clarification picker through the base class navigator with screen code 2.
        navigator.UserPickSeekClarificationScreen(DMActivity.this, 2);
    }

    @Click(R.id.supporting_document_)
    void onClickSupporting_document() {
        // Screen code 1 with the supporting documents; the workflow and clarification handlers
        // below pass codes 2 and 3 with their own lists.
        navigator.toFragmentHolderScreen(DMActivity.this, 1, dmClass.getSupportDocDetails());
    }

    @Click(R.id.clarification_history_)
    void onClickClarification_History() {
        navigator.toFragmentHolderScreen(DMActivity.this, 3, dmClass.getClarificationHistory());
    }

    @Click(R.id.workflow_history_)
    void onClickWorkflow_History() {
        navigator.toFragmentHolderScreen(DMActivity.this, 2, dmClass.getWorkFlowHistory());
    }

    @Click(R.id.approve)
    void onClickApprove() {
        // Asks for remarks; the InputCallback runs when the user confirms with the Approve button.
        // This dialog sets no input range, so empty remarks are accepted, unlike reject.
        new MaterialDialog.Builder(DMActivity.this)
                .title("Remarks")
                .positiveText("Approve")
                .negativeText("Cancel")
                .input("Enter remarks here", null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Loader starts before the request; loadApprove stops it when the reply
                        // arrives.
                        DMActivity.this.loadingStart();
                        reqApproved approveRequest = new reqApproved();
                        // Reference, stage and instance fields are filled only for a current task
                        // (id 1); for other kinds they stay unset.
                        if (myCurrentTask != null) {
                            approveRequest.setAppRefNo(myCurrentTask.getEmpds_refno());
                            approveRequest.setAAHRefNo(myCurrentTask.getEmpds_aahRefNo());
                            approveRequest.setStageNo(myCurrentTask.getEmpds_stage_refno());
                            approveRequest.setInstanceId(myCurrentTask.getTaskid());
                        }
                        // Approve and reject build the same request and differ only in the two
                        // status strings and the history status, here "1" and in reject "0".
                        approveRequest.setApplicationName("MPDS");
                        approveRequest.setWorkFlowRemarks(input.toString());
                        approveRequest.setLogInUser(appUser.getUserid());
                        approveRequest.setApprStatus("Approved");
                        approveRequest.setAAHStatus("Approved");
                        // Before the details load this is null, so the document id and revision
                        // are left out.
                        if (activityHeaderDetails != null) {
                            approveRequest.setDocId(activityHeaderDetails.getDoc_ID());
                            approveRequest.setDocRev(activityHeaderDetails.getDoc_Rev());
                        }
                        approveRequest.setHistrySatatus("1");
                        approvePresenter.getApprove(approveRequest);
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        }).show();
    }

    @Click(R.id.reject)
    void onClickReject() {
        // Same flow as onClickApprove, but it sends "Rejected" statuses with history status "0".
        new MaterialDialog.Builder(DMActivity.this)
                .title("Remarks")
                .positiveText("Reject")
                .negativeText("Cancel")
                .input("Enter remarks here", null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        DMActivity.this.loadingStart();
                        reqApproved approveRequest = new reqApproved();
                        if (myCurrentTask != null) {
                            approveRequest.setAppRefNo(myCurrentTask.getEmpds_refno());
                            approveRequest.setAAHRefNo(myCurrentTask.getEmpds_aahRefNo());
                            approveRequest.setStageNo(myCurrentTask.getEmpds_stage_refno());
                            approveRequest.setInstanceId(myCurrentTask.getTaskid());
                        }
                        approveRequest.setApplicationName("MPDS");
                        approveRequest.setWorkFlowRemarks(input.toString());
                        approveRequest.setLogInUser(appUser.getUserid());
                        approveRequest.setApprStatus("Rejected");
                        approveRequest.setAAHStatus("Rejected");
                        if (activityHeaderDetails != null) {
                            approveRequest.setDocId(activityHeaderDetails.getDoc_ID());
                            approveRequest.setDocRev(activityHeaderDetails.getDoc_Rev());
                        }
                        approveRequest.setHistrySatatus("0");
                        approvePresenter.getApprove(approveRequest);
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        }).inputRangeRes(1, 255, R.color.error_color)
                .show();
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }

    @Click(R.id.midefSOP)
    public void onClickMiDefSOP() {
        if (dmClass != null && dmClass.getMidefdocument()!=null) {
            String url = BackendAddress.of("https://files.example/home/uploads/eMPDS/eMPDS_UPLOADS/");
            String file_name = dmClass.getMidefdocument().getMidefSOP();
            String full_url = url + dmClass.getMidefdocument().getMidefSOP();
            File pdfFile = new File(Environment.getExternalStorageDirectory() + "/pdconnect/docs" + "/" + file_name);
            // Stops when the name leads outside the docs folder; for example "../x.pdf" resolves
            // to the pdconnect folder itself and is refused.
            if (!isInsideFolder(new File(Environment.getExternalStorageDirectory() + "/pdconnect/docs"), pdfFile)) {
                return;
            }
            // The MIME type comes from the file extension in the URL and is null for an extension
            // the table does not know.
            String mime_type = URLConnection.guessContentTypeFromName(full_url);
            if (pdfFile.exists()) {
                Uri path = Uri.fromFile(pdfFile);
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(path, mime_type);
                pdfIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(pdfIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No Application available to view", Toast.LENGTH_SHORT).show();
                }
            } else {
                // From API 23 storage writes need a runtime grant; without one the download waits
                // for the grant, and onRequestPermissionsResult retries it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean hasPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                    if (!hasPermission) {
                        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_STORAGE);
                    } else {
                        new DownloadFile().execute(full_url, file_name);
                    }
                } else {
                    new DownloadFile().execute(full_url, file_name);
                }
            }
        }
    }

    @Click(R.id.document_name)
    public void onClickDocumentName() {
        if (dmClass != null && dmClass.getPrimaryDocDetails() != null && dmClass.getPrimaryDocDetails().size()!=0) {
            String url = BackendAddress.of("https://files.example/home/uploads/eMPDS/eMPDS_UPLOADS/");
            String file_name = dmClass.getPrimaryDocDetails().get(0).getDocumentName();
            String full_url = url + dmClass.getPrimaryDocDetails().get(0).getDocument_Path();
            File pdfFile = new File(Environment.getExternalStorageDirectory() + "/pdconnect/docs" + "/" + file_name);
            if (!isInsideFolder(new File(Environment.getExternalStorageDirectory() + "/pdconnect/docs"), pdfFile)) {
                return;
            }
            String mime_type = URLConnection.guessContentTypeFromName(full_url);
            if (pdfFile.exists()) {
                Uri path = Uri.fromFile(pdfFile);
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(path, mime_type);
                try {
                    startActivity(pdfIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No Application available to view", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean hasPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                    if (!hasPermission) {
                        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_STORAGE);
                    } else {
                        new DownloadFile().execute(full_url, file_name);
                    }
                } else {
                    new DownloadFile().execute(full_url, file_name);
                }
            }
        }
    }

    /**
     * Canonical paths resolve "." and ".." and links before comparing. The separator appended to
     * the base stops a sibling folder from passing. Example: base "/s/pdconnect/docs/" does not
     * prefix "/s/pdconnect/docs2/a.pdf", so that file is refused. An IOException counts as
     * outside.
     */
    private static boolean isInsideFolder(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // A grant re-runs onClickDocumentName through a click on document_name, whichever
            // handler asked for the permission. A denial or an empty result, as when the request
            // is cancelled, shows the toast.
            case REQUEST_WRITE_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (document_name != null) {
                        document_name.performClick();
                    }
                } else {
                    Toast.makeText(this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission",
                            Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * Parameters are [url, local file name]. The result is the file name on success and null on
     * failure.
     */
    public class DownloadFile extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(DMActivity.this, "Downloading...", Toast.LENGTH_LONG).show();
            rotateLoading.start();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;

            String fileURL = f_url[0];
            String filetype = f_url[1];
            String root = Environment.getExternalStorageDirectory().toString();

            File myDir = new File(root, "pdconnect/docs");
            // The mkdirs result is not checked; it returns false when the folder already exists,
            // and that case is fine.
            myDir.mkdirs();
            File pdfFile = new File(myDir, filetype);
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            boolean done = false;

            try {
                // The path is checked again here because the task receives its file name as a
                // plain parameter.
                if (!isInsideFolder(myDir, pdfFile)) {
                    return null;
                }
                // The file exists from this point on, which is why finally must delete it when the
                // download does not complete.
                pdfFile.createNewFile();

                // Only spaces are percent-encoded; other characters in the name pass through
                // unchanged.
                URL url = new URL(fileURL.replace(" ", "%20"));

                // Basic authentication with the logged-in user's credentials
                String userCredentials = appUser.getUserid() + ":" + appUser.getPassword();
                // getBytes uses the platform default charset, and NO_WRAP keeps the encoded
                // credentials on one header line.
                byte[] data = userCredentials.getBytes();
                StringBuilder builder = new StringBuilder();
                builder.append("Basic ");
                builder.append(Base64.encodeToString(data, Base64.NO_WRAP));

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("Authorization", builder.toString());
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                // Only 200 is accepted; every other code, redirects included, returns null.
                if (statusCode != 200) {
                    return null;
                }

                inputStream = urlConnection.getInputStream();
                fileOutputStream = new FileOutputStream(pdfFile);

                int totalSize = urlConnection.getContentLength();

                byte[] buffer = new byte[1024];
                long total = 0;

                while ((count = inputStream.read(buffer)) > 0) {
                    total += count;
                    // Progress is a percentage of the content length; for example, 512 bytes read
                    // of 2048 gives "25".
                    publishProgress("" + (int) ((total * 100) / totalSize));
                    fileOutputStream.write(buffer, 0, count);
                }
                // Closing here surfaces write errors before done is set; the quiet close in
                // finally then has nothing left to do.
                fileOutputStream.close();
                done = true;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                Utils.closeQuietly(fileOutputStream);
                Utils.closeQuietly(inputStream);
                if (urlConnection != null)
                    urlConnection.disconnect();
                // A failed download leaves no empty or partial file behind.
                if (!done && isInsideFolder(myDir, pdfFile))
                    pdfFile.delete();
            }

            // Returns the local file name only when the whole body was written.
            return done ? filetype : null;
        }

        /**
         * Runs on the UI thread; a null result means failure and picks the failure toast.
         */
        protected void onPostExecute(String file_url) {

            super.onPostExecute(file_url);
            if (rotateLoading != null) {
                Toast.makeText(DMActivity.this, file_url != null ? "Successfully Download" : "Download failed", Toast.LENGTH_LONG).show();
                rotateLoading.stop();
            }
        }
    }

    /**
     * Shows workflow stage names in one row; the list is held by reference, not copied.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {

        private List<WorkFlowHistory> horizontalList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtView;

            public MyViewHolder(View view) {
                super(view);
                txtView = view.findViewById(R.id.txtView);
            }
        }

        public HorizontalAdapter(List<WorkFlowHistory> horizontalList) {
            this.horizontalList = horizontalList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dm_status_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            WorkFlowHistory mS = horizontalList.get(position);
            holder.txtView.setText(mS.getStageName());
            if (mS.getStatus() != null) {
                switch (mS.getStatus()) {
                    case "Initiated":
                        holder.txtView.setTextColor(ContextCompat.getColor(DMActivity.this, R.color.green));
                        break;
                    case "In Progress":
                        holder.txtView.setTextColor(ContextCompat.getColor(DMActivity.this, R.color.orange));
                        break;
                    case "Approved":
                        holder.txtView.setTextColor(ContextCompat.getColor(DMActivity.this, R.color.green));
                        break;
                    default:
                        holder.txtView.setTextColor(ContextCompat.getColor(DMActivity.this, R.color.grey_light_5));
                        break;
                }
            } else {
                holder.txtView.setTextColor(ContextCompat.getColor(DMActivity.this, R.color.grey_light_5));
            }
            holder.txtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the held list, so that list must be non-null.
            return horizontalList.size();
        }
    }
}
