/*
 * Fetches upcoming task details as a String observable. getUpcommingTask stores a reqUpcomingTask,
 * and buildUseCaseObservable passes it to the inbox model's GetUpcomingTaskDetails.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqUpcomingTask;

import javax.inject.Inject;

import rx.Observable;

public class CloudUpcomingTask extends PRUseCase<String> {

    private reqUpcomingTask reqUpcomingTask;

    @Inject
    protected CloudUpcomingTask(CloudInboxModel cloudInboxModel, SubscribeOn schedulerProvider, ObserveOn observeOn) {
        super(cloudInboxModel, schedulerProvider, observeOn);
    }

    public void getUpcommingTask(reqUpcomingTask reqUpcomingTask) {
        this.reqUpcomingTask = reqUpcomingTask;
    }

    /**
     * The request is taken from the field when this runs, so a null reaches the model if
     * getUpcommingTask was never called.
     */
    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.GetUpcomingTaskDetails(reqUpcomingTask);
    }

}
