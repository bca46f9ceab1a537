package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.base.UseCase;

/**
 * Use case over the timesheet entry cloud model (week history, save, update, delete, submit).
 */
public abstract class WeekEntryUseCase<T> extends UseCase<T> {

    protected final TimeSheetEntryCloudModel timeSheetEntryCloudModel;

    protected WeekEntryUseCase(TimeSheetEntryCloudModel timeSheetEntryCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(subscribeOn, observeOn);
        this.timeSheetEntryCloudModel = timeSheetEntryCloudModel;
    }
}
