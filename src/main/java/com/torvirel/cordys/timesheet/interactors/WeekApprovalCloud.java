/*
 * Wraps a lookup of associates' employees by approver as a week-entry use case. The setter stores
 * the request, and buildUseCaseObservable passes it to getAssociatesEmployees on the inherited
 * timeSheetEntryCloudModel, which yields an Observable of String.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetAssociatesEmployeebyApprover;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class WeekApprovalCloud extends WeekEntryUseCase<String> {

    /**
     * Package-private, so other classes in this package can also read or replace the stored
     * request; it is null until set.
     */
    reqGetAssociatesEmployeebyApprover reqGetAssociatesEmployeebyApprover;

    /**
     * Protected, yet reachable from this package, which lets the factory here construct it.
     */
    @Inject
    protected WeekApprovalCloud(TimeSheetEntryCloudModel timeSheetCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(timeSheetCloudModel, subscribeOn, observeOn);

    }

    /**
     * Only stores the request; no fetch happens until the observable is built.
     */
    public void fetchAssociatesEmployeesAproval(reqGetAssociatesEmployeebyApprover reqGetAssociatesEmployeebyApprover) {

        this.reqGetAssociatesEmployeebyApprover = reqGetAssociatesEmployeebyApprover;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return timeSheetEntryCloudModel.getAssociatesEmployees(reqGetAssociatesEmployeebyApprover);
    }
}
