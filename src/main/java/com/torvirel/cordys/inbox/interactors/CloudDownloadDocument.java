/*
 * Document-download use case: downloadDocument records a reqDownloadDocument request, and the
 * overridden buildUseCaseObservable passes it to the inherited cloudInboxModel's DownloadDocument
 * and returns that String observable.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqDownloadDocument;

import javax.inject.Inject;

import rx.Observable;

public class CloudDownloadDocument extends PRUseCase<String> {

    private reqDownloadDocument reqDownloadDocument;
    @Inject
    public CloudDownloadDocument(CloudInboxModel inboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(inboxModel, subscribeOn, observeOn);
    }

    public void downloadDocument(reqDownloadDocument reqDownloadDocument) {
        this.reqDownloadDocument=reqDownloadDocument;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        // The request is read here rather than in the setter, so the setter has to run first;
        // otherwise the model receives null.
        return cloudInboxModel.DownloadDocument(reqDownloadDocument);
    }
}
