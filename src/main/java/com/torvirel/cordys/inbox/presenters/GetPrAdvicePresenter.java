/*
 * Fetches advice for a GetPrAdviceView through the CloudGetPrAdvice interactor: attachView stores
 * the view, getPrAdvice passes the request and then executes with a subscriber wrapping that view,
 * and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetPrAdvice;
import com.torvirel.cordys.inbox.interactors.CloudGetPrAdvice;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudGetPrAdviceSubscriber;
import com.torvirel.cordys.inbox.views.GetPrAdviceView;

import javax.inject.Inject;

public class GetPrAdvicePresenter implements Presenter<GetPrAdviceView> {

    private final CloudGetPrAdvice cloudGetPrAdvice;
    private GetPrAdviceView getPrAdviceView;

    @Inject
    public GetPrAdvicePresenter(CloudGetPrAdvice cloudGetPrAdvice) {
        this.cloudGetPrAdvice = cloudGetPrAdvice;
    }

    @Override
    public void attachView(GetPrAdviceView v) {
        getPrAdviceView = v;
    }

    @Override
    public void destroy() {
        cloudGetPrAdvice.unsubscribe();
    }

    public void getPrAdvice(reqGetPrAdvice reqGetPrAdvice) {
        // Separate from execute, which takes only the subscriber, so this must come first; the
        // view is read now and may be null.
        cloudGetPrAdvice.getPrAdvice(reqGetPrAdvice);
        cloudGetPrAdvice.execute(new CloudGetPrAdviceSubscriber<GetPrAdviceView>(getPrAdviceView) {
        });
    }
}
