/*
 * Holds a reqApproved request set through getReject and, when buildUseCaseObservable is called,
 * hands it to the inbox model's GetReject call, returning its String observable.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqApproved;

import javax.inject.Inject;

import rx.Observable;

public class CloudReject extends PRUseCase<String> {

    private reqApproved reqApproved;

    @Inject
    protected CloudReject(CloudInboxModel cloudInboxModel, SubscribeOn schedulerProvider, ObserveOn observeOn) {
        super(cloudInboxModel, schedulerProvider, observeOn);
    }

    public void getReject(reqApproved reqApproved) {
        this.reqApproved = reqApproved;
    }

    /**
     * Reads the field at call time, so getReject must run first; without it the still-null field
     * is what gets passed to the model.
     */
    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.GetReject(reqApproved);
    }

}
