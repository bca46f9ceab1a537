/*
 * Fetches department activities as a String stream. fetchActivities stores a reqGetActivities, and
 * buildUseCaseObservable later passes it to UserCloudModel.departmentActivities.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetActivities;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class ApiGetActivities extends com.torvirel.base.SessionUseCase<String> {
    private reqGetActivities reqGetActivities;

    @Inject
    public ApiGetActivities(UserCloudModel userCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(userCloudModel, subscribeOn, observeOn);
    }

    /**
     * Only stores the request. It must be called before the observable is built, or
     * departmentActivities receives null.
     */
    public void fetchActivities(reqGetActivities reqGetActivities) {
        this.reqGetActivities = reqGetActivities;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return this.userCloudModel.departmentActivities(reqGetActivities);
    }
}
