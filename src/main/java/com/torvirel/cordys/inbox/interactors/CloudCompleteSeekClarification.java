/*
 * Use case that completes a seek-clarification step. completeSeekClarification keeps a
 * reqCompleteSeekClarification request, and the overridden buildUseCaseObservable forwards it to
 * the inherited cloudInboxModel and returns the resulting String observable.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqCompleteSeekClarification;

import javax.inject.Inject;

import rx.Observable;

public class CloudCompleteSeekClarification extends PRUseCase<String> {

    /**
     * Holds the last request given; it stays null until the setter runs, and each later call
     * replaces it.
     */
    private reqCompleteSeekClarification reqCompleteSeekClarification;

    @Inject
    public CloudCompleteSeekClarification(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    public void completeSeekClarification(reqCompleteSeekClarification req) {
        this.reqCompleteSeekClarification=req;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.CompleteSeekClarification(reqCompleteSeekClarification);
    }
}
