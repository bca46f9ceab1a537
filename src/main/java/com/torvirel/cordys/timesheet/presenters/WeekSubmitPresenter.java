/*
 * Connects a week-submit view to an ApiSubmitWeek interactor that submits a week timesheet.
 * attachView stores the view, submitWeek passes the request and starts the interactor with a
 * subscriber built from that view, and destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.api.entities.request.reqSubmitWeekTimeSheet;
import com.torvirel.cordys.timesheet.interactors.ApiSubmitWeek;
import com.torvirel.cordys.timesheet.presenters.subscribers.ApiSubmitSubscriber;
import com.torvirel.cordys.timesheet.views.WeekSubmitView;

import javax.inject.Inject;

public class WeekSubmitPresenter implements Presenter<WeekSubmitView> {

    private final ApiSubmitWeek apiSubmitWeek;
    private WeekSubmitView weekSubmitView;

    @Inject
    public WeekSubmitPresenter(ApiSubmitWeek apiSubmitWeek) {

        this.apiSubmitWeek = apiSubmitWeek;
    }

    @Override
    public void attachView(WeekSubmitView weekSubmitView) {
        this.weekSubmitView = weekSubmitView;
    }

    @Override
    public void destroy() {
        apiSubmitWeek.unsubscribe();
    }

    /**
     * The request goes to postSubmit first and execute follows. The ApiSubmitSubscriber is created
     * from the view held at call time, so submitting before attachView hands it a null view.
     */
    public void submitWeek(reqSubmitWeekTimeSheet reqSubmitWeekTimeSheet) {
        apiSubmitWeek.postSubmit(reqSubmitWeekTimeSheet);
        apiSubmitWeek.execute(new ApiSubmitSubscriber<WeekSubmitView>(weekSubmitView) {
        });
    }
}
