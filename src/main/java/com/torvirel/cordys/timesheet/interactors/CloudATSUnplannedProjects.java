/*
 * Wraps the cloud model's GetATSUnplannedProjects call as a session use case that emits a String.
 * A caller first stores a request with fetchATSUnplannedProjects, and buildUseCaseObservable then
 * passes that stored request to the model, so the request must be set before the observable is
 * built.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSUnplannedProjects;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class CloudATSUnplannedProjects extends com.torvirel.base.SessionUseCase<String> {

    private reqGetATSUnplannedProjects reqGetATSUnplannedProjects;


    @Inject
    public CloudATSUnplannedProjects(UserCloudModel cloudModel,
                                 SubscribeOn subscribeOn,
                                 ObserveOn observeOn) {
        super(cloudModel, subscribeOn, observeOn);
    }

    public void fetchATSUnplannedProjects(reqGetATSUnplannedProjects req) {
        // Overwrites any earlier request; nothing is sent here.
        reqGetATSUnplannedProjects=req;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return userCloudModel.GetATSUnplannedProjects(reqGetATSUnplannedProjects);
    }
}
