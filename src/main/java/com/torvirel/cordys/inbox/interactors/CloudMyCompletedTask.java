package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetCompletedTask;

import javax.inject.Inject;

import rx.Observable;

/**
 * Gets the user's completed tasks through the cloud inbox model.
 */
public class CloudMyCompletedTask extends PRUseCase<String> {

    private reqGetCompletedTask reqGetCompletedTask;

    @Inject
    public CloudMyCompletedTask(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    public void getMyCompletedTask(reqGetCompletedTask reqGetCompletedTask)
    {
        this.reqGetCompletedTask=reqGetCompletedTask;
    }

    /**
     * Built from the current field value, so getMyCompletedTask must run first.
     */
    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.GetMyCompletedMyTaskDetails(reqGetCompletedTask);
    }
}
