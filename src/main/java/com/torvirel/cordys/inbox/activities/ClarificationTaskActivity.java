/*
 * Shows one clarification task passed in the launching intent and lets the user answer it with
 * remarks. initViews fills the labels from the task and attaches both presenters. Submit then
 * picks a path by project type: PR tasks go through the PR advice request, and all others go
 * through the complete-seek-clarification request. Each path starts the spinner, and the matching
 * response callback stops it, shows the outcome in a toast and, on success, finishes with
 * RESULT_OK. The task object and the static ref_no are set in initViews and read by later
 * handlers, so initViews must run before any click or callback.
 */
package com.torvirel.cordys.inbox.activities;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.activities.entities.MyClarificationTask;
import com.torvirel.cordys.inbox.cloud.entities.request.reqCompleteSeekClarification;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetPrAdvice;
import com.torvirel.cordys.inbox.presenters.CompleteSeekClarificationPresenter;
import com.torvirel.cordys.inbox.presenters.GetPrAdvicePresenter;
import com.torvirel.cordys.inbox.views.CompleteSeekClarificationView;
import com.torvirel.cordys.inbox.views.GetPrAdviceView;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectCalendar;
import com.victor.loading.rotate.RotateLoading;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_clarification_task)
public class ClarificationTaskActivity extends BaseActivity implements CompleteSeekClarificationView, GetPrAdviceView {
    @ViewById
    TextView requested_by;
    @ViewById
    TextView view_pr_details;
    @ViewById
    TextView pr_number;
    @ViewById
    TextView requested_on;
    @ViewById
    TextView requested_query;
    @ViewById
    LinearLayout supporting_document_;
    @ViewById
    TextView clarification_remarks;
    @ViewById
    Button submit;
    @ViewById
    EditText remarks;
    PdConnectCalendar pdConnectCalendar;
    @ViewById
    RotateLoading rotateLoading;
    @Inject
    CompleteSeekClarificationPresenter completeSeekClarificationPresenter;
    @ViewById
    LinearLayout action;
    MyClarificationTask myClarificationTask;
    /**
     * Static, so it holds the reference number of the most recently opened task, shared across
     * instances; the supporting-documents click and the complete request both read it.
     */
    public static String ref_no;
    @Inject
    GetPrAdvicePresenter getPrAdvicePresenter;

    @Override
    protected void init() {
        super.init();
        // Fills the @Inject presenter fields; they stay null until this runs, and initViews
        // dereferences them.
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        getPrAdvicePresenter.attachView(this);
        completeSeekClarificationPresenter.attachView(this);
        // Requires a serializable MyClarificationTask under the "data" extra with a non-null
        // project type, because the project type is compared with equals here and in each click
        // handler.
        myClarificationTask = (MyClarificationTask) getIntent().getExtras().getSerializable("data");
        ref_no = String.valueOf(myClarificationTask.getRefno());
        requested_by.setText(myClarificationTask.getRequestorDetails());

        // A missing received date leaves the label blank instead of passing null to the UTC
        // conversion.
        if (myClarificationTask.getReceivedDate() != null) {
            requested_on.setText(pdConnectCalendar.getDateFromUTC(myClarificationTask.getReceivedDate(), "d/M/Y"));
        } else {
            requested_on.setText("");
        }
        if (myClarificationTask.getRequestorQuery() != null) {
            requested_query.setText(myClarificationTask.getRequestorQuery());
        }
        clarification_remarks.setText(myClarificationTask.getEmpdsSeekRemarks());

        String desc = "";

        if (myClarificationTask.getProjectType().equals("PR")) {
            if (myClarificationTask.getPrDescription() != null && myClarificationTask.getPrDescription().length() > 0) {
                // The PR number is the part after the first '#'
                String[] num = myClarificationTask.getPrDescription().split("#");
                // Splitting "Office chairs#4711" gives ["Office chairs", "4711"] and shows 4711. A
                // description without '#' gives one element and an empty number, and "a#b#c" shows
                // only "b".
                if(num.length>1){
                    desc = num[1];
                }
                else{
                    desc = "";
                }

            }
            pr_number.setText(desc);
        } else if (myClarificationTask.getProjectType().equals("EMPDS")) {
            pr_number.setText(myClarificationTask.getRefno());
        }

        // Supporting documents are hidden for PR tasks, so onClickSupportingDocument can only be
        // reached for other project types.
        if (myClarificationTask.getProjectType().equalsIgnoreCase("PR")) {
            supporting_document_.setVisibility(View.GONE);
        }

    }

    @Click(R.id.supporting_document_)
    void onClickSupportingDocument() {
        navigator.toClarificationDocumentsActivity(this, ref_no);
    }

