/*
 * Line-item use case: getLineItems stores a reqGetLineItems request, and the overridden
 * buildUseCaseObservable forwards it to the inherited cloudInboxModel's GetLineItems and returns
 * the String observable it gives.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetLineItems;

import javax.inject.Inject;

import rx.Observable;

public class CloudGetLineItems extends PRUseCase<String> {
    @Inject
    public CloudGetLineItems(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    /**
     * Null until getLineItems runs; each call replaces the previous request.
     */
    private reqGetLineItems reqGetLineItems;
    public void getLineItems(reqGetLineItems reqGetLineItems)
    {
        this.reqGetLineItems=reqGetLineItems;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.GetLineItems(reqGetLineItems);
    }
}
