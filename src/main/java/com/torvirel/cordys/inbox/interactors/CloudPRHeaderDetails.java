package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetPrHeaderDetails;

import javax.inject.Inject;

import rx.Observable;

/**
 * Gets the PR header details through the cloud inbox model.
 */
public class CloudPRHeaderDetails extends PRUseCase<String> {

    private reqGetPrHeaderDetails reqGetPrHeaderDetails;

    @Inject
    public CloudPRHeaderDetails(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    public void getPrHeaderDetails(reqGetPrHeaderDetails reqGetPrHeaderDetails)
    {
        this.reqGetPrHeaderDetails=reqGetPrHeaderDetails;
    }

    /**
     * Built from the current field value, so getPrHeaderDetails must run first.
     */
    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.GetPrHeaderDetails(reqGetPrHeaderDetails);
    }
}
