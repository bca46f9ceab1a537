/*
 * Document-list use case: getDocuments saves a reqGetDocuments request in the field declared after
 * the constructor. The overridden buildUseCaseObservable passes that request to the inherited
 * cloudInboxModel's GetDocuments and returns the String observable.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetDocuments;

import javax.inject.Inject;

import rx.Observable;

/**
 * This class is responsible for generate & get observable of inbox use cases and apply on its associated model
 */

public class CloudGetDocuments extends PRUseCase<String>{

    @Inject
    public CloudGetDocuments(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    private reqGetDocuments reqGetDocuments;
    public void getDocuments(reqGetDocuments reqGetDocuments)
    {
        this.reqGetDocuments=reqGetDocuments;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        // If getDocuments was never called, the field's default null is what the model receives
        // here.
        return cloudInboxModel.GetDocuments(reqGetDocuments);
    }
}
