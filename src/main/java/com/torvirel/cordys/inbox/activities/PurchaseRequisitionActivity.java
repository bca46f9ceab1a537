/*
 * Shows one purchase requisition's header, totals, document counts and signature status, and lets
 * the user approve or reject it. initViews reads nav_code from the intent, picks the source object
 * that supplies the PR number and reference number, and sends a header request.
 * loadCloudPrNoDetails builds the static prHeaderDetails from the JSON reply, fills the screen,
 * then fires the documents and remarks-history requests, both keyed by that header's requisition
 * number and reference number. The approve and reject dialogs pass the typed remarks to approve or
 * reject, which post an update whose callback closes the screen with RESULT_OK. The presenters are
 * injected in init and attached in initViews, and every request depends on that having happened.
 */
package com.torvirel.cordys.inbox.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torvirel.cordys.PRReports.cloud.response.subRes.PRFilterSubRes;
import com.torvirel.cordys.PRReports.cloud.response.subRes.PRListSubRes;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.activities.entities.MyClarificationTask;
import com.torvirel.cordys.inbox.activities.entities.MyCurrentTask;
import com.torvirel.cordys.inbox.activities.entities.PRHeaderDetails;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetDocuments;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetPrHeaderDetails;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetRemarksHistory;
import com.torvirel.cordys.inbox.cloud.entities.request.reqUpdatePrDetails;
import com.torvirel.cordys.inbox.presenters.GetDocumentsPresenter;
import com.torvirel.cordys.inbox.presenters.GetPrNoDetailsPresenter;
import com.torvirel.cordys.inbox.presenters.GetRemarksHistoryPresenter;
import com.torvirel.cordys.inbox.presenters.UpdatePrDetailsPresenter;
import com.torvirel.cordys.inbox.views.GetDocumentsView;
import com.torvirel.cordys.inbox.views.GetPrNoDetailsView;
import com.torvirel.cordys.inbox.views.GetRemarksHistoryView;
import com.torvirel.cordys.inbox.views.UpdatePrDetailsView;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectIcons;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the four presenter view interfaces. Each presenter is attached to this activity in
 * initViews and reports back through loadCloudPrNoDetails, loadGetDocuments, loadGetRemarksHistory
 * or loadUpdatePrDetails.
 */
