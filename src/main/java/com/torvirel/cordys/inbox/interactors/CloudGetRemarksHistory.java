package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetRemarksHistory;

import javax.inject.Inject;

import rx.Observable;

/**
 * Gets the remarks history (approval trail) of a PR through the cloud inbox model.
 */
public class CloudGetRemarksHistory extends PRUseCase<String> {

    private reqGetRemarksHistory reqGetRemarksHistory;

    @Inject
    public CloudGetRemarksHistory(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    public void getRemarksHistory(reqGetRemarksHistory reqGetRemarksHistory)
    {
        this.reqGetRemarksHistory=reqGetRemarksHistory;
    }

    /**
     * Built from the current field value, so getRemarksHistory must run first.
     */
    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.GetRemarksHistory(reqGetRemarksHistory);
    }
}
