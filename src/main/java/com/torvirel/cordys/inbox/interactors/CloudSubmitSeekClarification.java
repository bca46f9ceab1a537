/*
 * Wraps the inbox model's SubmitSeekClarification call as a String-returning use case. Callers
 * store the request with submitSeekClarification, and buildUseCaseObservable later passes that
 * stored request to the model.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqSubmitSeekClarification;

import javax.inject.Inject;

import rx.Observable;

public class CloudSubmitSeekClarification extends PRUseCase<String> {

    private reqSubmitSeekClarification reqSubmitSeekClarification;

    @Inject
    public CloudSubmitSeekClarification(CloudInboxModel cloudInboxModel, SubscribeOn schedulerProvider,
                                        ObserveOn observeOn) {
        super(cloudInboxModel, schedulerProvider, observeOn);
    }

    /**
     * Only stores the request; the model is not called here, and a second call made before the
     * observable is built replaces the first request.
     */
    public void submitSeekClarification(reqSubmitSeekClarification reqSubmitSeekClarification) {
        this.reqSubmitSeekClarification = reqSubmitSeekClarification;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.SubmitSeekClarification(reqSubmitSeekClarification);
    }

}
