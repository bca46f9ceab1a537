/*
 * Wraps the model's GetGatewaysByProjectCode call as a session use case emitting a String.
 * fetchFDReconciliation stores the gateway request in a field, and buildUseCaseObservable sends
 * whatever that field holds, so the request has to be stored first.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetGatewaysByProjectCode;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class CloudGatewaysByProjectCode extends com.torvirel.base.SessionUseCase<String> {

    private reqGetGatewaysByProjectCode reqGetGatewaysByProjectCode;

    @Inject
    public CloudGatewaysByProjectCode(UserCloudModel cloudModel,
                                 SubscribeOn subscribeOn,
                                 ObserveOn observeOn) {
        super(cloudModel, subscribeOn, observeOn);
    }

    public void fetchFDReconciliation(reqGetGatewaysByProjectCode req) {
        reqGetGatewaysByProjectCode=req;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        // When no request was stored the field is null, and it is passed to the model unchanged.
        return userCloudModel.GetGatewaysByProjectCode(reqGetGatewaysByProjectCode);
    }
}
