/*
 * Lets the user send a clarification request about a purchase requisition to the user passed in
 * the "user" extra. The case_id extra decides what the button does: 1 sends a PR advice request
 * built from the static header details of PurchaseRequisitionActivity, and 2 submits a
 * seek-clarification request keyed by DMActivity.ref_no. Presenters are injected in init and
 * attached to this screen in initViews. Their replies arrive through the view callbacks below,
 * which stop the loader first.
 */
package com.torvirel.cordys.inbox.activities;

import android.support.v7.widget.AppCompatButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.activities.entities.Users;
import com.torvirel.cordys.inbox.cloud.entities.request.reqCompleteSeekClarification;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetPrAdvice;
import com.torvirel.cordys.inbox.cloud.entities.request.reqSubmitSeekClarification;
import com.torvirel.cordys.inbox.presenters.CompleteSeekClarificationPresenter;
import com.torvirel.cordys.inbox.presenters.GetPrAdvicePresenter;
import com.torvirel.cordys.inbox.presenters.SubmitSeekClarificationPresenter;
import com.torvirel.cordys.inbox.views.CompleteSeekClarificationView;
import com.torvirel.cordys.inbox.views.GetPrAdviceView;
import com.torvirel.cordys.inbox.views.SubmitSeekClarificationView;
import com.torvirel.pdconnect.R;
import com.victor.loading.rotate.RotateLoading;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_seek_clarification)
public class SeekCompleteSeekClarificationActivity extends BaseActivity implements GetPrAdviceView, CompleteSeekClarificationView, SubmitSeekClarificationView {

    @Inject
    GetPrAdvicePresenter getPrAdvicePresenter;
    @Inject
    CompleteSeekClarificationPresenter completeSeekClarificationPresenter;
    @Inject
    SubmitSeekClarificationPresenter submitSeekClarificationPresenter;
    /**
     * Only the values 1 and 2 trigger anything; with any other value the button does nothing.
     */
    @Extra
    int case_id;
    Users.User user;
    @ViewById
    RotateLoading rotateLoading;
    @ViewById
    LinearLayout activity_seek_clarification;
    @ViewById
    TextView txt_to, txt_clarification;
    @ViewById
    AppCompatButton btn_seek_clarification;


    /**
     * Injection has to happen before initViews, which attaches these presenters.
     */
    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        getPrAdvicePresenter.attachView(this);
        completeSeekClarificationPresenter.attachView(this);
        submitSeekClarificationPresenter.attachView(this);
        // The launching intent must carry a Users.User under "user"; without it, the next line has
        // no user to read.
        user = (Users.User) getIntent().getExtras().getSerializable("user");
        txt_to.setText(user.getUserName());
        // Removing focus and the key listener makes the recipient field read-only, so requests
        // always go to the user from the intent.
        txt_to.setFocusable(false);
        txt_to.setKeyListener(null);
        super.initLoader(rotateLoading, activity_seek_clarification);
    }

    void getPrAdvice() {
        // Empty remarks show an error on the field and send nothing; the loader is not started in
        // that case.
        if (txt_clarification.getText().length() > 0) {
            super.loadingStart();
            reqGetPrAdvice reqGetPrAdvice = new reqGetPrAdvice();
            reqGetPrAdvice.setAdvisorId(user.getUserId());
            reqGetPrAdvice.setAdvisorName(user.getUserName());
            // Joins the logged-in user's id and name with " - "; for example, id "u1" and name
            // "Ann" give "u1 - Ann".
            reqGetPrAdvice.setRequestorDetails(String.format("%s - %s", appUser.getUserid(), appUser.getUsername()));
            reqGetPrAdvice.setReqRemarks(txt_clarification.getText().toString());
            // The advisor-side fields are filled with "NA" because no advisor reply exists yet.
            reqGetPrAdvice.setAdvRemarks("NA");
            // Reads the static header details kept by PurchaseRequisitionActivity, so that screen
            // must have loaded them before this request is built.
            reqGetPrAdvice.setPrNo(PurchaseRequisitionActivity.prHeaderDetails.getRequisitionNo());
            reqGetPrAdvice.setPrRefNo(String.valueOf(PurchaseRequisitionActivity.prHeaderDetails.getReferenceNumber()));
            reqGetPrAdvice.setAdvReplyDate("NA");
            reqGetPrAdvice.setAdvRefNo("NA");
            reqGetPrAdvice.setInstance_r_taskID("NA");
            getPrAdvicePresenter.getPrAdvice(reqGetPrAdvice);
        } else {
            txt_clarification.setError("Remarks is mandatory");
        }
    }

    void completeSeekClarification() {
        super.loadingStart();
        reqCompleteSeekClarification reqCompleteSeekClarification = new reqCompleteSeekClarification();
        completeSeekClarificationPresenter.completeSeekClarification(reqCompleteSeekClarification);
    }

    /**
     * Sends whatever text the field holds, including empty text, with status "2" and the static
     * DMActivity.ref_no as the app reference.
     */
    void submitSeekClarificationPresenter() {
        super.loadingStart();
        reqSubmitSeekClarification reqSubmitSeekClarification = new reqSubmitSeekClarification();
        reqSubmitSeekClarification.setAppRefNo(DMActivity.ref_no);
        reqSubmitSeekClarification.setRqeryRemarks(txt_clarification.getText().toString());
        reqSubmitSeekClarification.setUserId(user.getUserId());
        reqSubmitSeekClarification.setStatus("2");
        submitSeekClarificationPresenter.submitSeekClarification(reqSubmitSeekClarification);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide-out animation to the transition that super.onBackPressed starts.
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    @Click(R.id.btn_seek_clarification)
    void onClickBtnSeekClarification() {
        switch (case_id) {
            case 1:
                getPrAdvice();
                break;
            case 2:
                submitSeekClarificationPresenter();
                break;
            default:
                break;
        }
    }

    @Override
    public void getPrAdviceViewResponse(String process_status) {
        super.loadingStop();
        try {
            // A reply that is not valid JSON goes to the catch block and shows the generic retry
            // message.
            JSONObject jsonObject = new JSONObject(process_status);
            // optString returns "" for a missing key, so a reply without "message" is treated as a
            // failure and shows only the newline separator.
            if (jsonObject.optString("message").equalsIgnoreCase("SUCCESS")) {
                Toast.makeText(this, "Submitted for clarification.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, String.format("%s \n %s", jsonObject.optString("message"), jsonObject.optString("info")), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
        }
        // Navigates and finishes whatever the outcome, including after a parse failure.
        navigator.toClarificationScreen(this, 0);
        finish();
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }

    /**
     * Ignores the status value and always closes the screen once the loader is stopped.
     */
    @Override
    public void getClarificationProcess1Response(int process_status) {
        super.loadingStop();
        finish();
    }

    @Override
    public void getSubmitSeekClarificationResponse(String process_status) {
        // The screen closes only when the server took the clarification; otherwise it stays with
        // the text for another try.
        super.loadingStop();
        // This is an exact substring match, so {"Status":"SUBMITTED"} passes while {"Status":
        // "SUBMITTED"}, with a space after the colon, fails. A null reply also counts as a
        // failure.
        if (process_status == null || !process_status.contains("\"Status\":\"SUBMITTED\"")) {
            Toast.makeText(this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
            return;
        }
        finish();
    }
}
