/*
 * Wraps updating a week time sheet as a week-entry use case. It takes the same request type as
 * WeekEntrySaveCloud, but buildUseCaseObservable passes the stored request to updateWeekTimeSheet
 * instead of saveWeekTimeSheet, which yields an Observable of String.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqSaveWeekTimeSheet;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class WeekEntryUpdateCloud extends WeekEntryUseCase<String> {

    private reqSaveWeekTimeSheet reqSaveWeekTimeSheet;

    @Inject
    public WeekEntryUpdateCloud(TimeSheetEntryCloudModel timeSheetCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(timeSheetCloudModel, subscribeOn, observeOn);

    }

    /**
     * Only stores the request; the update is sent only when the observable is built, using the
     * last request stored.
     */
    public void updateWeekEntryCloud(reqSaveWeekTimeSheet reqSaveWeekTimeSheet) {

        this.reqSaveWeekTimeSheet = reqSaveWeekTimeSheet;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return timeSheetEntryCloudModel.updateWeekTimeSheet(reqSaveWeekTimeSheet);
    }
}
