/*
 * Sends PR detail updates. updatePrDetails records a reqUpdatePrDetails, and
 * buildUseCaseObservable turns it into the inbox model's UpdatePrDetails observable of String.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqUpdatePrDetails;

import javax.inject.Inject;

import rx.Observable;

public class CloudUpdatePrDetails extends PRUseCase<String> {

    private reqUpdatePrDetails reqUpdatePrDetails;

    @Inject
    public CloudUpdatePrDetails(CloudInboxModel cloudInboxModel, SubscribeOn schedulerProvider, ObserveOn observeOn) {
        super(cloudInboxModel, schedulerProvider, observeOn);
    }

    /**
     * Only stores the request; the model is called from buildUseCaseObservable, so the latest
     * value set before that call is the one sent.
     */
    public void updatePrDetails(reqUpdatePrDetails reqUpdatePrDetails) {
        this.reqUpdatePrDetails = reqUpdatePrDetails;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.UpdatePrDetails(reqUpdatePrDetails);
    }

}
