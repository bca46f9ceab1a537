/*
 * Submits a week's timesheet for an AssociateWeekStatusView through ApiSubmitWeek. submitWeek
 * passes the request to postSubmit, then calls execute with an AssociateWeekStatusUpdateSubscriber
 * holding the current view. destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.api.entities.request.reqSubmitWeekTimeSheet;
import com.torvirel.cordys.timesheet.interactors.ApiSubmitWeek;
import com.torvirel.cordys.timesheet.presenters.subscribers.AssociateWeekStatusUpdateSubscriber;
import com.torvirel.cordys.timesheet.views.AssociateWeekStatusView;

import javax.inject.Inject;

public class AssociateWeekStatusPresenter implements Presenter<AssociateWeekStatusView> {
    private final ApiSubmitWeek apiSubmitWeek;

    private AssociateWeekStatusView associateWeekStatusView;

    @Inject public AssociateWeekStatusPresenter(ApiSubmitWeek apiSubmitWeek) {
        this.apiSubmitWeek = apiSubmitWeek;
    }

    @Override public void attachView(AssociateWeekStatusView view) {
        this.associateWeekStatusView = view;
    }

    @Override public void destroy() {
        this.apiSubmitWeek.unsubscribe();
    }

    /**
     * Call attachView first: the subscriber receives the view field's value when it is
     * constructed, so a view attached afterwards never reaches it.
     */
    public void submitWeek(reqSubmitWeekTimeSheet params){
        this.apiSubmitWeek.postSubmit(params);
        this.apiSubmitWeek.execute(new AssociateWeekStatusUpdateSubscriber<AssociateWeekStatusView>(this.associateWeekStatusView) {

        });
    }


}
