/*
 * Use case around the model's GetEscalatedTasksforUser call. getEscalatedTask stores a
 * reqEscalatedTasksForUsers request, and the overridden buildUseCaseObservable hands it to the
 * inherited cloudInboxModel and returns its String stream.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqEscalatedTasksForUsers;

import javax.inject.Inject;

import rx.Observable;

public class CloudEscalatedTask extends PRUseCase<String> {

    private reqEscalatedTasksForUsers reqEscalatedTasksForUsers;

    @Inject
    public CloudEscalatedTask(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    /**
     * Set the request before the observable is built; a second call simply overwrites the first.
     */
    public void getEscalatedTask(reqEscalatedTasksForUsers reqEscalatedTasksForUsers){
        this.reqEscalatedTasksForUsers=reqEscalatedTasksForUsers;
    }
    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.GetEscalatedTasksforUser(reqEscalatedTasksForUsers);
    }
}
