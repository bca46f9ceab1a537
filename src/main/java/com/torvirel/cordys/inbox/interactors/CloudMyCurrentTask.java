package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.PRUseCase;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.cloud.entities.request.reqMyCurrentTask;

import javax.inject.Inject;

import rx.Observable;

/**
 * Gets the user's pending tasks or clarifications through the cloud inbox model.
 */
public class CloudMyCurrentTask extends PRUseCase<String> {

    private reqMyCurrentTask reqMyCurrentTask;

    @Inject
    public CloudMyCurrentTask(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(cloudInboxModel, subscribeOn, observeOn);
    }

    public void getMyCurrentTask(reqMyCurrentTask reqMyCurrentTask)
    {
        this.reqMyCurrentTask=reqMyCurrentTask;
    }

    /**
     * Built from the current field value, so getMyCurrentTask must run first.
     */
    @Override
    protected Observable<String> buildUseCaseObservable() {
        return cloudInboxModel.MyCurrentTask(reqMyCurrentTask);
    }
}
