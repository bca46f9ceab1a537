/*
 * Connects an UpcomingTaskView to the CloudUpcomingTask interactor. attachView stores the view,
 * getUpcommingTask gives the request to the interactor and runs it with a view-bound subscriber,
 * and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqUpcomingTask;
import com.torvirel.cordys.inbox.interactors.CloudUpcomingTask;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudUpcomingTaskSubscriber;
import com.torvirel.cordys.inbox.views.UpcomingTaskView;

import javax.inject.Inject;

public class UpcomingTaskPresenter implements Presenter<UpcomingTaskView> {

    private final CloudUpcomingTask cloudUpcomingTask;
    private UpcomingTaskView upcomingTaskView;

    @Inject
    public UpcomingTaskPresenter(CloudUpcomingTask cloudUpcomingTask) {
        this.cloudUpcomingTask = cloudUpcomingTask;
    }

    @Override
    public void attachView(UpcomingTaskView upcomingTaskView) {
        this.upcomingTaskView = upcomingTaskView;
    }

    @Override
    public void destroy() {
        cloudUpcomingTask.unsubscribe();
    }

    /**
     * The request goes to the interactor before execute, which receives only the subscriber. The
     * subscriber is handed the view held now, which is null if attachView has not been called.
     */
    public void getUpcommingTask(reqUpcomingTask reqUpcomingTask) {
        cloudUpcomingTask.getUpcommingTask(reqUpcomingTask);
        cloudUpcomingTask.execute(new CloudUpcomingTaskSubscriber(upcomingTaskView) {
        });
    }
}
