/*
 * Declares the week timesheet cloud calls: fetch, save, update, delete and submit a week, and list
 * an approver's associates. Each returns an Observable<String> that does its work only once
 * subscribed and delivers the reply as text.
 */
package com.torvirel.cordys.timesheet.api.models;

import com.torvirel.cordys.timesheet.api.entities.request.reqDeleteWeekTimeSheet;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetAssociatesEmployeebyApprover;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetWeekEntry;
import com.torvirel.cordys.timesheet.api.entities.request.reqSaveWeekTimeSheet;
import com.torvirel.cordys.timesheet.api.entities.request.reqSubmitWeekTimeSheet;

import rx.Observable;

public interface TimeSheetEntryCloudModel {
    Observable<String> weekTimeSheet(reqGetWeekEntry params);
    Observable<String> saveWeekTimeSheet(reqSaveWeekTimeSheet params);
    /**
     * Update reuses the save request type, so both send the same userId, weekno and timeSheet
     * fields.
     */
    Observable<String> updateWeekTimeSheet(reqSaveWeekTimeSheet params);
    Observable<String> deleteWeekTimeSheet(reqDeleteWeekTimeSheet params);
    Observable<String> submitWeekTimeSheet(reqSubmitWeekTimeSheet params);
    Observable<String> getAssociatesEmployees(reqGetAssociatesEmployeebyApprover params);
}
