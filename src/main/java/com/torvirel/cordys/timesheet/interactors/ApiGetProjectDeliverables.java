/*
 * Fetches project deliverables as a String stream. fetchATSDeliverables stores a
 * reqGetATSDeliverables that buildUseCaseObservable passes to UserCloudModel.atsDeliverables.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSDeliverables;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class  ApiGetProjectDeliverables extends com.torvirel.base.SessionUseCase<String> {
    private reqGetATSDeliverables reqGetATSDeliverables;

    /**
     * Protected, so code outside this package obtains instances through injection or the factory
     * in this package rather than by calling new.
     */
    @Inject
    protected ApiGetProjectDeliverables(UserCloudModel userCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(userCloudModel, subscribeOn, observeOn);
    }

    /**
     * Only stores the request. It must precede building the observable, or atsDeliverables gets
     * null.
     */
    public void fetchATSDeliverables(reqGetATSDeliverables reqGetATSDeliverables) {
        this.reqGetATSDeliverables = reqGetATSDeliverables;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return this.userCloudModel.atsDeliverables(reqGetATSDeliverables);
    }
}
