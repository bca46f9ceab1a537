/*
 * Wraps saving a week time sheet as a week-entry use case: postWeekEntryCloud stores the save
 * request, and buildUseCaseObservable passes it to saveWeekTimeSheet on the inherited
 * timeSheetEntryCloudModel, which yields an Observable of String.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqSaveWeekTimeSheet;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class WeekEntrySaveCloud extends WeekEntryUseCase<String> {

    private reqSaveWeekTimeSheet reqSaveWeekTimeSheet;

    @Inject
    public WeekEntrySaveCloud(TimeSheetEntryCloudModel timeSheetCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(timeSheetCloudModel, subscribeOn, observeOn);

    }

    /**
     * Only stores the request; it is sent only once the observable is built, using whichever
     * request was stored last.
     */
    public void postWeekEntryCloud(reqSaveWeekTimeSheet reqSaveWeekTimeSheet) {

        this.reqSaveWeekTimeSheet = reqSaveWeekTimeSheet;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return timeSheetEntryCloudModel.saveWeekTimeSheet(reqSaveWeekTimeSheet);
    }
}
