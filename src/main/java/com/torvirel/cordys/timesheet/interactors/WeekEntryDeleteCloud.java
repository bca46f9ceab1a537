/*
 * Wraps deletion of a week time sheet as a week-entry use case. deleteWeekEntryCloud stores the
 * delete request, and buildUseCaseObservable passes it to deleteWeekTimeSheet on the inherited
 * timeSheetEntryCloudModel, which yields an Observable of String.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqDeleteWeekTimeSheet;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class WeekEntryDeleteCloud extends WeekEntryUseCase<String> {

    private reqDeleteWeekTimeSheet reqDeleteWeekTimeSheet;

    @Inject
    public WeekEntryDeleteCloud(TimeSheetEntryCloudModel timeSheetCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(timeSheetCloudModel, subscribeOn, observeOn);

    }

    /**
     * Only stores the request; nothing is deleted here, and a later call overwrites the previous
     * request.
     */
    public void deleteWeekEntryCloud(reqDeleteWeekTimeSheet reqDeleteWeekTimeSheet) {

        this.reqDeleteWeekTimeSheet = reqDeleteWeekTimeSheet;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return timeSheetEntryCloudModel.deleteWeekTimeSheet(reqDeleteWeekTimeSheet);
    }
}
