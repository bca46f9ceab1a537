/*
 * Fetches completed tasks for a MyCompletedTaskView through the CloudMyCompletedTask interactor.
 * attachView keeps the view, getMyCompletedTask passes the request and then executes with a
 * subscriber wrapping that view, and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetCompletedTask;
import com.torvirel.cordys.inbox.interactors.CloudMyCompletedTask;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudMyCompletedTaskSubscriber;
import com.torvirel.cordys.inbox.views.MyCompletedTaskView;

import javax.inject.Inject;

public class GetCompletedTaskPresenter implements Presenter<MyCompletedTaskView> {

    private final CloudMyCompletedTask cloudMyCompletedTask;
    private MyCompletedTaskView myCompletedTaskView;

    @Inject
    public GetCompletedTaskPresenter(CloudMyCompletedTask cloudMyCompletedTask) {
        this.cloudMyCompletedTask = cloudMyCompletedTask;
    }

    @Override
    public void attachView(MyCompletedTaskView v) {
        myCompletedTaskView = v;
    }

    @Override
    public void destroy() {
        cloudMyCompletedTask.unsubscribe();
    }

    public void getMyCompletedTask(reqGetCompletedTask reqGetCompletedTask) {
        // The request is handed over separately because execute accepts only the subscriber; call
        // attachView first or the subscriber gets null.
        cloudMyCompletedTask.getMyCompletedTask(reqGetCompletedTask);
        cloudMyCompletedTask.execute(new CloudMyCompletedTaskSubscriber<MyCompletedTaskView>(myCompletedTaskView) {
        });
    }
}
