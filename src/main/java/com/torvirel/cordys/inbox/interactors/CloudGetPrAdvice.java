/*
 * Use case around the model's GetPrAdvice call: getPrAdvice keeps a reqGetPrAdvice request, and
 * the overridden buildUseCaseObservable hands it to the inherited cloudInboxModel and returns the
 * resulting String observable.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetPrAdvice;

import javax.inject.Inject;

import rx.Observable;

public class CloudGetPrAdvice extends PRUseCase<String> {

    private reqGetPrAdvice reqGetPrAdvice;

    @Inject
    public CloudGetPrAdvice(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    public void getPrAdvice(reqGetPrAdvice reqGetPrAdvice)
    {
        this.reqGetPrAdvice=reqGetPrAdvice;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        // Uses whichever request was set last; without an earlier getPrAdvice call this is null.
        return cloudInboxModel.GetPrAdvice(reqGetPrAdvice);
    }
}
