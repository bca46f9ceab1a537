/*
 * Presenter that asks the CloudVerifyToken interactor to verify a token and delivers the result to
 * the attached VerifyTokenView through a CloudVerifyTokenSubscriber. Call attachView before
 * getVerifyToken, since the subscriber is built with whatever view is set then; destroy cancels
 * the interactor's subscription.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqVerifyToken;
import com.torvirel.cordys.inbox.interactors.CloudVerifyToken;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudVerifyTokenSubscriber;
import com.torvirel.cordys.inbox.views.VerifyTokenView;

import javax.inject.Inject;

public class VerifyTokenPresenter implements Presenter<VerifyTokenView> {

    private final CloudVerifyToken cloudVerifyToken;
    private VerifyTokenView verifyTokenView;

    @Inject
    public VerifyTokenPresenter(CloudVerifyToken cloudVerifyToken) {
        this.cloudVerifyToken = cloudVerifyToken;
    }

    @Override
    public void attachView(VerifyTokenView verifyTokenView) {
        this.verifyTokenView = verifyTokenView;
    }

    @Override
    public void destroy() {
        cloudVerifyToken.unsubscribe();
    }

    public void getVerifyToken(reqVerifyToken VT){
        // Passes the request to the interactor, then execute runs it with a subscriber bound to
        // the current view.
        cloudVerifyToken.getVerifyToken(VT);
        cloudVerifyToken.execute(new CloudVerifyTokenSubscriber<VerifyTokenView>(verifyTokenView){});
    }
}
