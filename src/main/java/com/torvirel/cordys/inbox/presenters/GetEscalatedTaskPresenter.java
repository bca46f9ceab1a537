/*
 * Requests escalated tasks for an EscalatedTaskView through the CloudEscalatedTask interactor:
 * attachView stores the view, getEscalatedTask passes a reqEscalatedTasksForUsers request and then
 * executes with a subscriber wrapping the view, and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.base.Presenter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqEscalatedTasksForUsers;
import com.torvirel.cordys.inbox.interactors.CloudEscalatedTask;
import com.torvirel.cordys.inbox.presenters.subscribers.CloudEscalatedTaskSubscriber;
import com.torvirel.cordys.inbox.views.EscalatedTaskView;

import javax.inject.Inject;

public class GetEscalatedTaskPresenter implements Presenter<EscalatedTaskView> {

    private final CloudEscalatedTask cloudEscalatedTask;
    private EscalatedTaskView escalatedTaskView;

    @Inject
    public GetEscalatedTaskPresenter(CloudEscalatedTask cloudEscalatedTask) {
        this.cloudEscalatedTask = cloudEscalatedTask;
    }

    @Override
    public void attachView(EscalatedTaskView v) {
        escalatedTaskView = v;
    }

    @Override
    public void destroy() {
        cloudEscalatedTask.unsubscribe();
    }

    public void getEscalatedTask(reqEscalatedTasksForUsers reqEscalatedTask) {
        // Needed before execute because execute carries only the subscriber; an unattached view
        // reaches the subscriber as null.
        cloudEscalatedTask.getEscalatedTask(reqEscalatedTask);
        cloudEscalatedTask.execute(new CloudEscalatedTaskSubscriber<EscalatedTaskView>(escalatedTaskView) {
        });
    }
}
