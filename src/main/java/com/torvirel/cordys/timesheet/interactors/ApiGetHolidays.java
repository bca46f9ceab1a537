/*
 * Fetches the holiday list as a String stream by handing a stored reqGetHolidays to
 * UserCloudModel.GetHolidayList when the observable is built.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetHolidays;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

/**
 * Fetches the holiday list. This class extends the SessionUseCase in this package, not
 * com.torvirel.base.SessionUseCase like its siblings.
 */
public class ApiGetHolidays extends SessionUseCase<String> {
    private reqGetHolidays holidays;

    @Inject
    public ApiGetHolidays(UserCloudModel userCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(userCloudModel, subscribeOn, observeOn);
    }

    /**
     * Returns nothing and only stores the request. Set it before the observable is built, or
     * GetHolidayList is called with null.
     */
    public void getHolidays(reqGetHolidays holidays) {
        this.holidays = holidays;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return this.userCloudModel.GetHolidayList(holidays);
    }
}
