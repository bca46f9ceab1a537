/*
 * Wraps the model's GetAtSSystem call as a session use case emitting a String. fetchATSSystems
 * stores the request and buildUseCaseObservable forwards it, so fetchATSSystems must be called
 * first.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSSystems;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class CloudGetATSSystems extends com.torvirel.base.SessionUseCase<String> {

    private reqGetATSSystems reqGetATSSystems;

    @Inject
    public CloudGetATSSystems(UserCloudModel cloudModel,
                              SubscribeOn subscribeOn,
                              ObserveOn observeOn) {
        super(cloudModel, subscribeOn, observeOn);
    }

    public void fetchATSSystems(reqGetATSSystems req) {
        reqGetATSSystems=req;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        // Passes the field as it is; if fetchATSSystems was never called, that is null.
        return userCloudModel.GetAtSSystem(reqGetATSSystems);
    }
}
