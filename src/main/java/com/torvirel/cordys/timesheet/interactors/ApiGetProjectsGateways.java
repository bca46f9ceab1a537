/*
 * Fetches project gateways as a String stream. fetchProjectsGateways stores a
 * reqGetProjectsGateways, and buildUseCaseObservable passes it to
 * UserCloudModel.userProjectsGateways.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetProjectsGateways;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class ApiGetProjectsGateways extends com.torvirel.base.SessionUseCase<String> {
    private reqGetProjectsGateways reqGetProjectsGateways;

    @Inject
    public ApiGetProjectsGateways(UserCloudModel userCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(userCloudModel, subscribeOn, observeOn);
    }

    /**
     * Only stores the request. Call it before the observable is built, or userProjectsGateways
     * receives null.
     */
    public void fetchProjectsGateways(reqGetProjectsGateways reqGetProjectsGateways) {
        this.reqGetProjectsGateways = reqGetProjectsGateways;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return this.userCloudModel.userProjectsGateways(reqGetProjectsGateways);
    }
}