@EActivity(R.layout.activity_purchase_requisition)
public class PurchaseRequisitionActivity extends BaseActivity implements GetDocumentsView, GetRemarksHistoryView,
        UpdatePrDetailsView, GetPrNoDetailsView
{
    // Annotations :: View Binding
    @ViewById
    TextView requisition_no, department, plant, location, prd_amendment_version, description, dated, requestor,
            budget_code, amendment_remarks, justification_note, signature, status, approve, reject, btn_line_items,
            btn_status_signature, budget_balance, clarification_doc_count, workflow_doc_count, signature_status,
            cum_rel_req_amt, total_value, total_budget, cum_tent_req_amt, general_remarks;
    @ViewById
    TableRow action;
    @ViewById
    ImageView clarification_doc_icon, workflow_doc_icon, clarification_icon;
    @ViewById
    RotateLoading rotateLoading;
    @ViewById
    View frame;
    @ViewById
    LinearLayout workflow_doc, clarification_doc, clarification_;

    // Annotations :: Extra View Object
    @Extra
    PRListSubRes prreports;

    /**
     * Supplies the PR number and reference number for nav_code 6, as prreports does for nav_code
     * 5. Each extra is read only on its own branch in initViews, so the other one may be absent.
     */
    @Extra
    PRFilterSubRes prFilterRes;

    // Annotations :: Application Injection Object
    @Inject
    GetDocumentsPresenter getDocumentsPresenter;
    @Inject
    GetRemarksHistoryPresenter getRemarksHistoryPresenter;
    @Inject
    UpdatePrDetailsPresenter updatePrDetailsPresenter;
    @Inject
    GetPrNoDetailsPresenter getPrNoDetailsPresenter;

    // Annotations :: Other Object
    public static int nav_code = 0;
    public final List<PRHeaderDetails> prHeaderDetailsList = new ArrayList<>();

    PdConnectIcons pdConnectIcons;
    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them.
     * Each successful header reply replaces it, and approve, reject and the line-item and
     * signature buttons read it.
     */
    public static PRHeaderDetails prHeaderDetails;

    /**
     * At most one of these two is filled, from the intent extra that matches nav_code 0 or 1. The
     * other stays null, and only the header request for that code reads it.
     */
    MyCurrentTask myCurrentTask;
    MyClarificationTask myClarificationTask;

    /**
     * Presenters stay null until this injection runs, so the attachView calls in initViews depend
     * on init having run first.
     */
    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Attach Presenters
        getPrNoDetailsPresenter.attachView(this);
        getDocumentsPresenter.attachView(this);
        getRemarksHistoryPresenter.attachView(this);
        updatePrDetailsPresenter.attachView(this);

        pdConnectIcons = new PdConnectIcons(this);
        // Source screen (current task, clarification task or PR reports)
        Intent intent = getIntent();
        // A missing extra defaults to 0, so an intent without nav_code is handled as a current
        // task and must carry a myCurrentTask extra.
        nav_code = intent.getIntExtra("nav_code", 0);

        // Show or hide the approve and reject actions
        processPRStatus(nav_code);
        // Codes 0 and 1 rely on processPRStatus for the action row. Codes 5 and 6 hide it here,
        // and setHeaderDetails hides it again later. Any other code shows the actions but sends no
        // header request, so the screen stays unfilled and prHeaderDetails keeps whatever value it
        // last held.
        if (nav_code == 0) { // Current Task
            // Cast from the serialized extra. GetPRHeaderDetails reads its PR number and reference
            // number right away, so the extra must be present.
            myCurrentTask = (MyCurrentTask) getIntent().getSerializableExtra("myCurrentTask");
            GetPRHeaderDetails();

        } else if (nav_code == 1) { // PD Clarification
            myClarificationTask = (MyClarificationTask) getIntent().getSerializableExtra("myClarificationTask");
            GetPRHeaderDetails_v2();
        } else if (nav_code == 5) {
            action.setVisibility(View.GONE);
            fromPRReports();
        } else if (nav_code == 6) {
            action.setVisibility(View.GONE);
            fromPRReportsFilter();
        } else {
            action.setVisibility(View.VISIBLE);
        }

        // Set icons
        clarification_icon.setImageDrawable(pdConnectIcons.textCommentIcon(R.color.blue_light_3));
        clarification_doc_icon.setImageDrawable(pdConnectIcons.doc_icon(R.color.green_light_3));
        workflow_doc_icon.setImageDrawable(pdConnectIcons.doc_icon(R.color.orange_light_3));
    }

    /**
     * Builds the header request from the current task's PR number and reference number, plus the
     * logged-in user id. The reply arrives in loadCloudPrNoDetails, which ends the loading started
     * here.
     */
    void GetPRHeaderDetails() {
        rotateLoading.start();
        disableView(frame);
        reqGetPrHeaderDetails reqGetPrHeaderDetails = new reqGetPrHeaderDetails();
        reqGetPrHeaderDetails.setUserId(appUser.getUserid());
        reqGetPrHeaderDetails.setPrNo(myCurrentTask.getPrno());
        reqGetPrHeaderDetails.setPr_refNo(myCurrentTask.getPr_refno());
        getPrNoDetailsPresenter.getPrNoDetails(reqGetPrHeaderDetails);
    }

    /**
     * Takes the PR number from the description text after the first '#'. For example, "Laptop
     * #PR123" splits into "Laptop " and "PR123", giving "PR123", while "a#b#c" gives "b". With no
     * '#', nothing after it, or a null or empty description, an empty PR number is sent, and only
     * the reference number identifies the requisition.
     */
    void GetPRHeaderDetails_v2() {
        String pr_number = "";
        // The PR number follows the '#' in the description
        if ((myClarificationTask.getPrDescription() != null) && (myClarificationTask.getPrDescription().length() > 0)) {
            String[] num = myClarificationTask.getPrDescription().split("#");
            if (num.length > 1)
                pr_number = num[1];
            else
                pr_number = "";
        }
        rotateLoading.start();
        disableView(frame);
        reqGetPrHeaderDetails reqGetPrHeaderDetails = new reqGetPrHeaderDetails();
        reqGetPrHeaderDetails.setUserId(appUser.getUserid());
        reqGetPrHeaderDetails.setPrNo(pr_number);
        reqGetPrHeaderDetails.setPr_refNo(myClarificationTask.getPr_refno());
        getPrNoDetailsPresenter.getPrNoDetails(reqGetPrHeaderDetails);
    }

    /**
     * Same request as GetPRHeaderDetails, with its numbers taken from the PR report list row
     * passed as an extra.
     */
    void fromPRReports() {
        rotateLoading.start();
        disableView(frame);
        reqGetPrHeaderDetails reqGetPrHeaderDetails = new reqGetPrHeaderDetails();
        reqGetPrHeaderDetails.setUserId(appUser.getUserid());
        reqGetPrHeaderDetails.setPrNo(prreports.getPrno());
        reqGetPrHeaderDetails.setPr_refNo(prreports.getPrRefno());
        getPrNoDetailsPresenter.getPrNoDetails(reqGetPrHeaderDetails);
    }

    /**
     * Same request again, with its numbers taken from the filtered PR report row passed as an
     * extra.
     */
    void fromPRReportsFilter() {
        rotateLoading.start();
        disableView(frame);
        reqGetPrHeaderDetails reqGetPrHeaderDetails = new reqGetPrHeaderDetails();
        reqGetPrHeaderDetails.setUserId(appUser.getUserid());
        reqGetPrHeaderDetails.setPrNo(prFilterRes.getPrno());
        reqGetPrHeaderDetails.setPr_refNo(prFilterRes.getPrRefno());
        getPrNoDetailsPresenter.getPrNoDetails(reqGetPrHeaderDetails);
    }

    //Process initiate approve and reject module under PR status code
    void processPRStatus(int nav_code) {
        // Code 0 shows the action row and hides the status row. Code 1 hides both. Every other
        // code leaves both as the layout or initViews set them.
        switch (nav_code) {
            case 0: // current task
                action.setVisibility(View.VISIBLE);
                status.setVisibility(View.GONE);
                break;
            case 1: // clarification
                action.setVisibility(View.GONE);
                status.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the header onto the screen, blanks "NA" and "N/A" placeholders, and decides whether
     * the approve and reject actions stay visible. It then restarts the loader and fires the
     * documents and remarks-history requests.
     */
    void setHeaderDetails() {
        requisition_no.setText(prHeaderDetails.getRequisitionNo());
        department.setText(prHeaderDetails.getDepartment());
        plant.setText(prHeaderDetails.getPlant());
        location.setText(prHeaderDetails.getLocation());
        prd_amendment_version.setText(prHeaderDetails.getPrdAmendmentVersion());
        description.setText(prHeaderDetails.getDescription());
        dated.setText(prHeaderDetails.getDated());
        String requestorName = prHeaderDetails.getRequestor();
        requestor.setText(requestorName);
        // The plant is set first and then cleared, so only an exact "NA" or "N/A" is blanked. A
        // value such as "na" is shown as it is.
        if (prHeaderDetails.getPlant().equals("NA") || prHeaderDetails.getPlant().equals("N/A"))
            plant.setText("");
        // Only a requestor holding a hyphen and an NA marker is rebuilt. The text is split on '-',
        // each half is trimmed and dropped if it equals NA or N/A ignoring case, and the halves
        // are joined with no separator. For example, "E101 - N/A" gives "E101" and "N/A - 1234"
        // gives "1234". Only the first two parts are kept, so "A-B-NA" shows "AB".
        if (requestorName.contains("-") && (requestorName.contains("NA") || requestorName.contains("N/A"))) {
            String[] nameArray = requestorName.split("-");
            String firstHalf = nameArray[0];
            String secondHalf = nameArray.length > 1 ? nameArray[1] : "";

            // Remove unnecessary space
            if (!TextUtils.isEmpty(firstHalf)) {
                firstHalf = firstHalf.trim();
                if (firstHalf.equalsIgnoreCase("NA") || firstHalf.equalsIgnoreCase("N/A"))
                    firstHalf = "";
            }
            if (!TextUtils.isEmpty(secondHalf)) {
                secondHalf = secondHalf.trim();
                if (secondHalf.equalsIgnoreCase("NA") || secondHalf.equalsIgnoreCase("N/A"))
                    secondHalf = "";
            }
            String name = firstHalf + secondHalf;
            requestor.setText(name);
        }
        // These checks run on the raw requestor text, after any rebuild above. An exact
        // placeholder value ends blank whatever the rebuild produced.
        if (requestorName.equals("NA") || requestorName.equals("N/A"))
            requestor.setText("");
        if (requestorName.equals("N/A-N/A") || requestorName.equals("N/A - N/A") ||
                requestorName.equals("N/A -N/A") || requestorName.equals("N/A- N/A"))
            requestor.setText("");

        budget_code.setText(prHeaderDetails.getBudget_code());
        // A placeholder remark is shown as a single space rather than as empty text. The same rule
        // applies to the justification note and the general remarks below.
        if (prHeaderDetails.getAmendmentRemarks().equals("NA") || prHeaderDetails.getAmendmentRemarks().equals("N/A"))
            amendment_remarks.setText(" ");
        else
            amendment_remarks.setText(prHeaderDetails.getAmendmentRemarks());
        if (prHeaderDetails.getJustificationNote().equals("NA") || prHeaderDetails.getJustificationNote().equals("N/A"))
            justification_note.setText(" ");
        else
            justification_note.setText(prHeaderDetails.getJustificationNote());

        if (prHeaderDetails.getGeneral_remarks().equals("NA") || prHeaderDetails.getGeneral_remarks().equals("N/A"))
            general_remarks.setText(" ");
        else
            general_remarks.setText(prHeaderDetails.getGeneral_remarks());

        // Report sources (codes 5 and 6) never show the actions. For inbox sources, only a status
        // of 4 hides them.
        if ((nav_code != 5) && (nav_code != 6)) {
            // Requisition status 4: hide the actions and ask for a new workflow
            if (prHeaderDetails.getStatus() == 4) {
                action.setVisibility(View.GONE);
                new MaterialDialog.Builder(this).title("Alert")
                        .content("Please re-initiate a new workflow using desktop app.")
                        .positiveText(android.R.string.ok).show();
            }
        } else {
            action.setVisibility(View.GONE);
        }

        // The loader restarts here because loadGetRemarksHistory is the only later callback that
        // stops it. The documents reply never does, so the spinner lasts until the remarks reply
        // arrives, whichever of the two replies comes first.
        rotateLoading.start();
        disableView(frame);
        setGetDocumentsSummary();
        setSignatureStatus();
    }

    /**
     * The integer reference number is sent as text. The reply lands in loadGetDocuments, which
     * fills the two document counts.
     */
    void setGetDocumentsSummary() {
        reqGetDocuments reqGetDocuments = new reqGetDocuments();
        reqGetDocuments.setPrNo(prHeaderDetails.getRequisitionNo());
        reqGetDocuments.setRefNo(String.valueOf(prHeaderDetails.getReferenceNumber()));
        getDocumentsPresenter.getDocuments(reqGetDocuments);
    }

    /**
     * The reply lands in loadGetRemarksHistory, which sets the signature fields, stops the loader
     * and enables the frame again.
     */
    void setSignatureStatus() {
        reqGetRemarksHistory reqGetRemarksHistory = new reqGetRemarksHistory();
        reqGetRemarksHistory.setPrNo(prHeaderDetails.getRequisitionNo());
        reqGetRemarksHistory.setRefNo(String.valueOf(prHeaderDetails.getReferenceNumber()));
        getRemarksHistoryPresenter.getRemarksHistory(reqGetRemarksHistory);
    }

    /**
     * Amounts are shown exactly as the server sent them, prefixed with "INR", with no number
     * formatting. A missing amount shows as "INR " followed by nothing.
     */
    void setTotalValueDetails() {
        total_value.setText("INR " + prHeaderDetails.getTotalValue());
        total_budget.setText("INR " + prHeaderDetails.getTotalBudget());
        cum_rel_req_amt.setText("INR " + prHeaderDetails.getCumRelReqAmt());
        cum_tent_req_amt.setText("INR " + prHeaderDetails.getCumTentReqAmt());
        budget_balance.setText("INR " + prHeaderDetails.getBudgetBalance());
    }

    @Override
    public void onBackPressed() {
        // The pending transition is set after super.onBackPressed, so the slide animations apply
        // to the finish it triggers.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    @Click(R.id.clarification_)
    void onClickClarification_() {
        // The three sections pass 0, 1 or 2 as the second argument, and each forwards nav_code
        // unchanged to the next screen.
        navigator.toClarificationScreen(this, 0, nav_code);
    }

    @Click(R.id.clarification_doc)
    void onClickClarification_Doc() {
        navigator.toClarificationScreen(this, 1, nav_code);
    }

    @Click(R.id.workflow_doc)
    void onClickWorkflow_Doc() {
        navigator.toClarificationScreen(this, 2, nav_code);
    }

    @Click(R.id.btn_line_items)
    void onClickBtnLineItems() {
        // Passes the static header as it stands when the button is tapped.
        navigator.toLineItemScreen(this, prHeaderDetails);
    }

    @Click(R.id.btn_status_signature)
    void onClickBtnStatusSignature() {
        navigator.toSignatureStatusScreen(this, prHeaderDetails);
    }

    // Presenter Interface methods
    @Override
    public void loadGetDocuments(JSONArray jsonArray) {
        // The counts are written only when the array is non-empty, so a null or empty reply leaves
        // the count views as they were. An entry whose document_type is missing becomes "" through
        // optString, which throws NumberFormatException; the entry is logged and skipped. For
        // example, types 1, 2, 2, 3 give wd_count 1 and cd_count 2.
        int cd_count = 0, wd_count = 0;
        if ((jsonArray != null) && (jsonArray.length() > 0)) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // Type 1 feeds the workflow count and type 2 the clarification count, as the
                    // two document tabs list them; other types, or none, are ignored.
                    int document_type = Integer.parseInt(jsonArray.getJSONObject(i).optString("document_type"));
                    if (document_type == 1)
                        wd_count++;
                    else if (document_type == 2)
                        cd_count++;
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            updateDocSummary(cd_count, wd_count);
        }
    }

    void updateDocSummary(int cd_count, int wd_count) {
        clarification_doc_count.setText(String.valueOf(cd_count));
        workflow_doc_count.setText(String.valueOf(wd_count));
    }


    // Presenter Interface methods
    @Override
    public void loadGetRemarksHistory(JSONArray jsonArray) {
        // Scans the entries in order and skips any without remarks_status. Each status 2 entry
        // overwrites the signature with its name and "In Progress". The first status 4 entry sets
        // "Rejected" and stops the scan. For example, statuses 2, 3, 2, 4, 2 end on the fourth
        // entry as Rejected, while 3, 2, 3 end on the second entry as In Progress. Any other
        // status leaves the fields unchanged.
        if ((jsonArray != null) && (jsonArray.length() > 0)) {
            Loop:
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    if (jsonArray.getJSONObject(i).has("remarks_status")) {
                        int remarks_status = Integer.parseInt(jsonArray.getJSONObject(i).optString("remarks_status"));
                        if (remarks_status == 4) {
                            String remarks_requestor_name = jsonArray.getJSONObject(i).optString("remarks_requestor_name");
                            signature.setText(remarks_requestor_name);
                            if (remarks_requestor_name != null)
                                signature_status.setText("Rejected");
                            break Loop;
                        } else if (remarks_status == 2) {
                            String remarks_requestor_name = jsonArray.getJSONObject(i).optString("remarks_requestor_name");
                            signature.setText(remarks_requestor_name);
                            if (remarks_requestor_name != null)
                                signature_status.setText("In Progress");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs even for a null or empty array, which ends the loading that setHeaderDetails
        // started.
        rotateLoading.stop();
        enableView(frame);
    }

    @Click(R.id.approve)
    void onClickApprove() {
        // The null check keeps the dialog from opening before a header reply has arrived. The
        // remarks reach approve through the input callback, and the positive-button handler does
        // nothing itself. No inputRange is set here, unlike reject, so any length of remarks,
        // including none, is accepted.
        if (prHeaderDetails != null) {
            new MaterialDialog.Builder(this)
                    .title("Approve")
                    .positiveText("Approve")
                    .negativeText("Cancel")
                    .input("Enter your remarks", null, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            String approve_remarks = input.toString();
                            approve(approve_remarks);
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).show();
        }
    }

    @Click(R.id.reject)
    void onClickReject() {
        // Same flow as approve, but inputRangeRes limits the remarks to between 1 and 255
        // characters and uses the error color outside that range.
        if (prHeaderDetails != null) {
            new MaterialDialog.Builder(this)
                    .title("Reject")
                    .positiveText("Reject")
                    .negativeText("Cancel")
                    .input("Enter your remarks", null, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            String reject_remarks = input.toString();
                            reject(reject_remarks);
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).inputRangeRes(1, 255, R.color.error_color).show();
        }
    }

    /**
     * Sends workflow status "1", approval status "3", remarks status "3" and the type "approved".
     * Reject sends "4", "4", "4" and "reject". Both identify the PR by requisition number,
     * reference number and workflow instance id, with the logged-in user as the requestor. The
     * reply arrives in loadUpdatePrDetails.
     */
    void approve(String approve_remarks) {
        if ((prHeaderDetails != null) && appUser != null) {
            rotateLoading.start();
            disableView(frame);
            reqUpdatePrDetails reqUpdatePrDetails = new reqUpdatePrDetails();
            reqUpdatePrDetails.setWorkflowStatus("1");
            reqUpdatePrDetails.setPrdApprovalStatus("3");
            reqUpdatePrDetails.setPrNo(prHeaderDetails.getRequisitionNo());
            reqUpdatePrDetails.setRefNo(prHeaderDetails.getReferenceNumber().toString());
            reqUpdatePrDetails.setRequestorId(appUser.getUserid());
            reqUpdatePrDetails.setComments(approve_remarks);
            reqUpdatePrDetails.setRemarksStatus("3");
            reqUpdatePrDetails.setInstanceId(prHeaderDetails.getInstanceId());
            reqUpdatePrDetails.setStatusTypeDefinition("approved");
            updatePrDetailsPresenter.updatePrDetails(reqUpdatePrDetails);
        }
    }

    void reject(String reject_remarks) {
        if ((prHeaderDetails != null) && appUser != null) {
            rotateLoading.start();
            disableView(frame);
            reqUpdatePrDetails reqUpdatePrDetails = new reqUpdatePrDetails();
            reqUpdatePrDetails.setWorkflowStatus("4");
            reqUpdatePrDetails.setPrdApprovalStatus("4");
            reqUpdatePrDetails.setPrNo(prHeaderDetails.getRequisitionNo());
            reqUpdatePrDetails.setRefNo(prHeaderDetails.getReferenceNumber().toString());
            reqUpdatePrDetails.setRequestorId(appUser.getUserid());
            reqUpdatePrDetails.setComments(reject_remarks);
            reqUpdatePrDetails.setRemarksStatus("4");
            reqUpdatePrDetails.setInstanceId(prHeaderDetails.getInstanceId());
            reqUpdatePrDetails.setStatusTypeDefinition("reject");
            updatePrDetailsPresenter.updatePrDetails(reqUpdatePrDetails);
        }
    }

    /**
     * Any reply closes the screen with RESULT_OK. process_status is not read, so the calling
     * screen sees success whenever this callback fires.
     */
    @Override
    public void loadUpdatePrDetails(String process_status) {
        rotateLoading.stop();
        enableView(frame);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Has three outcomes. A non-200 code shows the server message as a toast. A non-empty object
     * becomes the new header and drives setHeaderDetails. A 200 reply with a null or empty object
     * only stops the loader.
     */
    @Override
    public void loadCloudPrNoDetails(JSONObject jsonObject, int code, String message) {
        if (code != 200) {
            rotateLoading.stop();
            enableView(frame);
            Toast.makeText(PurchaseRequisitionActivity.this, message, Toast.LENGTH_LONG).show();
            super.disableView(frame);
        } else if (jsonObject != null && jsonObject.length() > 0) {
            // A fresh object replaces the static header, so no field carries over from an earlier
            // requisition. Missing keys become "" through optString and 0 through optInt, so a
            // missing reference_number is sent as "0" in the follow-up requests.
            prHeaderDetails = new PRHeaderDetails();
            prHeaderDetails.setInitiatorName(jsonObject.optString("initiator_name"));
            prHeaderDetails.setPlant(jsonObject.optString("plant"));
            prHeaderDetails.setAmendmentRemarks(jsonObject.optString("amendment_remarks"));
            prHeaderDetails.setBudgetBalance(jsonObject.optString("budget_balance"));
            prHeaderDetails.setCumRelReqAmt(jsonObject.optString("cum_rel_req_amt"));
            prHeaderDetails.setStatus(jsonObject.optInt("status"));
            prHeaderDetails.setLocation(jsonObject.optString("location"));
            prHeaderDetails.setDepartment(jsonObject.optString("department"));
            prHeaderDetails.setTotalValue(jsonObject.optString("total_value"));
            prHeaderDetails.setRequestor(jsonObject.optString("requestor"));
            prHeaderDetails.setReferenceNumber(jsonObject.optInt("reference_number"));
            prHeaderDetails.setInitiationDate(jsonObject.optString("initiation_date"));
            prHeaderDetails.setEstimatedValue(jsonObject.optString("estimated_value"));
            prHeaderDetails.setRequisitionNo(jsonObject.optString("requisition_no"));
            prHeaderDetails.setDescription(jsonObject.optString("description"));
            prHeaderDetails.setJustificationNote(jsonObject.optString("justification_note"));
            prHeaderDetails.setPrApp(jsonObject.optString("pr_app"));
            prHeaderDetails.setCumTentReqAmt(jsonObject.optString("cum_tent_req_amt"));
            prHeaderDetails.setTotalBudget(jsonObject.optString("total_budget"));
            prHeaderDetails.setPrdAmendmentVersion(jsonObject.optString("prd_amendment_version"));
            prHeaderDetails.setInstanceId(jsonObject.optString("instance_id"));
            prHeaderDetails.setGeneral_remarks(jsonObject.optString("general_remarks"));
            prHeaderDetails.setBudget_code(jsonObject.optString("budget_code"));
            prHeaderDetails.setDated(jsonObject.optString("dated"));

            // setHeaderDetails runs before setTotalValueDetails and enableView. The frame is
            // therefore enabled again while the spinner keeps running until the remarks-history
            // reply arrives.
            setHeaderDetails();
            setTotalValueDetails();
            enableView(frame);
        } else {
            rotateLoading.stop();
        }
    }

    @Override
    public void exceptionAlert(int exception_code) //Not using in this Activity
    {
    }
}
