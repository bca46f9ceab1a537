/*
 * Fetches reconciliation data as a String stream. fetchATSReconciliation stores a
 * reqGetATSReconciliation, and buildUseCaseObservable hands it to
 * UserCloudModel.GetATSReconciliation.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetATSReconciliation;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class CloudATSReconciliation extends com.torvirel.base.SessionUseCase<String> {
    private reqGetATSReconciliation reqGetATSReconciliation;

    @Inject
    public CloudATSReconciliation(UserCloudModel userCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(userCloudModel, subscribeOn, observeOn);
    }

    /**
     * Only stores the request. Call it before the observable is built, or GetATSReconciliation
     * receives null.
     */
    public void fetchATSReconciliation(reqGetATSReconciliation reqGetATSReconciliation) {
        this.reqGetATSReconciliation = reqGetATSReconciliation;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return this.userCloudModel.GetATSReconciliation(reqGetATSReconciliation);
    }
}
