/*
 * Connects a MyCurrentTaskView to the CloudMyCurrentTask interactor. attachView stores the view,
 * getMyCurrentTask passes the request to the interactor and executes it with a subscriber bound to
 * the view, and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqMyCurrentTask;
import com.torvirel.cordys.inbox.interactors.CloudMyCurrentTask;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudMyCurrentTaskSubscriber;
import com.torvirel.cordys.inbox.views.MyCurrentTaskView;

import javax.inject.Inject;

public class MyCurrentTaskPresenter implements Presenter<MyCurrentTaskView> {

    private final CloudMyCurrentTask cloudMyCurrentTask;
    private MyCurrentTaskView myCurrentTaskView;

    @Inject
    public MyCurrentTaskPresenter(CloudMyCurrentTask cloudMyCurrentTask) {
        this.cloudMyCurrentTask = cloudMyCurrentTask;
    }

    @Override
    public void attachView(MyCurrentTaskView myCurrentTaskView) {
        this.myCurrentTaskView = myCurrentTaskView;
    }

    @Override
    public void destroy() {
        cloudMyCurrentTask.unsubscribe();
    }

    /**
     * execute is given only the subscriber, so the request has to be handed over first. The
     * subscriber captures the view held now, which is null when attachView was skipped.
     */
    public void getMyCurrentTask(reqMyCurrentTask reqMyCurrentTask) {
        cloudMyCurrentTask.getMyCurrentTask(reqMyCurrentTask);
        cloudMyCurrentTask.execute(new CloudMyCurrentTaskSubscriber<MyCurrentTaskView>(myCurrentTaskView) {
        });
    }
}
