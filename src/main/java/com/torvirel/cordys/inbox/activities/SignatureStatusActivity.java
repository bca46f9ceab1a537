/*
 * Shows the remarks history of one requisition, read from the "pr" extra, as a list of signature
 * rows. initViews attaches this activity to the presenter, starts the spinner and requests the
 * history. The presenter then hands the rows back through loadGetRemarksHistory. That method
 * parses each JSON object into a SignatureStatus and puts the rows in a fixed order by role: IN
 * first, then numbered reviewer roles in ascending number, then PR_SA, then PR_CP. It then
 * refreshes the adapter and stops the spinner.
 */
package com.torvirel.cordys.inbox.activities;

import android.widget.ListView;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.activities.entities.PRHeaderDetails;
import com.torvirel.cordys.inbox.activities.entities.SignatureStatus;
import com.torvirel.cordys.inbox.adapters.SignatureStatusAdapter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetRemarksHistory;
import com.torvirel.cordys.inbox.presenters.GetRemarksHistoryPresenter;
import com.torvirel.cordys.inbox.views.GetRemarksHistoryView;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectCalendar;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;

@EActivity(R.layout.activity_signature_status)
public class SignatureStatusActivity extends BaseActivity implements GetRemarksHistoryView {
    @Inject
    GetRemarksHistoryPresenter getRemarksHistoryPresenter;

    @ViewById
    ListView signature_statuses;

    @ViewById
    RotateLoading rotateLoading;

    /**
     * Read from the "pr" serializable extra; any other type throws ClassCastException, and a
     * missing extra makes setSignatureStatus throw a NullPointerException.
     */
    PRHeaderDetails prHeaderDetails;

    @Bean
    SignatureStatusAdapter signatureStatusAdapter;

    /**
     * Appended to in loadGetRemarksHistory and never cleared in this class; the adapter receives
     * this list.
     */
    List<SignatureStatus> signatureStatuses = new ArrayList<SignatureStatus>();

    PdConnectCalendar pdConnectCalendar;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Attaching before the request is sent gives the presenter a view to call back into.
        getRemarksHistoryPresenter.attachView(this);
        // Built once here and reused to turn each remarks_date into display text.
        pdConnectCalendar = new PdConnectCalendar(new DateTime());

        prHeaderDetails = (PRHeaderDetails) getIntent().getSerializableExtra("pr");

        setSignatureStatus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    void setSignatureStatus(){
        // The spinner is stopped in loadGetRemarksHistory once the array arrives.
        rotateLoading.start();

        reqGetRemarksHistory requestBody = new reqGetRemarksHistory();
        // The PR number and the stringified reference number are the two keys the history request
        // carries.
        requestBody.setPrNo(prHeaderDetails.getRequisitionNo());
        requestBody.setRefNo(String.valueOf(prHeaderDetails.getReferenceNumber()));

        getRemarksHistoryPresenter.getRemarksHistory(requestBody);
    }

    @AfterViews
    void bindAdapter(){
        // Runs after the annotated views are bound, so signature_statuses is non-null here.
        signature_statuses.setAdapter(signatureStatusAdapter);
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }

    @Override
    public void loadGetRemarksHistory(JSONArray jsonArray) {

        List<SignatureStatus> IN = new ArrayList<SignatureStatus>();
        // Keyed by reviewer number minus one; if two rows share a number, the later row replaces
        // the earlier one.
        Map<Integer, SignatureStatus> R = new HashMap<Integer, SignatureStatus>();
        List<SignatureStatus> RL = new ArrayList<SignatureStatus>();
        List<SignatureStatus> SA = new ArrayList<SignatureStatus>();
        List<SignatureStatus> CP = new ArrayList<SignatureStatus>();

        // For a null or empty array no rows are added; only the spinner is stopped.
        if (jsonArray != null && jsonArray.length() > 0){
            for(int i = 0; i< jsonArray.length(); i++){
                try {
                    SignatureStatus signatureStatus = new SignatureStatus();
                    // optString gives an empty string for a missing key, so absent fields never
                    // leave null in the row.
                    signatureStatus.setId(jsonArray.getJSONObject(i).optString("id"));
                    signatureStatus.setRemarksRequestorId(jsonArray.getJSONObject(i).optString("remarks_requestor_id"));
                    signatureStatus.setRemarksRequestorName(jsonArray.getJSONObject(i).optString("remarks_requestor_name"));

                    String date ="";

                    // Rows without remarks_date keep an empty date rather than being formatted.
                    if(jsonArray.getJSONObject(i).has("remarks_date")){
                        date = pdConnectCalendar.getDateFromUTC(jsonArray.getJSONObject(i).optString("remarks_date"),"d-MMM-Y");
                    }
                    signatureStatus.setRemarksDate(date);
                    signatureStatus.setRemarksRole(jsonArray.getJSONObject(i).optString("remarks_role"));
                    signatureStatus.setRemarksStatus(jsonArray.getJSONObject(i).optString("remarks_status"));
                    signatureStatus.setRemarksRefno(jsonArray.getJSONObject(i).optString("remarks_refno"));
                    signatureStatus.setRemarksComments(jsonArray.getJSONObject(i).optString("remarks_comments"));

                    // Initiator first, then numbered reviewers (…_R<n>) in order, then SA and CP
                    if(jsonArray.getJSONObject(i).optString("remarks_role").equals("IN")){
                        IN.add(signatureStatus);
                    }else if(jsonArray.getJSONObject(i).optString("remarks_role").equals("PR_SA")){
                        SA.add(signatureStatus);
                    }else if(jsonArray.getJSONObject(i).optString("remarks_role").equals("PR_CP")){
                        CP.add(signatureStatus);
                    }else{
                        // For example, "PR_R2".split("_R") gives ["PR", "2"], which is stored
                        // under key 1. A role with no "_R" yields one element and the row is not
                        // listed. A non-numeric suffix makes parseInt throw NumberFormatException,
                        // which this catch does not handle.
                        String[] role = jsonArray.getJSONObject(i).optString("remarks_role", "").split("_R");
                        if(role.length >1){
                            R.put(Integer.parseInt(role[1])-1, signatureStatus);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The HashMap has no iteration order, so a TreeMap copy sorts the keys ascending; keys
            // 2, 0, 1 come out as 0, 1, 2.
            Map<Integer, SignatureStatus> sorted = new TreeMap<Integer, SignatureStatus>(R);

            for (Map.Entry<Integer, SignatureStatus> entry : sorted.entrySet()){
                RL.add(entry.getValue());
            }

            // The order of these addAll calls is the order shown on screen.
            signatureStatuses.addAll(IN);
            signatureStatuses.addAll(RL);
            signatureStatuses.addAll(SA);
            signatureStatuses.addAll(CP);

            // The adapter is handed the list and then told to redraw.
            signatureStatusAdapter.updateCurrentTaskAdapter(signatureStatuses);
            signatureStatusAdapter.notifyDataSetChanged();

            rotateLoading.stop();
        } else {
            rotateLoading.stop();
        }
    }
}