    @Click(R.id.view_pr_details)
    void onClickViewPrDetails() {
        // A task whose type is neither PR nor EMPDS opens nothing.
        if (myClarificationTask.getProjectType().equals("PR")) {
            toPurchaseRequisitionScreen();
        }
        if (myClarificationTask.getProjectType().equals("EMPDS")) {
            toDMScreen();
        }
    }

    public void toDMScreen() {
        navigator.toDMScreen(this, 5, myClarificationTask);
    }

    public void toPurchaseRequisitionScreen() {
        navigator.toPurchaseRequisitionScreen(this, myClarificationTask, 1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }

    @Click(R.id.submit)
    void onClickSubmit() {
        hideSoftKeyboard();
        // Empty remarks never reach a request; the field shows an error and takes focus instead.
        if (remarks.getText().length() > 0) {
            if (myClarificationTask.getProjectType().equals("PR")) {
                getPrAdvice();
            } else {
                completeSeekClarification();
            }
        } else {
            remarks.setError("Clarification remarks is mandatory");
            remarks.requestFocus();
        }
    }

    @Override
    public void getClarificationProcess1Response(int process_status) {
        // Status 1 clears the remarks and closes with RESULT_OK, and status 0 keeps the screen
        // open for another try. Any other value only stops the spinner.
        rotateLoading.stop();
        if (process_status == 1) {
            Toast.makeText(this, "Clarification sent to user", Toast.LENGTH_LONG).show();
            remarks.setText("");
            setResult(RESULT_OK);
            finish();
        } else if (process_status == 0) {
            Toast.makeText(this, "Clarification not sent to user", Toast.LENGTH_LONG).show();
        }
    }

    public void hideSoftKeyboard() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void getPrAdvice() {
        rotateLoading.start();
        reqGetPrAdvice reqGetPrAdvice = new reqGetPrAdvice();
        // Only the remarks, reply time, reference number and source instance id carry task data;
        // every other field is sent as the literal "NA".
        reqGetPrAdvice.setAdvisorId("NA");
        reqGetPrAdvice.setAdvisorName("NA");
        reqGetPrAdvice.setRequestorDetails("NA");
        reqGetPrAdvice.setReqRemarks("NA");
        reqGetPrAdvice.setAdvRemarks(remarks.getText().toString());
        reqGetPrAdvice.setPrNo("NA");
        reqGetPrAdvice.setPrRefNo("NA");
        Calendar c = Calendar.getInstance();
        // Reply time uses a 12-hour clock. The AM/PM markers are fixed to "AM" and "PM" so they do
        // not depend on the locale's own markers, while month abbreviations still come from the
        // default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
        DateFormatSymbols symbols = new DateFormatSymbols();
        symbols.setAmPmStrings( new String[]{"AM", "PM"} );
        df.setDateFormatSymbols(symbols);
        String formattedDate = df.format(c.getTime());
        reqGetPrAdvice.setAdvReplyDate(formattedDate);
        reqGetPrAdvice.setAdvRefNo(myClarificationTask.getRefno());
        reqGetPrAdvice.setInstance_r_taskID(myClarificationTask.getSourceInstanceId());
        getPrAdvicePresenter.getPrAdvice(reqGetPrAdvice);
    }

    private void completeSeekClarification() {
        rotateLoading.start();
        reqCompleteSeekClarification reqCompleteSeekClarification = new reqCompleteSeekClarification();
        reqCompleteSeekClarification.setASCRefNo(ref_no);
        reqCompleteSeekClarification.setInstanceID(myClarificationTask.getInstanceId());
        reqCompleteSeekClarification.setLoginUser(appUser.getUserid());
        reqCompleteSeekClarification.setRemarks(remarks.getText().toString());
        // Status is always "1". The type code is 1 for PR and 2 for EMPDS, and it stays unset for
        // any other project type.
        reqCompleteSeekClarification.setStatus("1");
        if (myClarificationTask.getProjectType().equals("PR")) {
            reqCompleteSeekClarification.setType(1);
        }
        if (myClarificationTask.getProjectType().equals("EMPDS")) {
            reqCompleteSeekClarification.setType(2);
        }
        completeSeekClarificationPresenter.completeSeekClarification(reqCompleteSeekClarification);
    }

    @Override
    public void getPrAdviceViewResponse(String s) {
        // If the spinner view is gone, the response is ignored entirely and the screen stays open.
        if (rotateLoading != null) {
            rotateLoading.stop();
            JSONObject jsonObject;
            // Any response, even one that fails JSON parsing, ends with RESULT_OK and closes the
            // screen; a parse failure only skips the toast. optString gives an empty string for a
            // missing "message" or "info" key, so the toast then shows blank lines.
            try {
                jsonObject = new JSONObject(s);
                Toast.makeText(this, String.format("%s \n %s", jsonObject.optString("message"), jsonObject.optString("info")), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            setResult(RESULT_OK);
            finish();
        }
    }
}
