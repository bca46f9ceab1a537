/*
 * Wraps a week time-sheet lookup as a week-entry use case: fetchWeekEntryCloud stores the request,
 * and buildUseCaseObservable passes it to weekTimeSheet on the inherited timeSheetEntryCloudModel,
 * giving an Observable of String.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetWeekEntry;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class WeekEntryCloud extends WeekEntryUseCase<String> {

    private reqGetWeekEntry reqGetWeekEntry;

    @Inject
    public WeekEntryCloud(TimeSheetEntryCloudModel timeSheetCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(timeSheetCloudModel, subscribeOn, observeOn);

    }

    /**
     * Only stores the request; the last one stored before the observable is built is the one used.
     */
    public void fetchWeekEntryCloud(reqGetWeekEntry reqGetWeekEntry) {

        this.reqGetWeekEntry = reqGetWeekEntry;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return timeSheetEntryCloudModel.weekTimeSheet(reqGetWeekEntry);
    }
}
