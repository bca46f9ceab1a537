package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetPrHeaderDetails;

import javax.inject.Inject;

import rx.Observable;

/**
 * Gets the header of one PR by number and reference number through the cloud inbox model.
 */
public class CloudGetPrNoDetails extends PRUseCase<String> {

    private reqGetPrHeaderDetails reqGetPrHeaderDetails;

    @Inject
    public CloudGetPrNoDetails(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    public void GetPrNoDetailsView(reqGetPrHeaderDetails reqGetPrHeaderDetails)
    {
        this.reqGetPrHeaderDetails=reqGetPrHeaderDetails;
    }

    /**
     * Built from the current field value, so GetPrNoDetailsView must run first.
     */
    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.GetPrNoDetails(reqGetPrHeaderDetails);
    }
}
