/*
 * An activity that sends three requests through injected presenters as soon as its views are set
 * up: an approval, a rejection and a token check. The presenters are filled by the application
 * component in init, and initViews calls them directly, so it needs init to have run first. No
 * results are read back here, because the class attaches no view to any presenter.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.cloud.entities.request.reqApproved;
import com.torvirel.cordys.inbox.cloud.entities.request.reqVerifyToken;
import com.torvirel.cordys.inbox.presenters.ApprovePresenter;
import com.torvirel.cordys.inbox.presenters.RejectPresenter;
import com.torvirel.cordys.inbox.presenters.VerifyTokenPresenter;

import javax.inject.Inject;

public class Shan extends BaseActivity {

    @Inject
    ApprovePresenter approvePresenter;
    @Inject
    RejectPresenter rejectPresenter;
    @Inject
    VerifyTokenPresenter verifyTokenPresenter;

    @Override
    protected void init() {
        super.init();
        // Fills the three @Inject presenter fields; without this, every presenter call made from
        // initViews would throw a NullPointerException.
        getApplicationComponent().inject(this);

    }

    @Override
    protected void initViews() {
        super.initViews();
        Approved();
        Reject();
        VerifyToken();
    }

    /**
     * Builds an approval body in which every field is empty except the approval status, and hands
     * it to the approve presenter.
     */
    void Approved() {
        reqApproved requestBody = new reqApproved();
        requestBody.setAAHRefNo("");

        requestBody.setAppRefNo("");
        requestBody.setApprStatus("23076624");
        requestBody.setInstanceId("");
        requestBody.setRequestorId("");
        requestBody.setWorkFlowRemarks("");
        requestBody.setWorkflowStatus("");

        approvePresenter.getApprove(requestBody);

    }

    /**
     * Sends a body with the same field values as Approved, but passes it to the reject presenter
     * instead.
     */
    void Reject() {
        reqApproved requestBody1 = new reqApproved();
        requestBody1.setAAHRefNo("");

        requestBody1.setAppRefNo("");
        requestBody1.setApprStatus("23076624");
        requestBody1.setInstanceId("");
        requestBody1.setRequestorId("");
        requestBody1.setWorkFlowRemarks("");
        requestBody1.setWorkflowStatus("");

        rejectPresenter.getReject(requestBody1);

    }
    /**
     * Sends a token check in which both the user id and the user name are empty strings.
     */
    void VerifyToken() {
        reqVerifyToken requestBody2 = new reqVerifyToken();
        requestBody2.setUserId("");
        requestBody2.setUserName("");

        verifyTokenPresenter.getVerifyToken(requestBody2);

    }
}
