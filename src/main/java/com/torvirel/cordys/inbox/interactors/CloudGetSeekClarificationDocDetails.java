/*
 * Keeps one document-details request and hands it to the cloud inbox model's
 * GetSeekClarificationDocDetails call once buildUseCaseObservable runs; the reply arrives as a
 * String, and the two schedulers are passed unchanged to PRUseCase.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetSeekClarificationDocDetails;

import javax.inject.Inject;

import rx.Observable;

/**
 * Gets the documents attached to an eMPDS clarification through the cloud inbox model.
 */
public class CloudGetSeekClarificationDocDetails extends PRUseCase<String> {

    private reqGetSeekClarificationDocDetails reqGetSeekClarificationDocDetails;

    /**
     * Dagger calls this from the matching _Factory, which injects members afterwards.
     */
    @Inject
    public CloudGetSeekClarificationDocDetails(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    public void getSeekClarificationDocDetails(reqGetSeekClarificationDocDetails reqGetSeekClarificationDocDetails)
    {
        this.reqGetSeekClarificationDocDetails=reqGetSeekClarificationDocDetails;
    }

    /**
     * Built from the current field value, so getSeekClarificationDocDetails must run first.
     */
    @Override
    protected Observable<String> buildUseCaseObservable() {
        // The field is read at build time, so setting a new request later leaves an already built
        // observable as it was.
        return cloudInboxModel.GetSeekClarificationDocDetails(reqGetSeekClarificationDocDetails);
    }
}
