/*
 * Loads documents for a GetDocumentsView through the CloudGetDocuments interactor, while also
 * holding an injected CloudGetLineItems. attachView stores the view, getDocuments passes the
 * request and executes with a subscriber around that view, and destroy unsubscribes both
 * interactors.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetDocuments;
import com.torvirel.cordys.inbox.interactors.CloudGetDocuments;
import com.torvirel.cordys.inbox.interactors.CloudGetLineItems;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudGetDocumentsSubscriber;
import com.torvirel.cordys.inbox.views.GetDocumentsView;

import javax.inject.Inject;

public class GetDocumentsPresenter implements Presenter<GetDocumentsView> {

    private final CloudGetDocuments cloudGetDocuments;
    /**
     * Not final, unlike cloudGetDocuments; in this class only the constructor and destroy touch
     * it.
     */
    private CloudGetLineItems cloudGetLineItems;
    private GetDocumentsView getDocumentsView;

    @Inject
    public GetDocumentsPresenter(CloudGetDocuments cloudGetDocuments, CloudGetLineItems cloudGetLineItems) {
        this.cloudGetDocuments = cloudGetDocuments;
        this.cloudGetLineItems = cloudGetLineItems;
    }

    @Override
    public void attachView(GetDocumentsView v) {
        getDocumentsView = v;
    }

    @Override
    public void destroy() {
        cloudGetDocuments.unsubscribe();
        cloudGetLineItems.unsubscribe();

    }

    public void getDocuments(reqGetDocuments reqGetDocuments) {
        // execute takes only the subscriber, so the request must reach the interactor here first;
        // the view is read now and is null if never attached.
        cloudGetDocuments.getDocuments(reqGetDocuments);
        cloudGetDocuments.execute(new CloudGetDocumentsSubscriber<GetDocumentsView>(getDocumentsView) {
        });
    }
}
