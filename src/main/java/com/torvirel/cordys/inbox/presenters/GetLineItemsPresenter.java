/*
 * Loads line items for a GetLineItemsView through the CloudGetLineItems interactor: attachView
 * stores the view, getLineItems passes the request and executes with a subscriber over that view,
 * and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetLineItems;
import com.torvirel.cordys.inbox.interactors.CloudGetLineItems;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudGetLineItemsSubscriber;
import com.torvirel.cordys.inbox.views.GetLineItemsView;

import javax.inject.Inject;

public class GetLineItemsPresenter implements Presenter<GetLineItemsView> {

    private final CloudGetLineItems cloudGetLineItems;
    private GetLineItemsView getLineItemsView;

    @Inject
    public GetLineItemsPresenter(CloudGetLineItems cloudGetLineItems) {
        this.cloudGetLineItems = cloudGetLineItems;
    }

    @Override
    public void attachView(GetLineItemsView v) {
        getLineItemsView = v;
    }

    @Override
    public void destroy() {
        cloudGetLineItems.unsubscribe();
    }

    public void getLineItems(reqGetLineItems reqGetLineItems) {
        cloudGetLineItems.getLineItems(reqGetLineItems);
        // The diamond lets the compiler infer the subscriber's type argument; the subscriber gets
        // the view as it stands now, null if none is attached.
        cloudGetLineItems.execute(new CloudGetLineItemsSubscriber<>(getLineItemsView));
    }
}
