/*
 * Submits a week's timesheet. postSubmit stores a reqSubmitWeekTimeSheet, and
 * buildUseCaseObservable passes it to submitWeekTimeSheet on the TimeSheetEntryCloudModel held by
 * WeekEntryUseCase, yielding a String stream.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqSubmitWeekTimeSheet;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class ApiSubmitWeek extends WeekEntryUseCase<String> {
    private reqSubmitWeekTimeSheet reqSubmitWeekTimeSheet;

    /**
     * Protected, so code outside this package gets instances through injection or the factory in
     * this package.
     */
    @Inject
    protected ApiSubmitWeek(TimeSheetEntryCloudModel timeSheetEntryCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(timeSheetEntryCloudModel, subscribeOn, observeOn);
    }

    /**
     * Only stores the request. It must be set before the observable is built, or
     * submitWeekTimeSheet is called with null.
     */
    public void postSubmit(reqSubmitWeekTimeSheet reqSubmitWeekTimeSactivity) {
        this.reqSubmitWeekTimeSheet = reqSubmitWeekTimeSactivity;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return this.timeSheetEntryCloudModel.submitWeekTimeSheet(reqSubmitWeekTimeSheet);
    }
}
