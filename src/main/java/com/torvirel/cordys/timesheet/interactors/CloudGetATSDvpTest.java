/*
 * Presents the model's GetATSDvpTest call as a session use case that emits a String:
 * fetchATSDvpTest stores the request, and buildUseCaseObservable passes the stored request to the
 * model.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSDvpTest;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class CloudGetATSDvpTest extends com.torvirel.base.SessionUseCase<String> {

    private reqGetATSDvpTest reqGetATSDvpTest;

    @Inject
    public CloudGetATSDvpTest(UserCloudModel cloudModel,
                              SubscribeOn subscribeOn,
                              ObserveOn observeOn) {
        super(cloudModel, subscribeOn, observeOn);
    }

    public void fetchATSDvpTest(reqGetATSDvpTest req) {
        // Only records the request; the last one stored before the observable is built is the one
        // used.
        reqGetATSDvpTest=req;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return userCloudModel.GetATSDvpTest(reqGetATSDvpTest);
    }
}
