/*
 * Holds one clarification request set through the setter and passes it to the cloud inbox model
 * when buildUseCaseObservable runs; that observable emits the reply as a String, and both
 * schedulers go straight to PRUseCase.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetSeekClarificationByRefNo;

import javax.inject.Inject;

import rx.Observable;

/**
 * Gets the clarifications asked on a PR through the cloud inbox model.
 */
public class CloudGetSeekClarificationByRefNo extends PRUseCase<String> {

    /**
     * Null until the setter runs; each later call replaces it.
     */
    private reqGetSeekClarificationByRefNo reqGetSeekClarificationByRefNo;

    @Inject
    public CloudGetSeekClarificationByRefNo(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    /**
     * Only stores the reference, null included; nothing is sent here.
     */
    public void getSeekClarificationByRefNo(reqGetSeekClarificationByRefNo reqGetSeekClarificationByRefNo)
    {
        this.reqGetSeekClarificationByRefNo=reqGetSeekClarificationByRefNo;
    }

    /**
     * Built from the current field value, so getSeekClarificationByRefNo must run first.
     */
    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.GetSeekClarificationByRefNo(reqGetSeekClarificationByRefNo);
    }
}
