/*
 * Turns the model's GetFDReconciliation call into a session use case emitting a String.
 * fetchFDReconciliation only stores the request, and buildUseCaseObservable reads that field and
 * passes it to the model, so the calls must come in that order.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetFDReconciliation;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class CloudFDReconciliation extends com.torvirel.base.SessionUseCase<String> {

    private reqGetFDReconciliation reqGetFDReconciliation;

    @Inject
    public CloudFDReconciliation(UserCloudModel cloudModel,
                                 SubscribeOn subscribeOn,
                                 ObserveOn observeOn) {
        super(cloudModel, subscribeOn, observeOn);
    }

    public void fetchFDReconciliation(reqGetFDReconciliation req) {
        reqGetFDReconciliation=req;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        // Without a prior fetchFDReconciliation call the field is still null, and null is what the
        // model receives.
        return userCloudModel.GetFDReconciliation(reqGetFDReconciliation);
    }
}
