/*
 * Fetches details for a GetMpdsProcDetailsView through the CloudGetMpdsProcDetails interactor.
 * attachView stores the view; getMpdsProcDetails hands the request to the interactor, then
 * executes it with a subscriber built around the stored view; destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetMpdsProcDetails;
import com.torvirel.cordys.inbox.interactors.CloudGetMpdsProcDetails;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudGetMpdsProcDetailsSubscriber;
import com.torvirel.cordys.inbox.views.GetMpdsProcDetailsView;

import javax.inject.Inject;

public class GetMpdsProcDetailsPresenter implements Presenter<GetMpdsProcDetailsView> {

    private final CloudGetMpdsProcDetails cloudGetMpdsProcDetails;
    private GetMpdsProcDetailsView getMpdsProcDetailsView;

    @Inject
    public GetMpdsProcDetailsPresenter(CloudGetMpdsProcDetails cloudGetMpdsProcDetails) {
        this.cloudGetMpdsProcDetails = cloudGetMpdsProcDetails;
    }

    @Override
    public void attachView(GetMpdsProcDetailsView v) {
        getMpdsProcDetailsView = v;
    }

    @Override
    public void destroy() {
        cloudGetMpdsProcDetails.unsubscribe();
    }

    public void getMpdsProcDetails(reqGetMpdsProcDetails reqGetMpdsProcDetails) {
        // Must run before execute, which receives only the subscriber; if attachView has not been
        // called, the subscriber receives null.
        cloudGetMpdsProcDetails.getMpdsProcDetails(reqGetMpdsProcDetails);
        cloudGetMpdsProcDetails.execute(new CloudGetMpdsProcDetailsSubscriber<GetMpdsProcDetailsView>(getMpdsProcDetailsView) {
        });
    }
}
