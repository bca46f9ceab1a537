/*
 * Runs a document download for a DownloadDocumentView through the CloudDownloadDocument
 * interactor. Each downloadDocuments call hands the request to the interactor, then wraps the view
 * stored by attachView in a new subscriber and executes; destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqDownloadDocument;
import com.torvirel.cordys.inbox.interactors.CloudDownloadDocument;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudDownloadDocumentSubscriber;
import com.torvirel.cordys.inbox.views.DownloadDocumentView;

import javax.inject.Inject;

public class DownloadDocumentPresenter implements Presenter<DownloadDocumentView> {

    private final CloudDownloadDocument cloudDownloadDocument;
    private DownloadDocumentView downloadDocumentView;

    @Inject
    public DownloadDocumentPresenter(CloudDownloadDocument cloudDownloadDocument) {
        this.cloudDownloadDocument = cloudDownloadDocument;
    }

    @Override
    public void attachView(DownloadDocumentView v) {
        downloadDocumentView = v;
    }

    @Override
    public void destroy() {
        cloudDownloadDocument.unsubscribe();
    }

    public void downloadDocuments(reqDownloadDocument reqDownloadDocument) {
        // Must precede execute, which receives only the subscriber; a view not yet attached
        // reaches the subscriber as null.
        cloudDownloadDocument.downloadDocument(reqDownloadDocument);
        cloudDownloadDocument.execute(new CloudDownloadDocumentSubscriber<DownloadDocumentView>(downloadDocumentView) {
        });
    }
}
