/*
 * Subscriber for a document download that ignores each emitted value and tells the view the
 * download succeeded once the stream completes.
 */
package com.torvirel.cordys.inbox.presenters.subscribers;

import com.torvirel.cordys.inbox.views.DownloadDocumentView;
import com.torvirel.cordys.timesheet.presenters.subscribers.BaseSubscriber;

public class CloudDownloadDocumentSubscriber<View extends DownloadDocumentView> extends BaseSubscriber<String> {

    private final View downloadDocumentView;

    public CloudDownloadDocumentSubscriber(View downloadDocumentView) {
        this.downloadDocumentView = downloadDocumentView;
    }

    @Override
    public void onCompleted() {
        downloadDocumentView.onDownloadDocument(true);
    }

    /**
     * The payload is not inspected; the reported result relies only on completion.
     */
    @Override
    public void onNext(String objStr) {
    }
}
