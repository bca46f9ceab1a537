/*
 * Exposes the model's GetFDUnplannedProjects call as a session use case that emits a String. The
 * request is handed in through fetchFDReconciliation, which only stores it, and
 * buildUseCaseObservable reads that field and passes it to the model.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetFDUnplannedProjects;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class CloudFDUnplannedProjects extends com.torvirel.base.SessionUseCase<String> {

    private reqGetFDUnplannedProjects reqGetFDUnplannedProjects;


    @Inject
    public CloudFDUnplannedProjects(UserCloudModel cloudModel,
                                 SubscribeOn subscribeOn,
                                 ObserveOn observeOn) {
        super(cloudModel, subscribeOn, observeOn);
    }

    public void fetchFDReconciliation(reqGetFDUnplannedProjects req) {
        // Each call replaces the previous request, so the observable uses whichever was set last.
        reqGetFDUnplannedProjects=req;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return userCloudModel.GetFDUnplannedProjects(reqGetFDUnplannedProjects);
    }
}
