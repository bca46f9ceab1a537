/*
 * Verifies a token through the inbox model. getVerifyToken stores a reqVerifyToken, and
 * buildUseCaseObservable passes it to GetVerifyToken, returning that call's String observable.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqVerifyToken;

import javax.inject.Inject;

import rx.Observable;

public class CloudVerifyToken extends PRUseCase<String> {

    private reqVerifyToken reqVerifyToken;

    @Inject
    protected CloudVerifyToken(CloudInboxModel cloudInboxModel, SubscribeOn schedulerProvider, ObserveOn observeOn) {
        super(cloudInboxModel, schedulerProvider, observeOn);
    }

    /**
     * Must run before the observable is built; the field starts null and stays null until this
     * sets it.
     */
    public void getVerifyToken(reqVerifyToken reqVerifyToken) {
        this.reqVerifyToken = reqVerifyToken;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.GetVerifyToken(reqVerifyToken);
    }

}
