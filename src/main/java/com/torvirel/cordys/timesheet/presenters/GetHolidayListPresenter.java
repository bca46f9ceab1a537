/*
 * Presents the holiday list. attachView must run before getHolidays, since getHolidays hands its
 * request to ApiGetHolidays and then calls execute with a subscriber built from the view field as
 * it stands at that moment.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.api.entities.request.reqGetHolidays;
import com.torvirel.cordys.timesheet.interactors.ApiGetHolidays;
import com.torvirel.cordys.timesheet.interactors.WeekEntryCloud;
import com.torvirel.cordys.timesheet.presenters.subscribers.HolidaysCloudSubscriber;
import com.torvirel.cordys.timesheet.views.GetHolidaysView;

import javax.inject.Inject;

/**
 * Loads the holiday list into a GetHolidaysView through ApiGetHolidays. It also holds a
 * WeekEntryCloud; destroy unsubscribes both interactors.
 */
public class GetHolidayListPresenter implements Presenter<GetHolidaysView> {
    private final WeekEntryCloud weekEntryCloud;

    private final ApiGetHolidays apiGetHolidays;

    /**
     * Set by attachView and null until then; a call to getHolidays before attachView builds its
     * subscriber with null.
     */
    private GetHolidaysView getHolidaysView;


    @Inject
    public GetHolidayListPresenter(WeekEntryCloud weekEntryCloud, ApiGetHolidays apiGetHolidays) {
        this.weekEntryCloud = weekEntryCloud;
        this.apiGetHolidays = apiGetHolidays;
    }

    @Override
    public void attachView(GetHolidaysView view) {
        this.getHolidaysView = view;
    }

    @Override
    public void destroy() {
        this.weekEntryCloud.unsubscribe();
        this.apiGetHolidays.unsubscribe();
    }

    /**
     * Each call builds a new anonymous subscriber and calls execute again on the same injected
     * interactor.
     */
    public void getHolidays(reqGetHolidays params){
        this.apiGetHolidays.getHolidays(params);
        this.apiGetHolidays.execute(new HolidaysCloudSubscriber<GetHolidaysView>(this.getHolidaysView) {

        });
    }


}
