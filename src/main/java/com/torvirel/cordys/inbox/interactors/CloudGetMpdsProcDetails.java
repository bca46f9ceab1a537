/*
 * Use case around the model's GetMpdsProcDetails call. getMpdsProcDetails saves a
 * reqGetMpdsProcDetails request, and the overridden buildUseCaseObservable passes that request to
 * the inherited cloudInboxModel and returns the String stream.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetMpdsProcDetails;

import javax.inject.Inject;

import rx.Observable;

public class CloudGetMpdsProcDetails extends PRUseCase<String> {
    @Inject
    public CloudGetMpdsProcDetails(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    private reqGetMpdsProcDetails reqGetMpdsProcDetails;
    public void getMpdsProcDetails (reqGetMpdsProcDetails reqGetMpdsProcDetails)
    {
        this.reqGetMpdsProcDetails=reqGetMpdsProcDetails;
    }
    @Override
    protected Observable<String> buildUseCaseObservable() {
        // The request is read when the observable is built, so it must be set beforehand;
        // otherwise null is passed.
        return cloudInboxModel.GetMpdsProcDetails(reqGetMpdsProcDetails);
    }
}
