/*
 * Approval use case: getApprove stores a reqApproved request, and buildUseCaseObservable, the
 * PRUseCase hook this class overrides, passes that request to the inherited cloudInboxModel's
 * GetApprove and returns its String observable.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqApproved;

import javax.inject.Inject;

import rx.Observable;

public class CloudApprove extends PRUseCase<String> {
    private reqApproved reqApproved;

    @Inject
    protected CloudApprove(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    public void getApprove(com.torvirel.cordys.inbox.cloud.entities.request.reqApproved reqApproved) {
        this.reqApproved=reqApproved;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        // The field is read here, when the observable is built, so getApprove has to run first;
        // otherwise the model receives null.
        return cloudInboxModel.GetApprove(reqApproved);
    }
}
